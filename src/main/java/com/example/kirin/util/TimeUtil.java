/*
 * Runs one-second countdowns on a TextView by chaining delayed Handler messages, each carrying the
 * remaining seconds. time() drives CountDownHandler, which shows days, hours, minutes and seconds
 * according to info, and posts an orderPayQuery event when the count ends. timeDown() drives
 * CountDownHandlerDown, which shows only the seconds through info and posts TimeDown at the end.
 * Both handlers read the shared tvOrderTime and info fields, so the latest call on an instance
 * decides the view and text for any chain still running. removeMessages() stops pending ticks of
 * both.
 */
package com.example.kirin.util;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.example.kirin.evenbus.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单支付倒计时类
 */
public class TimeUtil{
    /**
     * Created on the first time() call and reused after that; as a no-argument Handler it runs on
     * the Looper of the thread that made that first call.
     */
    private CountDownHandler mCountDownHandler;// 倒计时Handler
    private TextView tvOrderTime;// 倒计时文字显示
    /**
     * CountDownHandler treats 关闭 and 跳过 as layout choices and appends any other value.
     * CountDownHandlerDown uses it as a String.format pattern.
     */
    private String info;// 倒计时文字后面拼接显示的数据
    CountDownHandlerDown  handlerDown ;//倒计时从下往上走

    /**
     * 倒计时
     */
    public void time(TextView tvOrderTime,long secondsLeft,String info){
        this.tvOrderTime=tvOrderTime;
        this.info=info;
        // A negative count shows zeros at once and starts no chain, so no orderPayQuery event is
        // posted. Zero still starts a chain that shows 00:00:00 after one second and then posts
        // it.
        if (secondsLeft<0){
            this.tvOrderTime.setText("00:00:00");
            return;
        }else {
            if (mCountDownHandler==null){
                mCountDownHandler=new CountDownHandler();
            }
            // 开始倒计时
            Message msgDown = mCountDownHandler.obtainMessage();
            msgDown.arg1 = 0;
            msgDown.arg2 = 1;
            msgDown.what = 88888;
            msgDown.obj = secondsLeft;
            // The first text appears only after one second and shows the full secondsLeft value;
            // until then the view keeps its previous text.
            mCountDownHandler.sendMessageDelayed(msgDown,1000);
        }
    }

    /**
     * 倒计时，从下忘上走
     */
    public void timeDown(TextView tvOrderTime,long secondsLeft,String info){
        this.tvOrderTime=tvOrderTime;
        this.info=info;
        if (secondsLeft<0){
            // Negative input clears the text and starts no chain, so TimeDown is never posted.
            this.tvOrderTime.setText("");
            return;
        }else {
            if (handlerDown==null){
                handlerDown=new CountDownHandlerDown();
            }
            // 开始倒计时
            Message msgDown = handlerDown.obtainMessage();
            msgDown.arg1 = 0;
            msgDown.arg2 = 1;
            msgDown.what = 88888;
            msgDown.obj = secondsLeft;
            handlerDown.sendMessageDelayed(msgDown,1000);
        }
    }

    /**
     * 倒计时handleMessage，倒计时从上往下走
     */
    class CountDownHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 88888) {
                long secondsLeft=(long) msg.obj;
                // Example: 93784 seconds gives day 1 (93784/60=1563, /60=26, /24=1), hour 26%24=2,
                // minute 1563%60=3 and second 4.
                long day =(secondsLeft / 60) / 60 / 24;
                long hour = ((secondsLeft / 60) / 60) % 24;
                long minute = (secondsLeft / 60) % 60;
                long second = secondsLeft % 60;
                if (info.equals("关闭")){
                    tvOrderTime.setText(getTv(hour) + ":" + getTv(minute) + ":" + getTv(second) + "关闭");
                }else if (info.equals("跳过")){
                    // Only the seconds part is shown, so a count of 75 shows 跳过(15).
                    tvOrderTime.setText("跳过("+getTv(second)+")");
                }else {
                    // For the 93784 example hour is non-zero, so the text is 剩余1天2小时 followed by
                    // info; minutes and seconds are not shown.
                    if (day>0){
                        if (hour==0){
                            tvOrderTime.setText("剩余"+day+"天"+ info);
                        }else {
                            tvOrderTime.setText("剩余"+day+"天"+hour+"小时"+ info);
                        }
                    }else {
                        if (hour>1){
                            tvOrderTime.setText("剩余"+hour+"小时"+ info);
                        }else {
                            // Reached when under a day with hour 0 or 1, e.g. 3700 seconds shows
                            // 剩余01:01:40 followed by info.
                            tvOrderTime.setText("剩余"+getTv(hour) + ":" + getTv(minute) + ":" + getTv(second) + info);
                        }
                    }
                }
                // 倒计时
                Message mess = Message.obtain();
                mess.arg1 = 0;
                mess.arg2 = 1;
                mess.what = 88888;
                // Each tick carries one second less. The chain stops after showing zero and then
                // posts orderPayQuery with type -1, which no payment result reads as paid.
                mess.obj = secondsLeft - 1;
                if (secondsLeft > 0) {
                    sendMessageDelayed(mess, 1000);
                } else {
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setOrderPayType(-1);
                    messageEvent.setString("orderPayQuery");
                    EventBus.getDefault().post(messageEvent);
                }
            }
        }

    };
    /**
     * 倒计时handleMessage，倒计时从下往上走
     */
    class CountDownHandlerDown extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 88888) {
                long secondsLeft=(long) msg.obj;
                long day =(secondsLeft / 60) / 60 / 24 % 24;
                long hour = ((secondsLeft / 60) / 60) % 24;
                long minute = (secondsLeft / 60) % 60;
                long second = secondsLeft % 60;
                // info must hold a format specifier for the two-digit seconds, e.g. "%s秒" with 5
                // seconds left shows 05秒.
                tvOrderTime.setText(String.format(info,getTv(second)));
                // 倒计时
                Message mess = Message.obtain();
                mess.arg1 = 0;
                mess.arg2 = 1;
                mess.what = 88888;
                // secondsLeft drops by one per tick as in CountDownHandler, and TimeDown is posted
                // after zero is shown.
                mess.obj = secondsLeft - 1;
                if (secondsLeft > 0) {
                    sendMessageDelayed(mess, 1000);
                } else {
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setString("TimeDown");
                    EventBus.getDefault().post(messageEvent);
                }
            }
        }
    };
    // 判断是否需要在时间前面加0
    private String getTv(long t){
        // Values below 10 get a leading zero, e.g. 7 becomes 07, while 10 and above are returned
        // as plain decimal text.
        String st = "";
        if (t >= 10){
            st = t + "";
        }else {
            st = "0" + t;
        }
        return st;
    }

    /**
     * 移除倒计时任务
     */
    public void removeMessages(){
        // Matches the what value every tick uses, so this drops the pending tick and the chain
        // ends without posting its final event.
        int WHAT_UPDATE = 88888;
        // 防止倒计时任务未完成后，再次点击产生多个倒计时任务
        if (mCountDownHandler!=null){
            mCountDownHandler.removeMessages(WHAT_UPDATE);
        }
        if (handlerDown!=null){
            handlerDown.removeMessages(WHAT_UPDATE);
        }
    }

}
