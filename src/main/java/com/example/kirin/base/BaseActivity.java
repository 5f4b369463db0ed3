/*
 * Gives every screen the same start-up: onCreate sets the layout from getContentResid, binds
 * ButterKnife, registers with the default EventBus, and then calls fbv and init in that order.
 * Because of that order, bound views are ready inside both hooks. onDestroy undoes the
 * registration and the binding. The title-bar helpers look up fixed view ids in the current layout
 * and do nothing when the layout lacks them.
 */
package com.example.kirin.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.example.kirin.R;
import com.example.kirin.evenbus.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 所有页面的基类：布局、ButterKnife 绑定、EventBus 注册，以及标题栏（title_bar）的设置。
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set in onCreate and released in onDestroy; it is null before binding and after release.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentResid());
        unbinder = ButterKnife.bind(this);
        // EventBus throws if a subscriber that is already registered registers again, so the check
        // keeps a second call harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        fbv();
        init();
    }

    /**
     * 布局id
     */
    protected abstract int getContentResid();

    protected void fbv() {
    }

    protected void init() {
    }

    /**
     * Gives every subclass at least one subscriber method, because EventBus throws when it
     * registers a class that has none. It runs on the main thread, and subclasses override it to
     * handle MessageEvent posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEvent event) {
    }

    /**
     * 标题
     */
    public void setTitle(String title) {
        TextView tv_title = findViewById(R.id.tv_bar_title);
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    /**
     * 左边返回按钮
     */
    public void setLeft(String text, int drawableRes) {
        TextView tv_address = findViewById(R.id.tv_address);
        setBarText(tv_address, text, drawableRes);
    }

    /**
     * 右边按钮
     */
    public void setRight(String text, int drawableRes) {
        TextView tv_time = findViewById(R.id.tv_time);
        setBarText(tv_time, text, drawableRes);
    }

    private void setBarText(TextView textView, String text, int drawableRes) {
        if (textView == null) {
            return;
        }
        // Null or empty text becomes "", so the label is cleared rather than keeping its old text.
        textView.setText(TextUtils.isEmpty(text) ? "" : text);
        Drawable drawable = null;
        // A drawableRes of 0 leaves drawable null, and the call below then removes any left icon.
        if (drawableRes != 0) {
            drawable = getResources().getDrawable(drawableRes);
            // setCompoundDrawables draws with the drawable's own bounds, so without this step the
            // icon would have no size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        textView.setCompoundDrawables(drawable, null, null, null);
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * 禁止输入框回车换行
     */
    protected void editJZEnter(EditText editText) {
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returns true for every Enter event, both press and release, so the EditText
                // never inserts a newline. Any other key returns false and is handled as usual.
                return keyCode == KeyEvent.KEYCODE_ENTER;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
