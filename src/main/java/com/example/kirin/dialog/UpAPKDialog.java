/*
 * Shows an app update dialog and, on confirm, downloads the new package in the background while
 * showing progress on the confirm button. The notDownloading flag is shared by the cancel handler,
 * the confirm path and the download callbacks: it blocks cancel and a second download while one
 * runs, and goes back to true on failure or at 100 percent. The confirm tap is debounced, and the
 * download starts only when permissUtil.getEstimate returns true for EXTERNAL_STORAGE.
 */
package com.example.kirin.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.example.kirin.R;
import com.example.kirin.base.MyAppLocation;
import com.example.kirin.bean.ChectVersionResultBean;
import com.example.kirin.util.L;
import com.example.kirin.util.OnClickUtils;
import com.example.kirin.util.PermissUtil;
import com.example.kirin.util.StatusUtil;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.io.File;

public class UpAPKDialog {

  private Activity activity;
  PermissUtil permissUtil;
  private boolean notDownloading = true;

  public void getDialog(AppCompatActivity mActivity, ChectVersionResultBean.DataBean dataBean){

    this.activity = mActivity;

    NiceDialog.init()
        .setLayoutId(R.layout.layout_up_apk)
        .setConvertListener(listener(dataBean))
        .setOutCancel(false)
        .setGravity(Gravity.CENTER)
        .show(mActivity.getSupportFragmentManager());

  }



  private ViewConvertListener listener(ChectVersionResultBean.DataBean info){
    return new ViewConvertListener() {
      @Override
      protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        TextView tv_update_content = holder.getView(R.id.tv_update_content);
        tv_update_content.setText(info.getUpdate_description());

        View tv_thinking = holder.getView(R.id.versionchecklib_version_dialog_cancel);
        // A force_update of 1 hides the cancel button. Since this dialog also ignores outside
        // touches, it can then only close through the download.
        if (info.getForce_update()==1){
          tv_thinking.setVisibility(View.GONE);
        }else {
          tv_thinking.setVisibility(View.VISIBLE);
        }


        tv_thinking.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Cancel does nothing while a download is running.
            if(notDownloading) {
              dialog.dismiss();
            }
          }
        });

        TextView tv_sure = holder.getView(R.id.versionchecklib_version_dialog_commit);
        tv_sure.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (OnClickUtils.isFastDoubleClick(R.id.versionchecklib_version_dialog_commit)) {
              return;
            }
            // PermissUtil is created once, on the first confirm, from the stored activity.
            if (permissUtil == null) {
              permissUtil = new PermissUtil(activity);
            }
            if (permissUtil.getEstimate(StatusUtil.EXTERNAL_STORAGE)) {
              upAPP(dialog, info, tv_sure);
            }
          }
        });

      }
    };
  }

  private void upAPP(BaseNiceDialog dialog, ChectVersionResultBean.DataBean bean, TextView tv_sure) {

    // This guard stops repeated taps that get past the debounce from starting a second download.
    if (notDownloading) {
      notDownloading = false;

      DownloadBuilder builder = AllenVersionChecker
          .getInstance()
          .downloadOnly(UIData.create());
      builder.setDownloadUrl(bean.getDownload_url());
      // The download is direct and silent: there is no notification, no progress dialog and no
      // failure dialog, and an existing file is downloaded again.
      builder.setDirectDownload(true);
      builder.setShowNotification(false);
      builder.setShowDownloadingDialog(false);
      builder.setShowDownloadFailDialog(false);
      builder.setForceRedownload(true);

      builder.setApkDownloadListener(new APKDownloadListener() {
        @Override
        public void onDownloading(int progress) {

          if (tv_sure != null) {
            tv_sure.setText(progress + "%");
          }
          // Reaching 100 re-enables cancel and closes the dialog; onDownloadSuccess does not close
          // it.
          if (progress == 100) {
            notDownloading = true;
            dialog.dismiss();
          }
        }

        @Override
        public void onDownloadSuccess(File file) {

          L.e("progress-----file---------" + file.getPath());

        }

        @Override
        public void onDownloadFail() {
          // A failure only re-enables cancel and a new confirm; the button keeps the last
          // percentage shown.
          notDownloading = true;
        }
      });

      builder.executeMission(MyAppLocation.getInstance());
    }
  }


}
