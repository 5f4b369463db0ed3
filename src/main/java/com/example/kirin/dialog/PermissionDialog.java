/*
 * Shows a centered permission notice whose text and confirm label depend on an int type, and
 * reports the user's choice to an optional setOnItemClickListener before dismissing. getDialog
 * builds the NiceDialog and gives it the ViewConvertListener from listener. That listener fills
 * the two TextViews and wires both buttons when the layout is bound.
 */
package com.example.kirin.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.example.kirin.R;
import com.example.kirin.interfac.setOnItemClickListener;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

/**
 * 权限提示：type 0 门店未认证，1 门店认证未通过，2 暂无权限。
 * 去认证回调 1，取消回调 0。
 */
public class PermissionDialog {

    /**
     * Passes false to setOutCancel, where JGLoginDialog passes true, and shows through the given
     * fragment manager.
     */
    public void getDialog(FragmentManager fragmentManager, Activity activity, int type, setOnItemClickListener mListener) {
        NiceDialog dialog = NiceDialog.init();
        dialog
                .setLayoutId(R.layout.dialog_permission)
                .setConvertListener(listener(type, mListener))
                .setOutCancel(false)
                .setGravity(Gravity.CENTER)
                .show(fragmentManager);
    }

    private ViewConvertListener listener(int type, setOnItemClickListener mListener) {
        return new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                TextView tv_content = holder.getView(R.id.tv_content);
                TextView tv_sure = holder.getView(R.id.tv_sure);
                // Types 0 and 1 both use the 去认证 label. Any value other than 0 or 1, not just 2,
                // falls to the last branch.
                if (type == 0) {
                    tv_content.setText("您的门店尚未认证，认证后即可使用该功能");
                    tv_sure.setText("去认证");
                } else if (type == 1) {
                    tv_content.setText("您的门店认证未通过，请重新提交认证");
                    tv_sure.setText("去认证");
                } else {
                    tv_content.setText("您暂无权限使用该功能");
                    tv_sure.setText("知道了");
                }

                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            // Only a type of exactly 2 reports 0; types 0 and 1, and any other
                            // value, report 1. For example, type 2 gives 0 and type 1 gives 1.
                            mListener.OnItemClickListener(type == 2 ? 0 : 1);
                        }
                        // Dismissal follows the callback and runs even when no listener was given.
                        dialog.dismiss();
                    }
                });

                holder.getView(R.id.tv_again).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            // tv_again always reports 0, whatever the type.
                            mListener.OnItemClickListener(0);
                        }
                        dialog.dismiss();
                    }
                });
            }
        };
    }
}
