/*
 * Shows a monthly task result dialog from one task record, reusing one NiceDialog across calls in
 * the same way as the quarterly dialog. The callback builds a red-highlighted HTML line with the
 * month's task count, the count done and what is paid, sets a success or failure title, and colors
 * the start of a fixed reminder string. integral_type picks rebate or points wording when the
 * views are bound.
 */
package com.example.kirin.dialog;

import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.example.kirin.R;
import com.example.kirin.base.MyAppLocation;
import com.example.kirin.bean.TaskCompleteInfoResultBean;
import com.example.kirin.interfac.setOnItemClickListener;
import com.example.kirin.util.PublicUtils;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

public class TaskCompletedDialog {

    private setOnItemClickListener mListener;
    private NiceDialog dialog;

    private int integral_type;

    public void setIntegral_type(int integral_type) {
        this.integral_type = integral_type;
    }

    public void getDialog(FragmentManager fragmentManager,TaskCompleteInfoResultBean.DataBean dataBean){
        // The null check passes only the first time; after that the same instance is shown again
        // with the new record.
        if( dialog == null) {
            dialog = NiceDialog.init();
            dialog
                    .setLayoutId(R.layout.dialog_task_completed)
                    .setConvertListener(listener(dataBean))
                    .setOutCancel(false)
                    .setGravity(Gravity.CENTER)
                    .show(fragmentManager);
        }else {
            dialog.setConvertListener(listener(dataBean)).show(fragmentManager);
        }
    }

    private ViewConvertListener listener(TaskCompleteInfoResultBean.DataBean item){
        return  new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                TextView tv_dialog_title = holder.getView(R.id.tv_dialog_title);
                //月度任务量
                String s_month =   "月度任务量"+ "<font color='#FF0000'>"+item.getShop_task_m() +"</font>";
                //，实际完成3条
                String s_speak = "，实际完成"+"<font color='#FF0000'>"+item.getCal_pre_num() +"</font>";

                String s_right = "";
                String complete = "";
                // Only flag 0 counts as failure, and nothing is paid; any other value is treated
                // as success and shows the formatted amount.
                if(item.getComplete_flag() == 0){
                    complete = item.getCal_pre_month()+"月度任务未完成";
                    tv_dialog_title.setText("很遗憾！"+complete);
                    if(integral_type == 6)
                        s_right = "，不发放返利";
                    else
                        s_right = "，不发放积分";
                }else {
                    complete = item.getCal_pre_month()+"月度任务完成";
                    tv_dialog_title.setText("恭喜！"+complete);
                    // Type 6 selects the rebate wording; every other type selects the points
                    // wording.
                    if(integral_type == 6)
                        s_right = "，发放返利"+"<font color='#FF0000'>"+PublicUtils.getBigDecimalToString(item.getAmount())+"</font>" ;
                    else
                       s_right = "，发放积分"+"<font color='#FF0000'>"+PublicUtils.getBigDecimalToString(item.getAmount())+"</font>" ;
                }
                TextView tv_task_title = holder.getView(R.id.tv_task_title);
                // For a task of 10 with 12 done and a success flag, the line reads month task 10,
                // done 12, then the paid amount, with each number in red.
                tv_task_title.setText(Html.fromHtml(s_month+s_speak+s_right));


                TextView tv_warm_reminder = holder.getView(R.id.tv_warm_reminder);
                SpannableString warmReminder = new SpannableString(MyAppLocation.getInstance().getResources().getText(R.string.warm_reminder));
                // The first four characters, indices 0 to 3, are colored #EB3218, so the
                // warm_reminder string must be at least four characters long or setSpan throws.
                warmReminder.setSpan(new ForegroundColorSpan(Color.parseColor("#EB3218")), 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tv_warm_reminder.setText(warmReminder);

                holder.getView(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mListener != null){
                            mListener.OnItemClickListener(1);
                        }
                        // The dismissed dialog is the callback's parameter, which shadows the
                        // cached field. The field stays set, so the next getDialog call reuses it.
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
