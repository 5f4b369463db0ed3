/*
 * Binds goods rows from a stock detail: name, count and a multi-line block of barcodes. The type
 * string chosen by the caller picks which barcode list of the row is read and how each line is
 * written.
 */
package com.example.kirin.page.scanPage.inStorePage;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.ScannerSubmitResultBean;

/**
 * 出入库详情的商品列表：商品名、数量和条码。type 为空（出库详情）列 bar_codes，
 * 否则（入库详情）列带订单号的 bar_code_with_sn。
 */
public class InStoreAdapter extends BaseRecyclerAdapter<ScannerSubmitResultBean.DataBean.GmodesBean> {
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_in_store_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, ScannerSubmitResultBean.DataBean.GmodesBean data) {
        if (viewHolder instanceof MyHolder) {
            MyHolder holder = (MyHolder) viewHolder;
            holder.tv_name.setText(data.getGoods_name());
            holder.tv_number.setText(data.getGoods_num() + "条");
            // Lines are built into one string, one barcode per line.
            StringBuilder codes = new StringBuilder();
            if (TextUtils.isEmpty(type)) {
                if (data.getBar_codes() != null) {
                    for (ScannerSubmitResultBean.DataBean.GmodesBean.BarCodesBean bean : data.getBar_codes()) {
                        // Code and message are separated by two spaces; an empty message leaves
                        // just the code and those spaces on the line.
                        codes.append(bean.getBar_code()).append("  ").append(TextUtils.isEmpty(bean.getMsg()) ? "" : bean.getMsg()).append("\n");
                    }
                }
            } else if (data.getBar_code_with_sn() != null) {
                // In this branch a null bar_code_with_sn leaves the block empty; bar_codes is not
                // read.
                for (ScannerSubmitResultBean.DataBean.GmodesBean.BarCodeWithSnBean bean : data.getBar_code_with_sn()) {
                    codes.append(bean.getBar_code()).append("  订单号：").append(bean.getOrder_sn()).append("\n");
                }
            }
            // trim works on the whole text, so it drops only the final newline and trailing
            // spaces: two codes give two lines with no blank line after them.
            holder.tv_bar_codes.setText(codes.toString().trim());
        }
    }

    class MyHolder extends Holder {
        TextView tv_name;
        TextView tv_number;
        TextView tv_bar_codes;

        public MyHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_number = itemView.findViewById(R.id.tv_number);
            tv_bar_codes = itemView.findViewById(R.id.tv_bar_codes);
        }
    }
}
