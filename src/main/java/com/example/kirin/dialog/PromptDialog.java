/*
 * Shows a centred prompt dialog built with NiceDialog from the dialog_prompt layout, fills in the
 * message and wires up two buttons. getDialog builds and shows the dialog, and the
 * ViewConvertListener from listener fills in its view. Each button reports a code to the stored
 * setOnItemClickListener and then dismisses the dialog: 1 for tv_sure and 0 for tv_again. Call
 * setShowAgain and setmListener before getDialog, because showAgain is read when the view is
 * converted.
 */
package com.example.kirin.dialog;

import android.text.TextUtils;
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
 * 提示框：确定（1），showAgain 为 true 时另有取消（0）
 */
public class PromptDialog {

    private setOnItemClickListener mListener;
    /**
     * When false, tv_again is GONE and tv_sure is the only button shown.
     */
    private boolean showAgain = false;

    public void getDialog(FragmentManager fragmentManager, String content) {
        NiceDialog dialog = NiceDialog.init();
        dialog
                .setLayoutId(R.layout.dialog_prompt)
                .setConvertListener(listener(content))
                .setOutCancel(false)
                .setGravity(Gravity.CENTER)
                .show(fragmentManager);
    }

    private ViewConvertListener listener(String content) {
        return new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {

                // A null or empty message leaves whatever text the layout gives tv_content.
                if (!TextUtils.isEmpty(content)) {
                    TextView tv_content = holder.getView(R.id.tv_content);
                    tv_content.setText(content);
                }

                holder.getView(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener set, the button still dismisses the dialog but reports
                        // nothing.
                        if (mListener != null) {
                            mListener.OnItemClickListener(1);
                        }
                        dialog.dismiss();
                    }
                });

                View tv_again = holder.getView(R.id.tv_again);
                // The visibility is set on every conversion, so the dialog follows the current
                // showAgain value rather than any earlier state of the view.
                tv_again.setVisibility(showAgain ? View.VISIBLE : View.GONE);
                tv_again.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            // Code 0 lets the caller tell this button apart from tv_sure, which
                            // sends 1.
                            mListener.OnItemClickListener(0);
                        }
                        dialog.dismiss();
                    }
                });
            }
        };
    }

    public void setShowAgain(boolean showAgain) {
        this.showAgain = showAgain;
    }

    public void setmListener(setOnItemClickListener mListener) {
        this.mListener = mListener;
    }
}
