/*
 * Application subclass that stores itself in a static field during onCreate, then initialises the
 * verification SDK and, after it, the analytics SDK.
 */
package com.example.kirin.base;

import android.app.Application;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.RequestCallback;

import com.example.kirin.util.L;
import com.umeng.commonsdk.UMConfigure;

public class MyAppLocation extends Application {
    private static MyAppLocation instance;

    @Override
    public void onCreate() {
        // Assigned before super.onCreate, so getInstance already returns this object to anything
        // running in the rest of startup; before onCreate runs it returns null.
        instance = this;
        super.onCreate();
        createJV();
        createUm();
    }

    private void createUm() {
        UMConfigure.init(this, 1, "");
        UMConfigure.setLogEnabled(false);
    }

    public static MyAppLocation getInstance() {
        return instance;
    }

    private void createJV() {
        JVerificationInterface.setDebugMode(false);
        // The callback only logs the code and message it receives.
        JVerificationInterface.init(this, 5000, new RequestCallback<String>() {
            @Override
            public void onResult(int code, String msg) {
                L.e("code = " + code + " msg = " + msg);
            }
        });
    }
}
