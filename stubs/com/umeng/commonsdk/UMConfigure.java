// Stand-in for UMeng's UMConfigure (com.umeng.commonsdk), the analytics SDK set up by MyAppLocation.
// The real com.umeng.umsdk:common:9.5.6 cannot run under Robolectric: its classes carry no stack
// map frames, so the JVM rejects them with VerifyError on loading. Analytics has no effect on any
// job, so the stand-in only keeps what it is given.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    private static boolean initialized;
    private static boolean logEnabled;

    /** deviceType 1 = phone; the app key and channel come from the manifest in the real SDK. */
    public static void init(Context context, int deviceType, String pushSecret) {
        initialized = true;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
