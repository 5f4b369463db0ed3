/*
 * Shows a splash advertisement image passed in by intent and then moves on to JGLoginActivity.
 * init creates a TimeUtil and reads the "pic_url" extra. With no URL the screen moves on at once;
 * otherwise the image is loaded and the timer is started on tvJump with the label 跳过. Tapping
 * tvJump or receiving an "orderPayQuery" event also moves on, and onDestroy clears pending timer
 * messages.
 */
package com.example.kirin.start;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.login.JGLoginActivity;
import com.example.kirin.util.BindImageUtils;
import com.example.kirin.util.TimeUtil;

public class AdvertisingActivity extends BaseActivity {


    @BindView(R.id.img_advertising)
    ImageView imgAdvertising;
    @BindView(R.id.tv_jump)
    TextView tvJump;
    private TimeUtil timeUtil;

    @Override
    protected int getContentResid() {
        return R.layout.activity_advertising;
    }

    @Override
    protected void init() {
        super.init();
        timeUtil = new TimeUtil();
        advertising();
    }

    /**
     * When pic_url is empty or missing, the screen goes straight to login and never starts the
     * timer.
     */
    private void advertising() {
        Intent intent = getIntent();
        String picUrl = intent.getStringExtra("pic_url");
        if (!TextUtils.isEmpty(picUrl)) {
            BindImageUtils.activityImage(imgAdvertising, picUrl);
            timeUtil.time(tvJump, 3L, "跳过");
        } else {
            startActivity();
        }
    }

    @OnClick(R.id.tv_jump)
    public void onViewClicked() {
        startActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where init never created timeUtil before the activity was
        // destroyed.
        if (timeUtil != null) timeUtil.removeMessages();
    }

    /**
     * Calling finish after starting login removes the ad screen from the back stack, so pressing
     * Back from login does not return to it.
     */
    private void startActivity() {
        startActivity(new Intent(this, JGLoginActivity.class));
        finish();
    }

    @Override
    public void messageEventBus(MessageEvent eventBus) {
        super.messageEventBus(eventBus);
        // Any event whose string is "orderPayQuery" also takes the user from the ad screen to
        // login.
        if (eventBus.getString().equals("orderPayQuery")) {
            startActivity();
        }
    }
}
