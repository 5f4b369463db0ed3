// Stand-in for CheckVersionLib's UIData (com.allenliu.versionchecklib.v2.builder). The library is
// not served by Maven Central. It holds the texts of the library's own update dialog, which the app
// does not use (it shows its own UpAPKDialog), so it is empty.
package com.allenliu.versionchecklib.v2.builder;

public class UIData {

    public static UIData create() {
        return new UIData();
    }
}
