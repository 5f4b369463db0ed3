/*
 * Binds exchange goods into the row layout that IntegralAdapter also uses, filling only a title
 * and a yuan-prefixed price. The list itself and any click handling come from BaseRecyclerAdapter
 * and ConversionActivity.
 */
package com.example.kirin.page.conversionPage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.PromotionsGoodsListResultBean;

/**
 * 兑换商品行：名称、价格
 */
public class ConversionAdapter extends BaseRecyclerAdapter<PromotionsGoodsListResultBean.DataBeanX.DataBean> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rebate_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, PromotionsGoodsListResultBean.DataBeanX.DataBean data) {
        // Only holders built by onCreate pass this check; any other holder is left unbound.
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            myHolder.tv_title.setText(data.getGoods_name());
            // The price is concatenated after ¥ with no formatting, so a price of 12.5 shows as
            // ¥12.5.
            myHolder.tv_amount.setText("¥" + data.getPrice());
        }
    }

    class MyHolder extends Holder {
        TextView tv_title;
        TextView tv_amount;

        /**
         * Looks up the two views once per holder so binds do not search the tree again; other
         * views in the shared layout keep their layout defaults.
         */
        public MyHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_amount = itemView.findViewById(R.id.tv_amount);
        }
    }
}
