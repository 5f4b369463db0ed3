/*
 * Shows a grid of proof images. Each UpImageResultBean with a url shows that image and a delete
 * button, and a bean with no url shows a placeholder with no delete button. Taps on delete are
 * reported by position to the listener, which decides what to remove; this adapter changes no data
 * itself.
 */
package com.example.kirin.page.pointsPage.afterSalePage;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.UpImageResultBean;
import com.example.kirin.interfac.setOnDeleteListener;
import com.example.kirin.util.BindImageUtils;

/**
 * 凭证图片格子：没有 url 的一格是“添加”，其余可删除
 */
public class AfterSaleAdapter extends BaseRecyclerAdapter<UpImageResultBean> {
    /**
     * Optional; while it is null, taps on delete do nothing.
     */
    private setOnDeleteListener onDeleteListener;

    public void setOnDeleteListener(setOnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_after_sale_img, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int RealPosition, UpImageResultBean data) {
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            // isEmpty treats a null url and an empty one the same way.
            if (TextUtils.isEmpty(data.getUrl())) {
                // Without a url the delete button is hidden, so that cell can never be reported
                // for removal.
                myHolder.img_pic.setImageResource(R.mipmap.default_image);
                myHolder.img_delete.setVisibility(View.GONE);
            } else {
                BindImageUtils.displayImage(myHolder.img_pic, data.getUrl());
                myHolder.img_delete.setVisibility(View.VISIBLE);
            }
            // A new listener is set on every bind, replacing the one from the holder's previous
            // row, so a recycled view reports the row it now shows.
            myHolder.img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDeleteListener != null) {
                        // RealPosition is the value this row was bound with, captured when the
                        // listener was made.
                        onDeleteListener.OnDeleteListener(RealPosition);
                    }
                }
            });
        }
    }

    class MyHolder extends BaseRecyclerAdapter<UpImageResultBean>.Holder {
        ImageView img_pic, img_delete;

        public MyHolder(View itemView) {
            super(itemView);
            img_pic = itemView.findViewById(R.id.img_pic);
            img_delete = itemView.findViewById(R.id.img_delete);
        }
    }
}
