/*
 * Lists the goods in one history batch, one row per entry showing its name and count followed by
 * 条. HistoryAdapter creates one of these for each batch row and supplies the goods through
 * setmDatas.
 */
package com.example.kirin.page.historyPage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.HistoryQueryResultBean;

public class HistoryItemAdapter extends BaseRecyclerAdapter<HistoryQueryResultBean.DataBean.GmodesBean> {
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_item_adapter, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, HistoryQueryResultBean.DataBean.GmodesBean gmodesBean) {
        if (viewHolder instanceof MyHolder) {
            MyHolder holder = (MyHolder) viewHolder;
            holder.tv_name.setText(gmodesBean.getGoods_name());
            // Concatenating the count into a String makes setText show the number as text; an int
            // passed on its own would be taken as a resource id.
            holder.tv_number.setText(gmodesBean.getGoods_num() + "条");
        }
    }

    class MyHolder extends Holder {
        TextView tv_name;
        TextView tv_number;
        public MyHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_number = itemView.findViewById(R.id.tv_number);
        }
    }
}
