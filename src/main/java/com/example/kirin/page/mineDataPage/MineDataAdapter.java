/*
 * Binds UserInfoBean rows from the base adapter to a name and a picture view, and shows the
 * picture only for rows past the text rows counted by the title array.
 */
package com.example.kirin.page.mineDataPage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.UserInfoBean;

/**
 * 我的资料：前 title.length 行是文字项（第0行为分组标题），其后是图片项。
 */
public class MineDataAdapter extends BaseRecyclerAdapter<UserInfoBean> {
    /**
     * Starts empty, so until setTitle is called every row shows its picture; it must not be set to
     * null because bind reads its length.
     */
    private String[] title = new String[0];
    private String[] picture = new String[0];

    public void setTitle(String[] title) {
        // Replaces the array and redraws, since a new length moves the boundary between text and
        // picture rows.
        this.title = title;
        notifyDataSetChanged();
    }

    public void setPicture(String[] picture) {
        this.picture = picture;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_data, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, UserInfoBean data) {
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            myHolder.tv_name.setText(data.getName());
            // 图片项在文字项之后
            myHolder.img_picture.setVisibility(RealPosition >= title.length ? View.VISIBLE : View.GONE);
        }
    }

    class MyHolder extends Holder {
        TextView tv_name;
        ImageView img_picture;

        public MyHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            img_picture = itemView.findViewById(R.id.img_picture);
        }
    }
}
