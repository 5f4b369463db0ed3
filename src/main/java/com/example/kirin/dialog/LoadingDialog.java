/*
 * Shows a small loading dialog as soon as it is constructed, using the loading layout and the
 * MyDialog theme at a fixed 100 by 100 size; dismiss closes it.
 */
package com.example.kirin.dialog;

import androidx.fragment.app.FragmentManager;

import com.example.kirin.R;
import com.shehuan.nicedialog.NiceDialog;

public class LoadingDialog {

    private NiceDialog dialog;

    /**
     * isCancel decides whether a touch outside the dialog closes it.
     */
    public   LoadingDialog(FragmentManager fm, boolean isCancel){
        dialog = NiceDialog.init();
        dialog.setLayoutId(R.layout.loading_layout)
                .setTheme(R.style.MyDialog)
                .setWidth(100)
                .setHeight(100)
                .setDimAmount(0)
                .setDimAmount(0.5f)
                .setOutCancel(isCancel)
                .show(fm);

    }

    public void dismiss(){
        if(dialog != null){
            dialog.dismiss();
        }
    }
}
