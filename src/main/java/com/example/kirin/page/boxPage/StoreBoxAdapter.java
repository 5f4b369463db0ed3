/*
 * Shows rows of a name, a count and a surcharge amount in item_store_box, listed either per blind
 * box or per order depending on type. Position 0 is drawn as the column header and its data is
 * ignored. Only type 1 rows report clicks, passing their position through the setOnClickListener
 * callback. Call setType before binding, because every row reads it.
 */
package com.example.kirin.page.boxPage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.ElevenGoodsResultBean;
import com.example.kirin.interfac.setOnClickListener;

/**
 * 盲盒列表（type 1）或单个盲盒的订单（type 2）。第0行是空占位，显示为列标题。
 */
public class StoreBoxAdapter extends BaseRecyclerAdapter<ElevenGoodsResultBean.DataBeanX.ListBean> {
    /**
     * 1 for the box list, any other value for an order list. It chooses both the header text and
     * the field that fills tv_name.
     */
    private int type;
    private setOnClickListener listener;

    public void setType(int type) {
        this.type = type;
    }

    public void setOnClickListener(setOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_box, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int RealPosition, ElevenGoodsResultBean.DataBeanX.ListBean data) {
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            // This is the header row: the item at position 0 is never shown, so the list must hold
            // a placeholder there.
            if (RealPosition == 0) {
                myHolder.tv_name.setText(type == 1 ? "盲盒" : "订单号");
                myHolder.tv_num.setText("条数");
                myHolder.tv_amount.setText("补差金额(元)");
                // The listener is cleared because holders are recycled, and this one may still
                // carry a listener from a data row.
                myHolder.itemView.setOnClickListener(null);
                return;
            }
            myHolder.tv_name.setText(type == 1 ? data.getGoods_name() : data.getSpu_snX());
            myHolder.tv_num.setText(String.valueOf(data.getNumX()));
            myHolder.tv_amount.setText(String.valueOf(data.getTotal_cpa_add_amountX()));
            // 只有盲盒列表的行能点开该盲盒的订单
            if (type == 1) {
                myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The position counts the header row, so it indexes the same list that
                            // holds the placeholder at 0.
                            listener.OnClickListener(RealPosition);
                        }
                    }
                });
            } else {
                // Cleared so that a recycled holder from a type 1 row does not stay clickable.
                myHolder.itemView.setOnClickListener(null);
            }
        }
    }

    /**
     * Looks up the three text views once per holder, so binding only sets text.
     */
    class MyHolder extends Holder {
        TextView tv_name;
        TextView tv_num;
        TextView tv_amount;

        public MyHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_amount = itemView.findViewById(R.id.tv_amount);
        }
    }
}
