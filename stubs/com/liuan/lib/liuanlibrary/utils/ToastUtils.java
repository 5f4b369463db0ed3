// Stand-in for ToastUtils of the personal "liuanlibrary" utility library, which no public registry
// serves. It shows a short Toast with the gravity last set, using the running application's context
// (the library needs no init call from the app).
package com.liuan.lib.liuanlibrary.utils;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    private static int gravity = -1;
    private static int xOffset;
    private static int yOffset;

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }

    /**
     * Like Toast itself, this throws on a thread without a Looper.
     */
    public static void showShort(String text) {
        Toast toast = Toast.makeText(appContext(), text, Toast.LENGTH_SHORT);
        if (gravity != -1) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.show();
    }

    private static Context appContext() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
