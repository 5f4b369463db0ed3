/*
 * Checks and requests Android runtime permission groups for an Activity, keyed by StatusUtil
 * constants. getEstimate returns true only when a group is already granted; otherwise it starts an
 * asynchronous request and returns false at once. The activity must forward its own permission
 * callback to onRequestPermissionsResult, which shows a warning dialog leading to the app's
 * settings page when any permission is denied. A separate path asks, on API 26 and above, for
 * permission to install packages from unknown sources.
 */
package com.example.kirin.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.kirin.login.JGLoginActivity;

public class PermissUtil {

    private Activity activity;

    public PermissUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * A status that matches none of the four constants returns false without requesting anything;
     * a null status throws from equals.
     */
    public boolean getEstimate(String status) {

        // All five permissions are checked on every call, whichever group is asked for.
        int result_location = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        int result_write = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result_camera = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        int result_phone = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE);
        int result_read = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);

        if (status.equals(StatusUtil.ACCESS_FINE_LOCATION)) {

            if (result_location == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            getLocationPermiss();
            return false;

        } else if (status.equals(StatusUtil.CAMERA)) {

            // The camera group counts as granted only when both storage permissions are granted
            // too.
            if (result_camera == PackageManager.PERMISSION_GRANTED && result_write == PackageManager.PERMISSION_GRANTED && result_read == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            getExternalPermiss();
            return false;

        } else if (status.equals(StatusUtil.READ_PHONE_STATE)) {

            if (result_phone == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            getStatePermiss();
            return false;

        } else if (status.equals(StatusUtil.EXTERNAL_STORAGE)) {

            if (result_write == PackageManager.PERMISSION_GRANTED && result_read == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            getStorePermiss();
            return false;
        }
        return false;
    }

    //设备读写、相机
    private void getExternalPermiss() {

        // Request code 1 marks the camera plus storage request.
        ActivityCompat.requestPermissions(activity
                , new String[]{
                        Manifest.permission.CAMERA
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                }, 1);
    }
    private void getLocationPermiss() {

        // Request code 2 marks the location request.
        ActivityCompat.requestPermissions(activity,

                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}
                , 2);
    }

    //设备状态
    private void getStatePermiss() {

        // Request code 3 is shared with the storage request. onRequestPermissionsResult ignores
        // the code, so this makes no difference there.
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.READ_PHONE_STATE}
                , 3);
    }
    //设备读写
    private void getStorePermiss() {

        ActivityCompat.requestPermissions(activity,
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                }, 3);

    }
    /**
     * 检查用户权限申请结果
     */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {


        // An empty result array, as when the request is interrupted, returns false without showing
        // the dialog.
        if(grantResults.length > 0){
            for(int i = 0; i < grantResults.length; i++){
                // The first denied entry shows the warning and stops, so a single denial fails the
                // whole group.
                if(grantResults[i] != PackageManager.PERMISSION_GRANTED){
                    showWaringDialog();
                    return false;
                }
            }
        }else {
            return false;
        }

        return true;
    }
    /**
     * 权限申请被禁止，弹窗警告提示
     */
    public void showWaringDialog() {
        new AlertDialog.Builder(activity)
                .setTitle("警告！")
                .setMessage("请前往设置->应用->麒麟云店->权限中打开相关权限，否则功能无法正常运行！")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel finishes the activity only on the login screen; elsewhere the
                        // dialog just closes.
                        if (activity instanceof JGLoginActivity) {
                            activity.finish();
                        }
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 跳转到应用详情设置页
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The "package" URI scheme with this app's package name opens this app's
                        // own details page in system settings.
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                        // The current activity is closed after the settings page is launched.
                        activity.finish();
                    }
                }).show();
    }
    /**
     * 设置安装权限
     */
    public void setInstallPermission() {

        // canRequestPackageInstalls exists only from API 26, so older devices skip the prompt
        // entirely.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            boolean canInstall_b = activity.getPackageManager().canRequestPackageInstalls();

            if(!canInstall_b){
                new AlertDialog.Builder(activity)
                        .setTitle("安装权限")
                        .setMessage("需要打开允许来自此来源，请去设置中开启此权限")
                        .setCancelable(false)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                                    toInstallPermissionSettingIntent();
                                }
                            }
                        }).show();
            }
        }


    }
    /**
     * 开启设置安装未知来源应用权限界面
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void toInstallPermissionSettingIntent() {
        Uri packageURI = Uri.parse("package:" + activity.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        // The result returns to the activity's onActivityResult with request code 5000.
        activity.startActivityForResult(intent, 5000);
    }

}
