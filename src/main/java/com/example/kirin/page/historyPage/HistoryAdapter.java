/*
 * Renders one history batch per row: creation time, total count, a nested list of goods, and an
 * inbound or outbound label whose colour and icon depend on scan_type and state. Each holder
 * builds its own HistoryItemAdapter once, and onBind replaces that nested adapter's data and click
 * listener with the current batch's. Tapping any goods line then opens the batch's inbound or
 * outbound detail screen by batch_no. The context saved in onCreate is used by the holder's layout
 * manager, the colour lookups and the click intents.
 */
package com.example.kirin.page.historyPage;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.HistoryQueryResultBean;
import com.example.kirin.page.scanPage.inStorePage.InStoreActivity;
import com.example.kirin.page.scanPage.outStorePage.OutOrderDetailActivity;

public class HistoryAdapter extends BaseRecyclerAdapter<HistoryQueryResultBean.DataBean> {
    /**
     * Set from the parent on every onCreate, just before the holder that reads it is constructed,
     * so it is never read before it is first assigned.
     */
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_in_history, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, HistoryQueryResultBean.DataBean data) {
        if (viewHolder instanceof MyHolder) {
            MyHolder holder = (MyHolder) viewHolder;
            holder.tv_time.setText(data.getCreate_datetime());
            holder.tv_total.setText("共计：" + data.getTotal_num() + "条");
            // The cast holds because MyHolder always installs a HistoryItemAdapter. Reusing it on
            // rebind replaces its data and listener instead of stacking new ones.
            HistoryItemAdapter adapter = (HistoryItemAdapter) holder.rv_list.getAdapter();
            adapter.setmDatas(data.getGmodes());
            // Only scan_type 3 is shown as inbound; every other value takes the outbound branch.
            if (data.getScan_type() == 3) {
                holder.img_code.setVisibility(View.GONE);
                holder.img_color.setBackgroundColor(context.getResources().getColor(R.color.base_color));
                holder.tv_name.setText("入库");
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, Object o) {
                        // The listener captures this bind's batch, so after the holder is recycled
                        // the new listener opens the newly bound batch and not the old one.
                        context.startActivity(new Intent(context, InStoreActivity.class).putExtra("form", "HistoryFragment").putExtra("batch_no", data.getBatch_no()));
                    }
                });
            } else {
                // The icon is made visible again because a recycled holder may have hidden it
                // while showing an inbound batch.
                holder.img_code.setVisibility(View.VISIBLE);
                // For a state outside 0 to 3 no image is set here, so the icon keeps whatever
                // image this view showed on its previous bind.
                if (data.getState() == 0) {
                    holder.img_code.setImageResource(R.mipmap.outbound_unclaimed_failure);
                } else if (data.getState() == 1) {
                    holder.img_code.setImageResource(R.mipmap.outbound_not_receive);
                } else if (data.getState() == 2) {
                    holder.img_code.setImageResource(R.mipmap.outbound_receive);
                } else if (data.getState() == 3) {
                    holder.img_code.setImageResource(R.mipmap.outbound_qlb_no);
                }
                holder.img_color.setBackgroundColor(context.getResources().getColor(R.color.tv_004EA2));
                holder.tv_name.setText("出库");
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, Object o) {
                        context.startActivity(new Intent(context, OutOrderDetailActivity.class).putExtra("form", "HistoryFragment").putExtra("batch_no", data.getBatch_no()));
                    }
                });
            }
        }
    }

    /**
     * Caches the row's views and sets up the nested goods list once per holder rather than on
     * every bind.
     */
    class MyHolder extends Holder {
        TextView tv_time;
        TextView tv_total;
        TextView tv_name;
        RecyclerView rv_list;
        HistoryItemAdapter adapter;
        ImageView img_code;
        ImageView img_color;

        public MyHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_total = itemView.findViewById(R.id.tv_total);
            tv_name = itemView.findViewById(R.id.tv_name);
            rv_list = itemView.findViewById(R.id.rv_list);
            img_code = itemView.findViewById(R.id.img_code);
            img_color = itemView.findViewById(R.id.img_color);
            // Uses the context field that onCreate assigned just before constructing this holder.
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            rv_list.setLayoutManager(manager);
            adapter = new HistoryItemAdapter();
            rv_list.setAdapter(adapter);
        }
    }
}
