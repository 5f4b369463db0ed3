package com.example.kirin.util;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.example.kirin.bean.ChectVersionResultBean;
import com.example.kirin.dialog.UpAPKDialog;

public class UpdataAPKUtil {
    private int DEVICE_TYPE = 2;
    /**
     * When toastIfLatest is true, an up-to-date version is reported with a toast; when false,
     * nothing is shown. activity must be an AppCompatActivity for the dialog cast.
     */
    public void getVerson(Activity activity,boolean toastIfLatest){
        RetrofitUtil retrofitUtil=new RetrofitUtil();
        int versionCode=PublicUtils.getVersionCode(activity);
        retrofitUtil.checkVersion(String.valueOf(DEVICE_TYPE), new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                ChectVersionResultBean checkVersionBean = (ChectVersionResultBean) object;
                if (checkVersionBean==null)return;
                ChectVersionResultBean.DataBean dataBean=checkVersionBean.getData();
                if (dataBean==null)return;
                // Only a strictly newer server version_code opens the dialog.
                if ( dataBean.getVersion_code()> versionCode){
                    //弹出更新APK的对话框
                    new UpAPKDialog().getDialog((AppCompatActivity) activity, dataBean);
                }else {
                    if (toastIfLatest){
                        ToastUtil.toast("当前已是最新版本");
                    }
                }
            }
        });
    }
}
