/*
 * Binds scanned barcode rows into BaseRecyclerAdapter's list with the code, goods name and a
 * status, and reports delete taps to a listener set by the owner. The status text depends on the
 * row's enable_save flag and on the type set before binding.
 */
package com.example.kirin.page.scanPage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.ScanOutboundResultBean;
import com.example.kirin.interfac.setOnDeleteListener;
import com.example.kirin.util.StatusUtil;

/**
 * 扫码列表：条码、商品名、状态，右侧删除。type 3 入库，4 出库。
 */
public class ScanAdapter extends BaseRecyclerAdapter<ScanOutboundResultBean.DataBean> {
    private int type;
    private setOnDeleteListener onDeleteListener;

    public void setType(int type) {
        this.type = type;
    }

    public void setOnDeleteListener(setOnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scan_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, ScanOutboundResultBean.DataBean data) {
        if (viewHolder instanceof MyHolder) {
            MyHolder holder = (MyHolder) viewHolder;
            holder.tv_bar_code.setText(data.getScan_bar_code());
            holder.tv_goods_name.setText(data.getGoods_name());
            // 可提交的显示可入库/可出库，其他显示服务端的提示
            if (data.getEnable_save() == StatusUtil.CANPUSH) {
                holder.tv_state.setText(type == 3 ? "可入库" : "可出库");
            } else {
                holder.tv_state.setText(data.getCheck_msg());
            }
            // A new listener replaces the old one on each bind; it reports the position passed to
            // this bind, not one looked up at tap time.
            holder.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, delete taps do nothing.
                    if (onDeleteListener != null) {
                        onDeleteListener.OnDeleteListener(position);
                    }
                }
            });
        }
    }

    class MyHolder extends Holder {
        TextView tv_bar_code;
        TextView tv_goods_name;
        TextView tv_state;
        TextView tv_delete;

        public MyHolder(View itemView) {
            super(itemView);
            tv_bar_code = itemView.findViewById(R.id.tv_bar_code);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_state = itemView.findViewById(R.id.tv_state);
            tv_delete = itemView.findViewById(R.id.tv_delete);
        }
    }
}
