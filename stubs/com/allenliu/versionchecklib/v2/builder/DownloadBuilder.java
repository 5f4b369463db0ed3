// Stand-in for CheckVersionLib's DownloadBuilder (com.allenliu.versionchecklib.v2.builder). The
// library is not served by Maven Central. executeMission downloads the URL with OkHttp on a worker
// thread into the app's external (else internal) files folder and reports, on the main thread, each
// whole percent through onDownloading, then onDownloadSuccess(file), or onDownloadFail on any error.
// The library's own dialogs and notification are not shown (the app turns them all off).
package com.allenliu.versionchecklib.v2.builder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.allenliu.versionchecklib.callback.APKDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadBuilder {

    private final Handler main = new Handler(Looper.getMainLooper());
    private String downloadUrl;
    private boolean directDownload;
    private boolean showNotification = true;
    private boolean showDownloadingDialog = true;
    private boolean showDownloadFailDialog = true;
    private boolean forceRedownload;
    private APKDownloadListener apkDownloadListener;

    public DownloadBuilder setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public DownloadBuilder setDirectDownload(boolean directDownload) {
        this.directDownload = directDownload;
        return this;
    }

    public DownloadBuilder setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean showDownloadingDialog) {
        this.showDownloadingDialog = showDownloadingDialog;
        return this;
    }

    public DownloadBuilder setShowDownloadFailDialog(boolean showDownloadFailDialog) {
        this.showDownloadFailDialog = showDownloadFailDialog;
        return this;
    }

    /** true: download again even when the file is already there. */
    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    public DownloadBuilder setApkDownloadListener(APKDownloadListener apkDownloadListener) {
        this.apkDownloadListener = apkDownloadListener;
        return this;
    }

    public void executeMission(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        final File file = new File(dir, "update.apk");
        if (!forceRedownload && file.exists()) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (apkDownloadListener != null) {
                        apkDownloadListener.onDownloadSuccess(file);
                    }
                }
            });
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(file);
            }
        }, "apk-download").start();
    }

    private void download(final File file) {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(downloadUrl).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            long total = body.contentLength();
            long done = 0;
            int reported = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != reported && progress < 100) {
                        reported = progress;
                        progress(progress);
                    }
                }
            }
            progress(100);
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (apkDownloadListener != null) {
                        apkDownloadListener.onDownloadSuccess(file);
                    }
                }
            });
        } catch (Exception e) {
            file.delete();
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (apkDownloadListener != null) {
                        apkDownloadListener.onDownloadFail();
                    }
                }
            });
        }
    }

    private void progress(final int progress) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (apkDownloadListener != null) {
                    apkDownloadListener.onDownloading(progress);
                }
            }
        });
    }
}
