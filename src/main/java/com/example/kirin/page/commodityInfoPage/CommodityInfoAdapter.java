/*
 * Shows specification rows in item_commodity_spec, each pairing a spec name with its value from a
 * SpecListBean.
 */
package com.example.kirin.page.commodityInfoPage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.GoodsSkuDetailResultBean;

/**
 * 选择型号弹窗里的规格行：规格名和规格值
 */
public class CommodityInfoAdapter extends BaseRecyclerAdapter<GoodsSkuDetailResultBean.DataBean.SpecListBean> {

    /**
     * Every viewType uses the same row layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodity_spec, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, GoodsSkuDetailResultBean.DataBean.SpecListBean data) {
        // A null spec item leaves the recycled row showing whatever it was last bound with.
        if (viewHolder instanceof MyHolder && data != null) {
            ((MyHolder) viewHolder).tv_spec_name.setText(data.getSpec_name());
            ((MyHolder) viewHolder).tv_spec_value.setText(data.getSpec_value());
        }
    }

    /**
     * Looks up both text views once per holder, so binding only sets text.
     */
    class MyHolder extends Holder {
        TextView tv_spec_name;
        TextView tv_spec_value;

        public MyHolder(View itemView) {
            super(itemView);
            tv_spec_name = itemView.findViewById(R.id.tv_spec_name);
            tv_spec_value = itemView.findViewById(R.id.tv_spec_value);
        }
    }
}
