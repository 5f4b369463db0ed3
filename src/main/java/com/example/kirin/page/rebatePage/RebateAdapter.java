/*
 * Binds bill rows into BaseRecyclerAdapter's list with a title, a second line and the amount. The
 * title and second line depend on the row's business type code and on the page type set by the
 * caller before binding.
 */
package com.example.kirin.page.rebatePage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.IntegralBillInfoResultBean;

/**
 * 返利/积分账单行。type -2 账单，-3 月结/季度补差；busi_type_code -1 为门店基金行（点开看详情）。
 */
public class RebateAdapter extends BaseRecyclerAdapter<IntegralBillInfoResultBean.DataBean> {
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rebate_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, IntegralBillInfoResultBean.DataBean data) {
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            // Code -1 rows ignore type and create_time: the title is the month plus a fixed fund
            // label, and the second line invites opening the details.
            if (data.getBusi_type_code() == -1) {
                myHolder.tv_title.setText(data.getCal_pre_month() + "门店基金");
                myHolder.tv_time.setText("查看详情");
            } else {
                // For type -3 the month value is prefixed to the business type name; other types
                // show the name alone.
                myHolder.tv_title.setText(type == -3 ? data.getCal_pre_month() + data.getBusi_type_name() : data.getBusi_type_name());
                myHolder.tv_time.setText(data.getCreate_time());
            }
            // String.valueOf shows the amount as stored, with no currency or decimal formatting.
            myHolder.tv_amount.setText(String.valueOf(data.getAmount()));
        }
    }

    class MyHolder extends Holder {
        TextView tv_title;
        TextView tv_time;
        TextView tv_amount;

        public MyHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_amount = itemView.findViewById(R.id.tv_amount);
        }
    }
}
