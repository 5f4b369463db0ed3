/*
 * Shows a centered notice dialog built from R.layout.dialog_jg_login through the NiceDialog
 * library. Its only handler closes the dialog when tv_sure is tapped.
 */
package com.example.kirin.dialog;

import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.example.kirin.R;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

/**
 * 当前环境不支持一键登录时的提示
 */
public class JGLoginDialog {

    /**
     * Each call builds and shows a separate NiceDialog instance. The activity supplies the support
     * fragment manager that hosts it.
     */
    public void getDialog(AppCompatActivity activity) {
        NiceDialog dialog = NiceDialog.init();
        // The chain sets the layout, binds the button in convertView once the view exists, passes
        // true to setOutCancel and shows through the activity's fragment manager.
        dialog
                .setLayoutId(R.layout.dialog_jg_login)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        // The dialog handed into convertView is the one dismissed here, so the
                        // button needs no outer reference.
                        holder.getView(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setOutCancel(true)
                .setGravity(Gravity.CENTER)
                .show(activity.getSupportFragmentManager());
    }
}
