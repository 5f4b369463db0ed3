/*
 * Shows a goods SKU's reward entries as rows of item_reward_list and labels each by issue type.
 * Type 5 is shown as points with the unit 分, type 6 as rebate in 元 and type 7 as fund in 元.
 */
package com.example.kirin.page.commodityInfoPage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.GoodsSkuDetailResultBean;

public class RewardListAdapter extends BaseRecyclerAdapter<GoodsSkuDetailResultBean.DataBean.CouponIssueVolistBean> {

    private int size;
    public void setSize(int size){
        this.size=size;
    }
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Each row is inflated with parent for layout parameters but not attached; the
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reward_list, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, GoodsSkuDetailResultBean.DataBean.CouponIssueVolistBean bean) {
        if (holder instanceof MyHolder) {
            // Amounts are truncated by intValue before printing, so 12.9 points shows as 12分 and a
            // rebate of 30.5 shows as 30元.
            if (bean.getIssue_type()==5){
                ((MyHolder) holder).tv_title.setText("积分 ");
                ((MyHolder) holder).tv_money.setText(bean.getIssue_amount().intValue()+"分");
            }
            else if (bean.getIssue_type()==6){
                ((MyHolder) holder).tv_title.setText("返利 ");
                ((MyHolder) holder).tv_money.setText(bean.getIssue_amount().intValue()+"元");
            }else if (bean.getIssue_type()==7){
                ((MyHolder) holder).tv_title.setText("基金 ");
                ((MyHolder) holder).tv_money.setText(bean.getIssue_amount().intValue()+"元");
            }
        }
    }

    /**
     * Looks up the title and amount views once per inflated row, for reuse in onBind.
     */
    class MyHolder extends Holder {
        private TextView tv_title,tv_money;
        public MyHolder(View itemView) {
            super(itemView);
            tv_title=itemView.findViewById(R.id.tv_title);
            tv_money=itemView.findViewById(R.id.tv_money);
        }
    }
}
