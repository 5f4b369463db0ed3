/*
 * Renders one filter tab per FiltrateBean. onCreate inflates item_select_text into a MyHolder with
 * a title and an arrow image. onBind sets the title color and the arrow's visibility, direction
 * and image from the bean's flags.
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
import com.example.kirin.bean.FiltrateBean;

/**
 * 筛选条：选中的标题变红，filtrate 1 升序 / 2 降序 显示箭头
 */
public class FiltrateAdapter extends BaseRecyclerAdapter<FiltrateBean> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_text, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, FiltrateBean data) {
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            myHolder.tv_name.setText(data.getTitle());
            // Selected titles use tv_red; all others use tv_333.
            myHolder.tv_name.setTextColor(myHolder.itemView.getResources().getColor(data.isSelect() ? R.color.tv_red : R.color.tv_333));
            myHolder.img_select.setVisibility(data.isImgShow() ? View.VISIBLE : View.GONE);
            // A filtrate of 2 turns the arrow upside down; 0 and 1 keep it upright.
            myHolder.img_select.setRotation(data.getFiltrate() == 2 ? 180 : 0);
            // A filtrate of 0 shows the unselected image, and any other value, such as 1 or 2,
            // shows the selected one. An active sort is therefore highlighted whichever way its
            // arrow points.
            myHolder.img_select.setImageResource(data.getFiltrate() == 0 ? R.mipmap.shopping_trolley_unselected : R.mipmap.shopping_trolley_select);
        }
    }

    class MyHolder extends BaseRecyclerAdapter<FiltrateBean>.Holder {
        TextView tv_name;
        ImageView img_select;

        public MyHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            img_select = itemView.findViewById(R.id.img_select);
        }
    }
}
