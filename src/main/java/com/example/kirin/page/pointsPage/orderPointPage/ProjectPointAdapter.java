/*
 * Shows one card per seller, holding the shop name, the logo and a nested list of that seller's
 * SKUs. Each MyHolder creates its own OrderItemAdapter and inner RecyclerView once, when the row
 * is inflated. onBind only swaps the shop data and the inner list, so a recycled row reuses its
 * inner adapter.
 */
package com.example.kirin.page.pointsPage.orderPointPage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.SaleDetailResultBean;
import com.example.kirin.page.orderPage.OrderItemAdapter;
import com.example.kirin.util.BindImageUtils;

/**
 * 积分商品按店铺分组：店铺名 + 该店的商品
 */
public class ProjectPointAdapter extends BaseRecyclerAdapter<SaleDetailResultBean.DataBean> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_point, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, SaleDetailResultBean.DataBean data) {
        // Only MyHolder rows are filled; other holder types are left as they are.
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            myHolder.tv_seller_name.setText(data.getSeller_name());
            BindImageUtils.displayImage(myHolder.img_logo, data.getShop_logo());
            // 下单页给的是 sku_list，订单详情给的是 order_sku_list
            myHolder.adapter.setmDatas(data.getSku_list() != null ? data.getSku_list() : data.getOrder_sku_list());
        }
    }

    class MyHolder extends BaseRecyclerAdapter<SaleDetailResultBean.DataBean>.Holder {
        ImageView img_logo;
        TextView tv_seller_name;
        /**
         * Adapter for this row's nested list. It lives as long as the holder and receives a new
         * list on every bind.
         */
        OrderItemAdapter adapter;

        public MyHolder(View itemView) {
            super(itemView);
            img_logo = itemView.findViewById(R.id.img_logo);
            tv_seller_name = itemView.findViewById(R.id.tv_seller_name);
            RecyclerView rv_list = itemView.findViewById(R.id.rv_list);
            // Each inner list gets its own vertical LinearLayoutManager, because one layout
            // manager cannot be attached to two RecyclerViews.
            rv_list.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            adapter = new OrderItemAdapter();
            rv_list.setAdapter(adapter);
        }
    }
}
