/*
 * Shows each entry of a money summary as an amount over a title, formatting the amount according
 * to the user's member type. onCreate keeps the parent's context so that onBind, which receives no
 * parent, can read a string resource.
 */
package com.example.kirin.page.minePage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.MineMoneyBean;
import com.example.kirin.util.PublicUtils;
import com.example.kirin.util.UserTypeUtil;

public class MoneyAdapter extends BaseRecyclerAdapter<MineMoneyBean> {

    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int ViewType) {
        // Saved here because onBind needs a context for getText and receives none itself.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_mine_money, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder RealHolder, int RealPosition, MineMoneyBean Data) {
        if (RealHolder instanceof MyHolder) {
            ((MyHolder) RealHolder).tv_item_bottom.setText(Data.getTitle());

            // For a sub-member the amount is written first. At positions 0, 2, 6 and 7 only, it is
            // then replaced with the eyesClose string, so those cells hide their amounts; position
            // 1, for example, keeps its formatted number.
            if (UserTypeUtil.getSubMember()) {
                ((MyHolder) RealHolder).tv_item_top.setText(PublicUtils.getBigDecimalToString(Data.getMoney()));
                if (RealPosition == 0 || RealPosition == 2 || RealPosition == 6 || RealPosition == 7) {
                    ((MyHolder) RealHolder).tv_item_top.setText(context.getResources().getText(R.string.eyesClose));
                }
            } else {
                // Other users get the plain formatted amount, except for the entry titled "可用欠条",
                // which dealDouble writes into the view itself.
                if (Data.getTitle().equals("可用欠条")) {
                    PublicUtils.dealDouble(((MyHolder) RealHolder).tv_item_top, Data.getMoney());
                } else {
                    ((MyHolder) RealHolder).tv_item_top.setText(PublicUtils.getBigDecimalToString(Data.getMoney()));
                }
            }

        }
    }

    class MyHolder extends Holder {
        TextView tv_item_top;
        TextView tv_item_bottom;

        public MyHolder(View itemView) {
            super(itemView);
            tv_item_top = itemView.findViewById(R.id.tv_item_top);
            tv_item_bottom = itemView.findViewById(R.id.tv_item_bottom);

        }
    }
}
