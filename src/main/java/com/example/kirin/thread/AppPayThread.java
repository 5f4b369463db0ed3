/*
 * Polls a payment's status on the main thread's Handler: setTask stores the trade number and
 * dealer code and runs the first query at once. Each response posts an "orderPayQuery"
 * MessageEvent carrying the status and then either stops or queues the next query PERIOD ms later.
 * Queries run one at a time, each started after the previous response arrives. stopTask clears the
 * running flag and removes any queued query.
 */
package com.example.kirin.thread;

import android.os.Handler;
import android.os.Looper;

import com.example.kirin.bean.AppPayResultResultBean;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.StatusUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付结果轮询：每 3 秒查询一次，结果以 "orderPayQuery" 事件发出
 * （orderPayType 0 支付成功，1、3 等待支付，2 支付失败），成功或失败后停止。
 */
public class AppPayThread {

    private static final long PERIOD = 3000;

    /**
     * Bound to the main Looper, so queries are started and results posted from the UI thread
     * whichever thread calls setTask.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private String tradeNo;
    private String dealerCode;
    /**
     * Checked in the response callback because removeCallbacks cannot cancel a request already in
     * flight.
     */
    private boolean running;

    private Runnable task = new Runnable() {
        @Override
        public void run() {
            query();
        }
    };

    public void setTask(String tradeNo, String dealerCode) {
        this.tradeNo = tradeNo;
        this.dealerCode = dealerCode;
        running = true;
        // post runs the first query right away, not after PERIOD.
        handler.post(task);
    }

    public void stopTask() {
        running = false;
        handler.removeCallbacks(task);
    }

    private void query() {
        new RetrofitUtil().orderPayQuery(StatusUtil.TRADE_TYPE, tradeNo, StatusUtil.CLIENT_TYPE, dealerCode, StatusUtil.PAY_MODE, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                // A response that comes back after stopTask is dropped: no event is posted and no
                // new query is queued.
                if (!running) {
                    return;
                }
                AppPayResultResultBean bean = (AppPayResultResultBean) o;
                // A null, failed or empty response counts as 1, so callers get a "waiting" event
                // and polling goes on.
                int payStatus = 1;
                if (bean != null && bean.isSuccess() && bean.getData() != null) {
                    payStatus = bean.getData().getPay_status();
                }
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setString("orderPayQuery");
                messageEvent.setOrderPayType(payStatus);
                EventBus.getDefault().post(messageEvent);

                // Only 0 and 2 end the loop; status 1, 3 or any other value queues one more query
                // 3000 ms later.
                if (payStatus == 0 || payStatus == 2) {
                    stopTask();
                } else {
                    handler.postDelayed(task, PERIOD);
                }
            }
        });
    }
}
