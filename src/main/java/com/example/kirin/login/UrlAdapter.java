/*
 * Lists server address strings as item_url rows, one per row, and puts each string into
 * tv_item_url unchanged.
 */
package com.example.kirin.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;

/**
 * 服务器地址列表，一行一个地址
 */
public class UrlAdapter extends BaseRecyclerAdapter<String> {
    /**
     * A single layout serves every row.
     */
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_url, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, String url) {
        // Holders of any other type are skipped, and the url is shown as given, with no trimming
        // or checking.
        if (viewHolder instanceof MyHolder) {
            ((MyHolder) viewHolder).tv_item_url.setText(url);
        }
    }

    class MyHolder extends Holder {
        TextView tv_item_url;
        public MyHolder(View itemView) {
            super(itemView);
            tv_item_url = itemView.findViewById(R.id.tv_item_url);
        }
    }
}
