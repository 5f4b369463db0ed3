/*
 * Shows ticket entries as rows of adapter_ticket_list. Each row has an activity name and up to two
 * amount panels, left and right, each paired with its own text. A panel appears only when its
 * amount is set and not zero, and is hidden otherwise, so a recycled row never keeps a panel from
 * an earlier ticket.
 */
package com.example.kirin.page.commodityInfoPage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.TicketResultBean;

import java.math.BigDecimal;

public class TicketListAdapter extends BaseRecyclerAdapter<TicketResultBean> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the row takes the list's layout parameters
        // while the RecyclerView adds it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ticket_list, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, TicketResultBean bean) {
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).tv_activity_name.setText(bean.getActivity_name());

            // compareTo is used because BigDecimal.equals also compares scale, so 0.00 would not
            // equal ZERO. A null or zero amount hides this side, so a reused row shows no earlier
            // amount. Otherwise the amount prints with its scale, e.g. 12.50 gives "12.50元".
            if (bean.getMoney_left()!=null&&bean.getMoney_left().compareTo(BigDecimal.ZERO)!=0){
                ((MyHolder) holder).ll_left.setVisibility(View.VISIBLE);
                ((MyHolder) holder).tv_money_left.setText(bean.getMoney_left() +"元");
                ((MyHolder) holder).tv_str_left.setText(bean.getStr_left());
            } else {
                ((MyHolder) holder).ll_left.setVisibility(View.GONE);
            }

            // The right panel follows the same rule as the left: a null amount, or one equal to
            // zero in value such as 0.00, hides ll_right.
            if (bean.getMoney_right()!=null&&bean.getMoney_right().compareTo(BigDecimal.ZERO)!=0){
                ((MyHolder) holder).ll_right.setVisibility(View.VISIBLE);
                ((MyHolder) holder).tv_money_right.setText(bean.getMoney_right() +"元");
                ((MyHolder) holder).tv_str_right.setText(bean.getStr_right());
            } else {
                ((MyHolder) holder).ll_right.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Caches the name, the two amounts, the two texts and both panel layouts when the row is
     * created. Binding then needs no lookups, only setText and setVisibility calls.
     */
    class MyHolder extends Holder {
        private TextView tv_activity_name,tv_money_left,tv_money_right,tv_str_left,tv_str_right;
        LinearLayout ll_left , ll_right;

        public MyHolder(View itemView) {
            super(itemView);
            tv_activity_name = itemView.findViewById(R.id.tv_activity_name);
            tv_money_left = itemView.findViewById(R.id.tv_money_left);
            tv_money_right = itemView.findViewById(R.id.tv_money_right);
            ll_left = itemView.findViewById(R.id.ll_left);
            ll_right = itemView.findViewById(R.id.ll_right);
            tv_str_left = itemView.findViewById(R.id.tv_str_left);
            tv_str_right = itemView.findViewById(R.id.tv_str_right);
        }
    }
}
