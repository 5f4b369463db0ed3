/*
 * Lists tracking events, one row per DataListBean, each showing its description text and its
 * timestamp. onCreate inflates item_logistics into MyHolder, which caches both TextViews, and
 * onBind copies the two strings into them. Rows appear in the order of the list passed to
 * setmDatas.
 */
package com.example.kirin.page.pointsPage.logisticsPage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.ExpressResultBean;

/**
 * 物流轨迹
 */
public class LogisticsAdapter extends BaseRecyclerAdapter<ExpressResultBean.DataBean.DataListBean> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logistics, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, ExpressResultBean.DataBean.DataListBean data) {
        // Holders of other types are skipped, so those rows stay unbound.
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            myHolder.tv_context.setText(data.getContext());
            myHolder.tv_time.setText(data.getTime());
        }
    }

    class MyHolder extends BaseRecyclerAdapter<ExpressResultBean.DataBean.DataListBean>.Holder {
        TextView tv_context, tv_time;

        public MyHolder(View itemView) {
            super(itemView);
            tv_context = itemView.findViewById(R.id.tv_context);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
}
