// Stand-in for JVerification's LoginSettings (cn.jiguang.verifysdk.api). The JVerification SDK is
// not served by Maven Central; JGLoginActivity only sets these two values.
package cn.jiguang.verifysdk.api;

public class LoginSettings {

    private boolean autoFinish;
    private int timeout;

    public void setAutoFinish(boolean autoFinish) {
        this.autoFinish = autoFinish;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
