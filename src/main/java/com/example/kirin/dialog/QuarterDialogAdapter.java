/*
 * Turns monthly completion records into item_quarter_dialog rows, each showing the record's month
 * label and whether the target was met.
 */
package com.example.kirin.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.TaskCompleteInfoResultBean;

/**
 * 季度达标弹框中每个月的完成情况
 */
public class QuarterDialogAdapter extends BaseRecyclerAdapter<TaskCompleteInfoResultBean.DataBean.VosBean> {

    /**
     * Every row uses the same layout, whatever the viewType.
     */
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quarter_dialog, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, TaskCompleteInfoResultBean.DataBean.VosBean data) {
        // A holder of any other type is left untouched.
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            myHolder.tv_month.setText(data.getCal_pre_month());
            // Only a complete_flag of exactly 1 reads as met; any other value, such as 0 or 2,
            // shows as not met.
            myHolder.tv_state.setText(data.getComplete_flag() == 1 ? "已达标" : "未达标");
        }
    }

    /**
     * Looks up both text views once per holder, so binding only has to set text.
     */
    class MyHolder extends Holder {
        TextView tv_month;
        TextView tv_state;

        public MyHolder(View itemView) {
            super(itemView);
            tv_month = itemView.findViewById(R.id.tv_month);
            tv_state = itemView.findViewById(R.id.tv_state);
        }
    }
}
