// Stand-in for JVerification's VerifyListener (cn.jiguang.verifysdk.api). The JVerification SDK is
// not served by Maven Central; JGLoginActivity receives the one-click login answer through it.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {

    /**
     * code 6000 = success (content is the login token), 6002 = cancelled, 6004 = busy.
     */
    void onResult(int code, String content, String operator);
}
