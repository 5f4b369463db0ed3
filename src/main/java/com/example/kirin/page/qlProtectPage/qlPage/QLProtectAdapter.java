/*
 * Draws one row per protection record. onCreate inflates adapter_item_ql_protect into a MyHolder
 * with five text views, and onBind fills them from an InstanceResultBean.DataBean. The first line
 * depends on search_type, which the owning list sets through setSearch_type.
 */
package com.example.kirin.page.qlProtectPage.qlPage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.InstanceResultBean;

/**
 * 麒麟保列表。search_type 1（待领取）按出库单号显示，其他按条码显示。
 */
public class QLProtectAdapter extends BaseRecyclerAdapter<InstanceResultBean.DataBean> {
    /**
     * Defaults to 0, so rows show the bar code until setSearch_type(1) is called. Set it before
     * data is bound, because a change only affects rows bound afterwards.
     */
    private int search_type;

    public void setSearch_type(int search_type) {
        this.search_type = search_type;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_ql_protect, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, InstanceResultBean.DataBean data) {
        if (viewHolder instanceof MyHolder) {
            MyHolder holder = (MyHolder) viewHolder;
            // Type 1 rows show the batch number after 出库单号：; every other value shows the bar code
            // after 条码：.
            if (search_type == 1) {
                holder.tv_code.setText("出库单号：" + data.getBatch_no());
            } else {
                holder.tv_code.setText("条码：" + data.getBar_code());
            }
            holder.tv_goods_name.setText(data.getGoods_name());
            // The name and phone share one line, separated by two spaces.
            holder.tv_cust_name.setText(data.getCust_name() + "  " + data.getPhone());
            holder.tv_car_num.setText(data.getCar_num());
            holder.tv_create_datetime.setText(data.getCreate_datetime());
        }
    }

    class MyHolder extends Holder {
        TextView tv_code;
        TextView tv_goods_name;
        TextView tv_cust_name;
        TextView tv_car_num;
        TextView tv_create_datetime;

        public MyHolder(View itemView) {
            super(itemView);
            tv_code = itemView.findViewById(R.id.tv_code);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_cust_name = itemView.findViewById(R.id.tv_cust_name);
            tv_car_num = itemView.findViewById(R.id.tv_car_num);
            tv_create_datetime = itemView.findViewById(R.id.tv_create_datetime);
        }
    }
}
