/*
 * Shows each issue record of a ranking result as one line of styled text in a RecyclerView, with
 * the base adapter handing the row's item to onBind.
 */
package com.example.kirin.page.rankingPage;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.RankingResultBean;

public class RankingHistoryAdapter extends BaseRecyclerAdapter<RankingResultBean.DataBean.StimulateIssueRecordVoBean> {
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_item_rank_history, viewGroup, false);
        return new RankingHistoryAdapter.MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int i, RankingResultBean.DataBean.StimulateIssueRecordVoBean instance) {
        // Holders of any other type are left unchanged.
        if(holder instanceof MyHolder) {
            // Rows with an empty month_data show no text, also in a recycled holder.
            if(!TextUtils.isEmpty(instance.getMonth_data())) {
                // Example: month_data "M", total 12, 2 coupons at 50 builds "M入库数量12条，获得<font
                // color='#FEE100'>2张50元赠券</font>", and Html.fromHtml colors the coupon part.
                String msg = instance.getMonth_data() + "入库数量" + instance.getTotal_num() + "条，获得<font color='#FEE100'>" + instance.getCoupon_num() + "张" + instance.getCoupon_price() + "元赠券</font>";
                ((MyHolder) holder).tv_history_msg.setText(Html.fromHtml(msg));
            } else {
                ((MyHolder) holder).tv_history_msg.setText("");
            }
        }
    }

    class MyHolder extends Holder {
        TextView tv_history_msg;
        public MyHolder(View itemView) {
            super(itemView);
            // The text view is looked up once per holder, so each bind reuses it.
            tv_history_msg = (TextView) itemView.findViewById(R.id.tv_history_msg);
        }
    }
}
