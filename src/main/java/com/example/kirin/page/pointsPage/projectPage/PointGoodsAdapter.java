/*
 * Renders points-goods search results as rows showing a thumbnail, a name, a point cost and a
 * seller name. onCreate inflates item_shopping_two into MyHolder, which caches the four views, and
 * onBind fills them from a ListBean. Row clicks are not handled here: PointProjectActivity
 * registers its listener through the inherited setOnItemClickListener.
 */
package com.example.kirin.page.pointsPage.projectPage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.SearchGoodsResultBean;
import com.example.kirin.util.BindImageUtils;

/**
 * 积分商品搜索结果
 */
public class PointGoodsAdapter extends BaseRecyclerAdapter<SearchGoodsResultBean.DataBean.ListBean> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_two, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, SearchGoodsResultBean.DataBean.ListBean data) {
        // Only MyHolder rows are bound; other holder types keep their views unchanged.
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            BindImageUtils.displayImage(myHolder.img_goods, data.getThumbnail());
            myHolder.tv_name.setText(data.getGoods_name());
            // The point cost is concatenated with the unit text, so 500 shows as "500积分".
            myHolder.tv_point.setText(data.getExchange_point() + "积分");
            myHolder.tv_shop.setText(data.getSeller_name());
        }
    }

    /**
     * Caches the row's four views once, so each bind only sets their content.
     */
    class MyHolder extends BaseRecyclerAdapter<SearchGoodsResultBean.DataBean.ListBean>.Holder {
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
