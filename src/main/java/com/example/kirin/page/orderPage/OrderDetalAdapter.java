/*
 * Renders the products of an order detail, one OrderSkuListBean per row, into item_order_sku rows
 * showing image, name, price and quantity. The base adapter calls the overridden onCreate and
 * onBind, passing each row's bean to onBind.
 */
package com.example.kirin.page.orderPage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.OrdersDetailResultBean;
import com.example.kirin.util.BindImageUtils;
import com.example.kirin.util.StringUtil;

/**
 * 订单详情的商品列表
 */
public class OrderDetalAdapter extends BaseRecyclerAdapter<OrdersDetailResultBean.DataBean.OrderSkuListBean> {
    /**
     * 打开列表的页面名
     */
    private String form;

    public void setForm(String form) {
        this.form = form;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_sku, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, OrdersDetailResultBean.DataBean.OrderSkuListBean data) {
        // Only holders created by onCreate are filled; any other holder type is left as is.
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            BindImageUtils.displayImage(myHolder.img_goods, data.getGoods_image());
            myHolder.tv_name.setText(data.getName());
            // The price is the currency sign followed by StringUtil.moneyNeedTwo's output for
            // purchase_price.
            myHolder.tv_price.setText("¥" + StringUtil.moneyNeedTwo(data.getPurchase_price()));
            // Quantity is shown with an x prefix, so a num of 2 reads "x2".
            myHolder.tv_num.setText("x" + data.getNum());
        }
    }

    /**
     * Extends the base adapter's Holder so the base adapter can create and bind it.
     */
    class MyHolder extends BaseRecyclerAdapter<OrdersDetailResultBean.DataBean.OrderSkuListBean>.Holder {
        ImageView img_goods;
        TextView tv_name, tv_price, tv_num;

        public MyHolder(View itemView) {
            super(itemView);
            img_goods = itemView.findViewById(R.id.img_goods);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_num = itemView.findViewById(R.id.tv_num);
        }
    }
}
