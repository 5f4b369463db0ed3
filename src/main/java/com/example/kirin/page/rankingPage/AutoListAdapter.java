/*
 * Shows date and inbound-count rows for one ranking entry's records, and turns the list into an
 * endless loop when there are more rows than fit. getItemCount then reports Integer.MAX_VALUE, and
 * onBindViewHolder maps each huge position back into the list with a modulo.
 */
package com.example.kirin.page.rankingPage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.bean.RankingResultBean;

import java.util.List;

/**
 * 前三名的入库记录，条数多于 6-type 时循环滚动。
 */
public class AutoListAdapter extends RecyclerView.Adapter<AutoListAdapter.MyHolder> {
    private List<RankingResultBean.DataBean.ShopScanRecordVolistBean.RecordVolistBean> list;
    private int type;

    public AutoListAdapter(List<RankingResultBean.DataBean.ShopScanRecordVolistBean.RecordVolistBean> list, int type) {
        this.list = list;
        this.type = type;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_auto, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // With 8 records, position 10 shows record 2. An empty list reports 0 items, so this line
        // is never reached with a zero divisor.
        RankingResultBean.DataBean.ShopScanRecordVolistBean.RecordVolistBean data = list.get(position % list.size());
        holder.tv_report_date.setText(data.getReport_date());
        holder.tv_scan_in.setText("入库" + data.getScan_in() + "条");
    }

    /**
     * With type 1 the threshold is 5, so 5 records show as a plain list and 6 records loop.
     */
    @Override
    public int getItemCount() {
        // 滚动时无限循环
        return list.size() > (6 - type) ? Integer.MAX_VALUE : list.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_report_date;
        TextView tv_scan_in;

        MyHolder(View itemView) {
            super(itemView);
            tv_report_date = itemView.findViewById(R.id.tv_report_date);
            tv_scan_in = itemView.findViewById(R.id.tv_scan_in);
        }
    }
}
