/*
 * Binds shop fund application records to rows showing the month, status, shop type, money per item
 * and score. The status code is turned into display text by PublicUtils.getFundString; the other
 * fields are shown as received, and the money gets a yuan-per-item suffix.
 */
package com.example.kirin.page.fundPage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.ListShopFundResultBean;
import com.example.kirin.util.PublicUtils;

/**
 * 门店基金申请记录
 */
public class FundApplicationAdapter extends BaseRecyclerAdapter<ListShopFundResultBean.DataBean> {
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_item_fund_application, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int i, ListShopFundResultBean.DataBean data) {
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            myHolder.tv_pre_month.setText(data.getPre_month());
            // The raw status code is never shown; getFundString supplies the text for it.
            myHolder.tv_apply_status.setText(PublicUtils.getFundString(data.getApply_status()));
            myHolder.tv_shop_type_name.setText(data.getShop_type_name());
            // The money is concatenated with the 元/条 unit, so 5 shows as 5元/条.
            myHolder.tv_fund_money.setText(data.getFund_money() + "元/条");
            // String.valueOf matters if the score is an int: TextView.setText(int) would treat the
            // number as a string resource id and throw when no such resource exists.
            myHolder.tv_score.setText(String.valueOf(data.getScore()));
        }
    }

    class MyHolder extends Holder {
        TextView tv_pre_month, tv_apply_status, tv_shop_type_name, tv_fund_money, tv_score;

        /**
         * Resolves the five text views once per holder so onBind only assigns text.
         */
        public MyHolder(View itemView) {
            super(itemView);
            tv_pre_month = itemView.findViewById(R.id.tv_pre_month);
            tv_apply_status = itemView.findViewById(R.id.tv_apply_status);
            tv_shop_type_name = itemView.findViewById(R.id.tv_shop_type_name);
            tv_fund_money = itemView.findViewById(R.id.tv_fund_money);
            tv_score = itemView.findViewById(R.id.tv_score);
        }
    }
}
