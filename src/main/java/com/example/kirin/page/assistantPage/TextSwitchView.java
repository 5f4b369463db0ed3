package com.example.kirin.page.assistantPage;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.example.kirin.R;
import com.example.kirin.interfac.setOnSwitchClickListener;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Shows the strings from setResources one at a time and moves to the next on each timer tick.
 * Clicking the text passes the current text to the listener.
 */
public class TextSwitchView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private Context context;
    /**
     * Starts at -1 so the first tick shows resources[0].
     */
    private int index = -1;
    private String[] resources = {};
    private Timer timer;
    private TextView tv;
    private setOnSwitchClickListener onSwitchClickListener;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // TimerTask.run runs on the Timer's own thread. The index change and the setText
                // call happen here instead, on the thread the view was created on.
                index = next();
                updateText();
            }
            super.handleMessage(msg);
        }
    };

    public TextSwitchView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        if (timer == null) {
            timer = new Timer();
        }
        this.setFactory(this);
        this.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.in_animation));
        this.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.out_animation));
    }

    /**
     * 设置要显示的数据源
     *
     * @param arrays 数据源字符串数组
     */
    public void setResources(String[] arrays) {
        this.resources = arrays;
    }

    /**
     * 设置文本停留时间
     *
     * @param time 文本停留时间
     */
    public void setTextStillTime(long time) {
        // init creates the timer, so this branch schedules; once the view is detached the timer
        // is gone and a late call only makes a new one. Each call adds one more repeating task
        // to the same timer.
        if (timer == null) {
            timer = new Timer();
        } else {
            // The period is in milliseconds and the first switch comes after 1 ms.
            timer.scheduleAtFixedRate(new MyTask(), 1, time);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The screen is closed: the timer's thread would otherwise keep posting and hold this view.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private int next() {
        int start = index;
        start++;
        // Wraps past the end. With 3 strings, index 2 gives 3, and 3 - 3 = 0. resources must hold
        // at least one string before the first tick.
        return start > resources.length - 1 ? start - resources.length : start;
    }

    /**
     * 将内容添加到TextSwitchView
     */
    private void updateText() {
        this.setText(resources[index]);
    }

    //单个显示的textview,为View工厂接下来创建View提供修改参数
    @Override
    public View makeView() {
        // setFactory calls this for each child of the switcher, so tv holds the most recently made
        // child, which is not always the one shown.
        tv = new TextView(context);
        tv.setTextColor(context.getResources().getColor(R.color.tv_333));
        tv.setMaxLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextSize(12);
        tv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onSwitchClickListener != null){
                    onSwitchClickListener.onClick(((TextView) v).getText().toString());
                }
            }
        });
        return tv;
    }

    public void setOnSwitchClickListener(setOnSwitchClickListener onSwitchClickListener) {
        this.onSwitchClickListener = onSwitchClickListener;
    }

    public String getText() {
        // Returns null until the factory has made a view, else the text shown.
        if (tv!=null){
            return ((TextView) getCurrentView()).getText().toString();
        }else {
            return null;
        }
    }

    //计时器  计次使用handel发送更新，避免和UI不同步（UI异常）
    private class MyTask extends TimerTask {

        @Override
        public void run() {
            mHandler.sendEmptyMessage(1);
        }

    }
}
