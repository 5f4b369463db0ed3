/*
 * Binds integral bill rows into the row layout that ConversionAdapter also uses, showing the
 * business type name, creation time and amount of each entry. The amount is converted to text; the
 * other two fields are shown as received.
 */
package com.example.kirin.page.integralPage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.IntegralBillInfoResultBean;

/**
 * 积分账单行：类型、时间、金额。
 */
public class IntegralAdapter extends BaseRecyclerAdapter<IntegralBillInfoResultBean.DataBean> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // This shares item_rebate_adapter with ConversionAdapter, so changes to that layout affect
        // both lists.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rebate_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, IntegralBillInfoResultBean.DataBean data) {
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            // The title slot shows the business type name rather than an item name.
            myHolder.tv_title.setText(data.getBusi_type_name());
            myHolder.tv_time.setText(data.getCreate_time());
            // String.valueOf turns the amount into text; if it is an int, passing it directly
            // would make setText look it up as a resource id.
            myHolder.tv_amount.setText(String.valueOf(data.getAmount()));
        }
    }

    class MyHolder extends Holder {
        TextView tv_title;
        TextView tv_time;
        TextView tv_amount;

        /**
         * Resolves all three text views once per holder, including tv_time, which
         * ConversionAdapter leaves unbound.
         */
        public MyHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_amount = itemView.findViewById(R.id.tv_amount);
        }
    }
}
