/*
 * Shows one list of records in two modes chosen by type: mode 3 renders pending orders with a
 * select icon, order number, payment time and order price, and any other value renders balance
 * entries with a business type name, creation time and an optional amount. The caller sets the
 * mode and listener, loads rows with setmList and appends pages with addmList, and each change
 * redraws the whole list. getmList exposes the adapter's own list, which StickHeaderDecoration
 * reads to group rows by create_date.
 */
package com.example.kirin.page.limitPage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.bean.ListIouAccountResultBean;
import com.example.kirin.interfac.setOnItemClickListener;
import com.example.kirin.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 欠条列表：type 3 待还订单（可勾选），其他为额度流水
 */
public class RefundOrderAdapter extends RecyclerView.Adapter<RefundOrderAdapter.MyHolder> {
    private Context context;
    /**
     * Read on every bind, but setType does not refresh rows, so set it before loading data or rows
     * already shown keep their old layout.
     */
    private int type;
    private List<ListIouAccountResultBean.DataBean> mList = new ArrayList<>();
    private setOnItemClickListener mListener;

    public RefundOrderAdapter(Context context) {
        this.context = context;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setmListener(setOnItemClickListener mListener) {
        this.mListener = mListener;
    }

    public void setmList(List<ListIouAccountResultBean.DataBean> list) {
        // Copies the given list so later changes by the caller don't reach the adapter; the
        // argument must not be null.
        mList = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void addmList(List<ListIouAccountResultBean.DataBean> list) {
        // Appends to the adapter's own copy, so paging keeps earlier rows and positions stay
        // contiguous.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy: the caller and the header decoration see every change,
     * and edits made through it need a notify call before they show.
     */
    public List<ListIouAccountResultBean.DataBean> getmList() {
        return mList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_refund_order, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        ListIouAccountResultBean.DataBean bean = mList.get(position);
        if (type == 3) {
            holder.img_select.setVisibility(View.VISIBLE);
            holder.img_select.setImageResource(bean.isSelect() ? R.mipmap.shopping_trolley_select : R.mipmap.shopping_trolley_unselected);
            holder.tv_title.setText("订单编号：" + bean.getOrder_sn());
            holder.tv_time.setText(bean.getPayment_time());
            holder.tv_money.setText("¥" + StringUtil.moneyNeedTwo(bean.getOrder_price()));
        } else {
            holder.img_select.setVisibility(View.GONE);
            holder.tv_title.setText(bean.getBusi_type_name());
            holder.tv_time.setText(bean.getCreate_time());
            // A null amount leaves the money text empty instead of showing a bare currency sign.
            holder.tv_money.setText(bean.getOperation_amount() == null ? "" : "¥" + StringUtil.moneyNeedTwo(bean.getOperation_amount()));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // position is the index into getmList() at bind time, so the listener can look
                    // up the bean there.
                    mListener.OnItemClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView img_select;
        TextView tv_title, tv_time, tv_money;

        public MyHolder(View itemView) {
            super(itemView);
            img_select = itemView.findViewById(R.id.img_select);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_money = itemView.findViewById(R.id.tv_money);
        }
    }
}
