/*
 * Shows a goods SKU's issued coupons as rows of item_coupon_list. Each row has an amount, a title
 * and a background picked by the coupon's issue type.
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
import com.example.kirin.bean.GoodsSkuDetailResultBean;

public class CouponListAdapter extends BaseRecyclerAdapter<GoodsSkuDetailResultBean.DataBean.CouponIssueVolistBean> {
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_list, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, GoodsSkuDetailResultBean.DataBean.CouponIssueVolistBean bean) {
        // Rows not built by onCreate are left untouched.
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            // Sets the default amount text for every type; type 5 overwrites it below.
            myHolder.tv_issue_amount.setText("¥"+bean.getIssue_amount());
            if (bean.getIssue_type()==3){//代金券
                myHolder.ll_issue_back.setBackgroundResource(R.mipmap.vouchers_vouchers);
            }else if (bean.getIssue_type()==5){//积分
                myHolder.ll_issue_back.setBackgroundResource(R.mipmap.vouchers_integral);
                // Takes the integer part of the amount, multiplies it by 0.08 and prints the
                // result as a double. For example, an amount of 50 gives 50 * 0.08 = 4.0, shown as
                // ¥4.0. An amount of 50.9 gives the same, because intValue drops the fraction
                // first.
                myHolder.tv_issue_amount.setText("¥"+bean.getIssue_amount().intValue()*0.08);
            }else if (bean.getIssue_type()==6){
                myHolder.ll_issue_back.setBackgroundResource(R.mipmap.vouchers_rectangular);
            }
            myHolder.tv_issue_title.setText(bean.getIssue_title());

        }
    }

    /**
     * Finds the three row views once when the row is created, so onBind only sets their content.
     */
    class MyHolder extends Holder {
        LinearLayout ll_issue_back;
        TextView tv_issue_amount;
        TextView tv_issue_title;

        public MyHolder(View itemView) {
            super(itemView);
            ll_issue_back = itemView.findViewById(R.id.ll_issue_back);
            tv_issue_amount = itemView.findViewById(R.id.tv_issue_amount);
            tv_issue_title = itemView.findViewById(R.id.tv_issue_title);
        }
    }
}
