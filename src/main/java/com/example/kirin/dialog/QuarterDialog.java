/*
 * Shows a quarterly task result dialog built from one task record, reusing one NiceDialog across
 * calls: the first getDialog configures and shows it, and later calls replace the convert callback
 * and show it again. The callback picks the title and summary from complete_flag, chooses rebate
 * or points wording from integral_type, and lists the record's monthly bills in a RecyclerView.
 * integral_type is read when the views are bound and mListener when the button is tapped, so their
 * setters must run before those moments.
 */
package com.example.kirin.dialog;

import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.MyAppLocation;
import com.example.kirin.bean.TaskCompleteInfoResultBean;
import com.example.kirin.interfac.setOnItemClickListener;
import com.example.kirin.util.PublicUtils;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

public class QuarterDialog {

    private setOnItemClickListener mListener;
    private NiceDialog dialog;
    /**
     * Value 6 selects the rebate wording; any other value selects the points wording.
     */
    private int integral_type;

    public void setIntegral_type(int integral_type) {
        this.integral_type = integral_type;
    }

    public void getDialog(FragmentManager fragmentManager,TaskCompleteInfoResultBean.DataBean dataBean){
        if(dialog == null){
            dialog = NiceDialog.init();
            dialog
                    .setLayoutId(R.layout.dialog_quarter)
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
                int complete_flag = item.getComplete_flag();
                String s_complete = "";
                String s_right = "" ;
                // Flag 0 means the quarter needs no top-up because it was settled monthly, 3 means
                // the task failed, and 2 means it was met and a top-up amount is paid. Any other
                // flag leaves the title as the layout sets it and s_right empty.
                if(complete_flag == 0){
                    tv_dialog_title.setText("恭喜！"+item.getCur_year()+"年第"+item.getCur_quater()+"季度任务完成");
                    if(integral_type == 6)
                        s_complete = "返利已为您月结，无需进行季度补差。";
                    else
                        s_complete = "积分已为您月结，无需进行季度补差。";
                }else if (complete_flag == 3){
                    tv_dialog_title.setText("很遗憾！"+item.getCur_year()+"年第"+item.getCur_quater()+"季度任务未完成");
                    s_right = "，您未完能获得补差奖励，请继续加油";
                }else if(complete_flag == 2){
                    tv_dialog_title.setText("恭喜！"+item.getCur_year()+"年第"+item.getCur_quater()+"季度任务完成");
                    if(integral_type == 6)
                     s_right = "，发放季度补差返利" + " <font color='#FF0000'>"+ PublicUtils.getBigDecimalToString(item.getAmount()) +"</font>";
                    else
                        s_right = "，发放季度补差积分" + " <font color='#FF0000'>"+ PublicUtils.getBigDecimalToString(item.getAmount()) +"</font>";
                }

                // Both parts are HTML with the numbers in red. For flag 2 with a task of 30 and 35
                // done, the line reads task 30, done 35, then the red top-up amount.
                String s_quarter = "季度任务量"+ "<font color='#FF0000'>"+item.getShop_task_q() +"</font>";
                String s_speak = "，实际完成" + "<font color='#FF0000'>"+item.getCal_pre_num_q()+"</font>";
                TextView tv_task_title = holder.getView(R.id.tv_task_title);
                // Flag 0 shows only the settled-monthly sentence as plain text; every other flag
                // shows the HTML task line.
                if(complete_flag == 0){
                    tv_task_title.setText(s_complete);
                }else {
                    tv_task_title.setText(Html.fromHtml(
                            s_quarter+s_speak+s_right
                    ));
                }


                RecyclerView rv_list  = holder.getView(R.id.rv_list);
                // A null month list hides the list, while an empty one keeps it visible with no
                // rows. A fresh adapter is made on each bind and gets its data after it is
                // attached.
                if (item.getMonth_integral_bill_vos() != null ){
                    rv_list.setVisibility(View.VISIBLE);
                    rv_list.setLayoutManager(new LinearLayoutManager(MyAppLocation.getInstance(),RecyclerView.VERTICAL,false));
                    QuarterDialogAdapter quarterDialogAdapter = new QuarterDialogAdapter();
                    rv_list.setAdapter(quarterDialogAdapter);
                    quarterDialogAdapter.setmDatas(item.getMonth_integral_bill_vos());
                }else {
                    rv_list.setVisibility(View.GONE);
                }

                holder.getView(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mListener != null){
                            mListener.OnItemClickListener(1);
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
