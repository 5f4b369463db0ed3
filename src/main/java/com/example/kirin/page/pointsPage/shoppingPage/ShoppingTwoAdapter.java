/*
 * Shows the goods list of the point mall home page. onCreate inflates item_shopping_two into a
 * MyHolder holding the image, name, points and shop views, and onBind fills them from a
 * GoodsListBean. Tapping the shop name calls the listener set through setOnClickListener with the
 * row position. Only the position is passed, so the receiver must look the item up itself.
 */
package com.example.kirin.page.pointsPage.shoppingPage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.PointShoppingResultBean;
import com.example.kirin.interfac.setOnClickListener;
import com.example.kirin.util.BindImageUtils;

/**
 * 积分商城首页商品列表；点击店铺名通过 setOnClickListener 回调位置
 */
public class ShoppingTwoAdapter extends BaseRecyclerAdapter<PointShoppingResultBean.DataBean.GoodsListBean> {
    /**
     * Null until setOnClickListener is called; shop-name taps are ignored while it is null.
     */
    private setOnClickListener onClickListener;

    public void setOnClickListener(setOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_two, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int RealPosition, PointShoppingResultBean.DataBean.GoodsListBean data) {
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            BindImageUtils.displayImage(myHolder.img_goods, data.getThumbnail());
            myHolder.tv_name.setText(data.getGoods_name());
            // Appends 积分 to the exchange points, so 50 becomes "50积分".
            myHolder.tv_point.setText(data.getExchange_point() + "积分");
            myHolder.tv_shop.setText(data.getSeller_name());
            // A new listener is set on every bind and replaces the one from the row's previous
            // item, so a reused row reports the position it was last bound to.
            myHolder.tv_shop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.OnClickListener(RealPosition);
                    }
                }
            });
        }
    }

    class MyHolder extends BaseRecyclerAdapter<PointShoppingResultBean.DataBean.GoodsListBean>.Holder {
        ImageView img_goods;
        TextView tv_name, tv_point, tv_shop;

        public MyHolder(View itemView) {
            super(itemView);
            img_goods = itemView.findViewById(R.id.img_goods);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_point = itemView.findViewById(R.id.tv_point);
            tv_shop = itemView.findViewById(R.id.tv_shop);
        }
    }
}
