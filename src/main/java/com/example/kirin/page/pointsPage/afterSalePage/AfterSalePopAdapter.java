/*
 * Lists express companies by name, with a selected or unselected icon taken from each bean's
 * isSelect flag; the selection lives in the beans, not in the adapter.
 */
package com.example.kirin.page.pointsPage.afterSalePage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.LogisticsResultBean;

/**
 * 物流公司单选列表
 */
public class AfterSalePopAdapter extends BaseRecyclerAdapter<LogisticsResultBean.DataBean.ExpressCompanyVosBean> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_text, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, LogisticsResultBean.DataBean.ExpressCompanyVosBean data) {
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            myHolder.tv_name.setText(data.getName());
            // The adapter only reflects the flags and never clears other beans' flags, so keeping
            // a single choice depends on whoever changes them.
            myHolder.img_select.setImageResource(data.isSelect() ? R.mipmap.shopping_trolley_select : R.mipmap.shopping_trolley_unselected);
        }
    }

    /**
     * Extends the base Holder so the base adapter can create and bind it.
     */
    class MyHolder extends BaseRecyclerAdapter<LogisticsResultBean.DataBean.ExpressCompanyVosBean>.Holder {
        TextView tv_name;
        ImageView img_select;

        public MyHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            img_select = itemView.findViewById(R.id.img_select);
        }
    }
}
