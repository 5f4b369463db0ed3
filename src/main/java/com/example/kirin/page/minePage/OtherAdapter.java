/*
 * Shows the "other" entries as an icon over a title. Taps on a row are reported to a listener that
 * the owner sets through setOnDeleteListener.
 */
package com.example.kirin.page.minePage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.MineMoneyBean;
import com.example.kirin.interfac.setOnDeleteListener;

public class OtherAdapter extends BaseRecyclerAdapter<MineMoneyBean> {
    /**
     * Null until set; while it is null, row taps are ignored.
     */
    private setOnDeleteListener onClickListener;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int ViewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_mine_other, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder RealHolder, int RealPosition, MineMoneyBean Data) {
        if (RealHolder instanceof MyHolder) {
            ((MyHolder) RealHolder).tv_item_top.setImageResource(Data.getImgId());
            ((MyHolder) RealHolder).tv_item_bottom.setText(Data.getTitle());

            ((MyHolder) RealHolder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.OnDeleteListener(RealPosition);
                    }
                }
            });


        }
    }

    /**
     * Can be called at any time. Rows that are already bound read this field when clicked, so they
     * pick up the new listener.
     */
    public void setOnDeleteListener(setOnDeleteListener listener) {
        onClickListener = listener;
    }

    class MyHolder extends Holder {
        ImageView tv_item_top;
        TextView tv_item_bottom;

        public MyHolder(View itemView) {
            super(itemView);
            tv_item_top = itemView.findViewById(R.id.tv_item_top);
            tv_item_bottom = itemView.findViewById(R.id.tv_item_bottom);

        }
    }

}
