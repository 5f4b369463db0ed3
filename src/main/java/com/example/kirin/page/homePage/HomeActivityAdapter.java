/*
 * Binds the two-column grid of activity tiles at the head of the mall page, each showing an
 * activity picture and name. The picture is loaded through BindImageUtils.activityImage and the
 * name is set as received.
 */
package com.example.kirin.page.homePage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.ActivePageListResultBean;
import com.example.kirin.util.BindImageUtils;

/**
 * 商城头部活动格子（两列）：活动图和活动名
 */
public class HomeActivityAdapter extends BaseRecyclerAdapter<ActivePageListResultBean.DataBean> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // attachToRoot is false; RecyclerView adds the tile itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_activity, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, ActivePageListResultBean.DataBean data) {
        // A null entry is skipped, so its holder's views keep whatever they showed before, which
        // is the previous item's picture and name if the holder was recycled.
        if (viewHolder instanceof MyHolder && data != null) {
            MyHolder holder = (MyHolder) viewHolder;
            // Image loading and any placeholder behaviour are left to
            // BindImageUtils.activityImage.
            BindImageUtils.activityImage(holder.img_activity, data.getActivity_pic());
            holder.tv_activity_name.setText(data.getActivity_name());
        }
    }

    class MyHolder extends Holder {
        ImageView img_activity;
        TextView tv_activity_name;

        /**
         * Resolves the image and name views once when the holder is created.
         */
        public MyHolder(View itemView) {
            super(itemView);
            img_activity = itemView.findViewById(R.id.img_activity);
            tv_activity_name = itemView.findViewById(R.id.tv_activity_name);
        }
    }
}
