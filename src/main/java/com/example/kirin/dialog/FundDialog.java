/*
 * Shows a centered store-fund result dialog built from one bill record, and reuses a single
 * NiceDialog across calls. The first getDialog call configures and shows it; later calls only swap
 * in a new convert callback for the new record and show it again. The click handler reads
 * mListener when tapped, so setmListener can run before or after getDialog as long as it runs
 * before the tap.
 */
package com.example.kirin.dialog;

import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.example.kirin.R;
import com.example.kirin.bean.IntegralBillInfoResultBean;
import com.example.kirin.interfac.setOnItemClickListener;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

public class FundDialog {

    private setOnItemClickListener mListener;
    private NiceDialog dialog;

    public void getDialog(FragmentManager fragmentManager, IntegralBillInfoResultBean.DataBean dataBean){
        // The field keeps the dialog, so the layout, gravity and outside-cancel setting are
        // applied only once.
        if(dialog == null){
            dialog = NiceDialog.init();
            dialog
                    .setLayoutId(R.layout.dialog_fund)
                    .setConvertListener(listener(dataBean))
                    .setOutCancel(false)
                    .setGravity(Gravity.CENTER)
                    .show(fragmentManager);
        }else {
            dialog.setConvertListener(listener(dataBean)).show(fragmentManager);
        }
    }

    private ViewConvertListener listener(IntegralBillInfoResultBean.DataBean item){
        return  new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {

                TextView tv_task_title = holder.getView(R.id.tv_task_title);
                TextView tv_warm_reminder = holder.getView(R.id.tv_warm_reminder);
                // Flag 0 means the fund is not paid, and the reminder line is hidden. Any other
                // value shows the success title and a reminder whose counts and amount are wrapped
                // in red font tags and parsed by Html.fromHtml.
                if(item.getComplete_flag() == 0 ){
                    tv_task_title.setText("很遗憾！"+item.getCal_pre_month()+"门店基金不发放");
                    tv_warm_reminder.setVisibility(View.GONE);
                }else {
                    tv_task_title.setText("恭喜！"+item.getCal_pre_month()+"门店基金申请通过");
                    tv_warm_reminder.setText(Html.fromHtml("月度入库量"+"<font color='#FF0000'>"+item.getCal_pre_num()+"条"+ "</font>"+
                            " (最多发放" +"<font color='#FF0000'>"+item.getMax_cal_pre_num()+"条</font>" +")，"+"基金转返利" + "<font color='#FF0000'>"+item.getAmount()+"</font>"
                    ));
                }

                holder.getView(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mListener != null){
                            mListener.OnItemClickListener(1);
                        }
                        // This dialog is the callback's own parameter, which shadows the cached
                        // field of the same name.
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
