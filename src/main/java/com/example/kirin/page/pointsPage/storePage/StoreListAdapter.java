/*
 * Draws the rows of the shop list. onCreate inflates item_point_store into a MyHolder that finds
 * the logo, name and address views once. onBind copies shop_logo, shop_name and shop_add from a
 * ListBean into them. PointStoreFragment fills it with the shopList result and reads rows back
 * through getmDatas when one is tapped.
 */
package com.example.kirin.page.pointsPage.storePage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.ShopListResultBean;
import com.example.kirin.util.BindImageUtils;

/**
 * 店铺列表
 */
public class StoreListAdapter extends BaseRecyclerAdapter<ShopListResultBean.DataBean.ListBean> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point_store, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, ShopListResultBean.DataBean.ListBean data) {
        // Holders of any other type are skipped without binding.
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            // The logo is loaded into img_goods, the image view of item_point_store.
            BindImageUtils.displayImage(myHolder.img_goods, data.getShop_logo());
            myHolder.tv_name.setText(data.getShop_name());
            myHolder.tv_add.setText(data.getShop_add());
        }
    }

    class MyHolder extends BaseRecyclerAdapter<ShopListResultBean.DataBean.ListBean>.Holder {
        ImageView img_goods;
        TextView tv_name, tv_add;

        public MyHolder(View itemView) {
            super(itemView);
            img_goods = itemView.findViewById(R.id.img_goods);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_add = itemView.findViewById(R.id.tv_add);
        }
    }
}
