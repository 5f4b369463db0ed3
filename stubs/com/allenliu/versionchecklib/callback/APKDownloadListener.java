// Stand-in for CheckVersionLib's APKDownloadListener (com.allenliu.versionchecklib.callback). The
// library is not served by Maven Central; UpAPKDialog follows the download through it.
package com.allenliu.versionchecklib.callback;

import java.io.File;

public interface APKDownloadListener {

    /** progress: 0..100. */
    void onDownloading(int progress);

    void onDownloadSuccess(File file);

    void onDownloadFail();
}
