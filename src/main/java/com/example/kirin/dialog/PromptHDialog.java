/*
 * Shows a centered two-button prompt and reports which button was pressed through a listener set
 * by setmListener. Each getDialog call builds a new dialog. The confirm button reports 1 and the
 * again button reports 0, and both close the dialog whether or not a listener is set.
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

public class PromptHDialog {

    private setOnItemClickListener mListener;

    /**
     * Because of setOutCancel(false), only the two buttons close this dialog.
     */
    public void getDialog(FragmentManager fragmentManager,String content,String sure){
        NiceDialog dialog = NiceDialog.init();
        dialog
                .setLayoutId(R.layout.dialog_prompt_h)
                .setConvertListener(listener(content,sure))
                .setOutCancel(false)
                .setGravity(Gravity.CENTER)
                .show(fragmentManager);
    }

    private ViewConvertListener listener(String content,String item_sure){
        return  new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {

                // A null or empty content leaves the text the layout already holds.
                if(!TextUtils.isEmpty(content)){
                    TextView tv_content = holder.getView(R.id.tv_content);
                    tv_content.setText(content);
                }


                TextView tv_sure =  holder.getView(R.id.tv_sure);
                // Likewise, a null or empty label keeps the layout's own confirm text; the click
                // handler is attached either way.
                if(!TextUtils.isEmpty(item_sure)){
                    tv_sure.setText(item_sure);
                }
                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mListener != null){
                            mListener.OnItemClickListener(1);
                        }
                        dialog.dismiss();
                    }
                });

                // The again button's text always comes from the layout.
                holder.getView(R.id.tv_again).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mListener != null){
                            mListener.OnItemClickListener(0);
                        }
                        dialog.dismiss();
                    }
                });
            }
        };
    }

    public void setmListener(setOnItemClickListener mListener) {
        this.mListener = mListener;
    }
}
