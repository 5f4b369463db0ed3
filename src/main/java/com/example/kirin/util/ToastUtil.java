/*
 * Shows short, centered toasts from plain strings or server results and silently drops a few fixed
 * messages. toast() goes through the library ToastUtils. toasts() and toastBaseResult() share one
 * static Toast, so a new message replaces the text of the current toast instead of queuing a
 * second one.
 */
package com.example.kirin.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.example.kirin.base.MyAppLocation;
import com.example.kirin.bean.BaseResultBean;
import com.liuan.lib.liuanlibrary.utils.ToastUtils;

public class ToastUtil {

    /**
     * Built lazily with the application context from MyAppLocation and reused by both toasts() and
     * toastBaseResult().
     */
    private static Toast mToast;

    public static void toast(String toast){
        // These two exact messages are swallowed and never shown; toast must be non-null because
        // equals is called on it.
        if (toast.equals("未查到理赔单信息！")) {

        } else if (toast.equals("数据状态异常！")) {

        } else {
            try {
                ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                ToastUtils.showShort(toast);
            }catch (Exception e){
                // 非主线程调用时交给主线程显示，调用的线程不被阻塞
                new Handler(Looper.getMainLooper()).post(() -> {
                    ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                    ToastUtils.showShort(toast);
                });
            }
        }
    }

    public static void toasts(String toast){
        // Only this message is filtered here; any other text reuses mToast.
        if (toast.equals("未查到理赔单信息！")) {

        }else {
            if (mToast == null) {
                mToast = Toast.makeText(MyAppLocation.getInstance(), toast, Toast.LENGTH_SHORT);
            } else {
                mToast.setText(toast);
                mToast.setDuration(Toast.LENGTH_SHORT);
            }
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
        }
    }

    public static void toastBaseResult(BaseResultBean baseResultBean){
            if (baseResultBean==null)return;
            if (mToast==null){
                // getMessage() wins over getMsg(). When both are empty no Toast is made and the
                // null check below returns.
                if (!TextUtils.isEmpty(baseResultBean.getMessage())){
                    mToast = Toast.makeText(MyAppLocation.getInstance(), baseResultBean.getMessage(), Toast.LENGTH_SHORT);
                }else if (!TextUtils.isEmpty(baseResultBean.getMsg())){
                    mToast = Toast.makeText(MyAppLocation.getInstance(), baseResultBean.getMsg(), Toast.LENGTH_SHORT);
                }
            }else {
                // If both are empty here, the existing toast is shown again with whatever text it
                // last held.
                if (!TextUtils.isEmpty(baseResultBean.getMessage())){
                    mToast.setText(baseResultBean.getMessage());
                }else if (!TextUtils.isEmpty(baseResultBean.getMsg())){
                    mToast.setText(baseResultBean.getMsg());
                }
                mToast.setDuration(Toast.LENGTH_SHORT);
            }
            // 没有可显示的消息
            if (mToast==null)return;
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
    }
}
