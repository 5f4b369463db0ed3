// Stand-in for JVerification's RequestCallback (cn.jiguang.verifysdk.api). The JVerification SDK is
// not served by Maven Central; MyAppLocation passes this to JVerificationInterface.init.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {

    void onResult(int code, T msg);
}
