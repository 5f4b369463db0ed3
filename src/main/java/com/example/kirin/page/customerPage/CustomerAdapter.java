/*
 * Binds customer rows, showing the name, phone number and car code of each
 * CustomerResultBean.DataBean exactly as the bean returns them. CustomerActivity supplies the list
 * and registers the item click listener through the base adapter.
 */
package com.example.kirin.page.customerPage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.CustomerResultBean;

/**
 * 客户列表：姓名、手机号、车牌。
 */
public class CustomerAdapter extends BaseRecyclerAdapter<CustomerResultBean.DataBean> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // attachToRoot is false; RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, CustomerResultBean.DataBean data) {
        // Only holders created by onCreate are filled; any other holder type is skipped.
        if (viewHolder instanceof MyHolder) {
            MyHolder holder = (MyHolder) viewHolder;
            // All three fields are written on every bind, so a recycled holder never keeps the
            // previous customer's values.
            holder.tv_name.setText(data.getSuser_name());
            holder.tv_phone.setText(data.getSuser_phone());
            holder.tv_car_code.setText(data.getSuser_car_code());
        }
    }

    class MyHolder extends Holder {
        TextView tv_name;
        TextView tv_phone;
        TextView tv_car_code;

        /**
         * Resolves the three text views once when the holder is created, so onBind only sets text.
         */
        public MyHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_car_code = itemView.findViewById(R.id.tv_car_code);
        }
    }
}
