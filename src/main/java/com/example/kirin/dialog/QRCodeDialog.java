/*
 * Shows a centered dialog with a QR code drawn from a string and the shop name under it. The
 * activity is stored in a field so that the convert callback, which runs later once the views
 * exist, can pass it to the QR code helper.
 */
package com.example.kirin.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.example.kirin.R;
import com.example.kirin.util.PublicUtils;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

public class QRCodeDialog {
    private Activity activity;

    public void getDialog(Activity activity, FragmentManager mFragmentManager, String imgCode, String shopName){
        // Each call overwrites the stored activity, so the callback uses the most recent caller's
        // activity.
        this.activity = activity;
        // A touch outside closes it, since no button handler is attached here.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_show_code)
                .setConvertListener(listener(imgCode,shopName))
                .setOutCancel(true)
                .setGravity(Gravity.CENTER)
                .show(mFragmentManager);
    }

    private ViewConvertListener listener(String imgCode,String shop_Name){
        return new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {

                ImageView img_code = holder.getView(R.id.img_code);
                PublicUtils.createQRCodeWithLogo(activity,img_code,imgCode,200);


                TextView tv_shop_name = holder.getView(R.id.tv_shop_name);
                tv_shop_name.setText(shop_Name);
            }
        };
    }


}
