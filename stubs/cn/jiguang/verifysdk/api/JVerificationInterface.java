// Stand-in for JVerification's JVerificationInterface (cn.jiguang.verifysdk.api), the carrier
// one-click login SDK. It is not served by Maven Central and needs a SIM and the carrier's network,
// so this stand-in answers as the SDK's callbacks do: init succeeds (8000), verification is
// available, and loginAuth answers 6000 with a token ("jv-token-...") that the backend stand-in
// accepts. Answers arrive on the main thread after the call returns, as the SDK's do.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean debugMode;
    private static JVerifyUIConfig uiConfig;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context, int timeout, final RequestCallback<String> callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onResult(8000, "init success");
                }
            }
        });
    }

    public static boolean checkVerifyEnable(Context context) {
        return true;
    }

    public static void clearPreLoginCache() {
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    public static void loginAuth(Context context, LoginSettings settings, final VerifyListener listener) {
        final String token = "jv-token-" + Long.toHexString(System.currentTimeMillis());
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onResult(6000, token, "CM");
                }
            }
        });
    }
}
