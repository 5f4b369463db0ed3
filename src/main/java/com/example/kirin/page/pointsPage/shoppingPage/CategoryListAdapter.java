/*
 * Fills a horizontal list of categories. onCreate inflates item_point_shop and wraps it in a
 * MyHolder, which looks up the image and name views once. onBind then loads the category image
 * through BindImageUtils and sets its name. ShopsListAdapter uses the same row layout, so both
 * lists share the same view ids.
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
import com.example.kirin.util.BindImageUtils;

/**
 * 热门分类（横向）
 */
public class CategoryListAdapter extends BaseRecyclerAdapter<PointShoppingResultBean.DataBean.CategoryListBean> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point_shop, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, PointShoppingResultBean.DataBean.CategoryListBean data) {
        // Only holders of this adapter's MyHolder type are bound; any other holder is left as it
        // is.
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            BindImageUtils.displayImage(myHolder.img_goods, data.getImage());
            myHolder.tv_name.setText(data.getName());
        }
    }

    class MyHolder extends BaseRecyclerAdapter<PointShoppingResultBean.DataBean.CategoryListBean>.Holder {
        ImageView img_goods;
        TextView tv_name;

        public MyHolder(View itemView) {
            super(itemView);
            img_goods = itemView.findViewById(R.id.img_goods);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
