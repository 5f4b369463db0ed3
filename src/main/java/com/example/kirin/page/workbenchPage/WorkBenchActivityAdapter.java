/*
 * Grid adapter for workbench activities, with one ImageView per cell. onBind sets the image width
 * from the item's precomputed dp value when there is one, then loads the item's home-page picture
 * into it with BindImageUtils.activityImage.
 */
package com.example.kirin.page.workbenchPage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.HomeActiveListResultBean;
import com.example.kirin.util.BindImageUtils;
import com.example.kirin.util.PublicUtils;

/**
 * 工作台活动格子：每格一张活动图，宽度取 getImgWidth 算好的 dp 值
 */
public class WorkBenchActivityAdapter extends BaseRecyclerAdapter<HomeActiveListResultBean.DataBean> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workbench_activity, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, HomeActiveListResultBean.DataBean data) {
        // A null item or a foreign holder type is skipped, so that cell keeps whatever it showed
        // before.
        if (viewHolder instanceof MyHolder && data != null) {
            MyHolder holder = (MyHolder) viewHolder;
            // With no width value, the image keeps the width already in its layout params.
            if (data.getImgWidth() != null) {
                ViewGroup.LayoutParams params = holder.img_activity.getLayoutParams();
                // The stored value is treated as dp and turned into pixels with the item view's
                // context, so one value gives the same size on screens of different density.
                params.width = PublicUtils.dip2px(holder.itemView.getContext(), data.getImgWidth());
                // The params must be set back on the view for the new width to trigger a relayout.
                holder.img_activity.setLayoutParams(params);
            }
            // The picture loads after the width change, so it is drawn at the new size.
            BindImageUtils.activityImage(holder.img_activity, data.getHome_page_pic());
        }
    }

    class MyHolder extends Holder {
        ImageView img_activity;

        public MyHolder(View itemView) {
            super(itemView);
            img_activity = itemView.findViewById(R.id.img_activity);
        }
    }
}
