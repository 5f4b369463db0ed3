/*
 * Binds search-result goods beans into rows of item_tire_linear_layout through
 * BaseRecyclerAdapter's onCreate and onBind hooks. onCreate inflates a row and caches its views in
 * MyHolder. onBind fills the image, title, split price, struck-through market price, a joined
 * coupon line, the qlq block and the voucher amounts. onBind reads colours through the context
 * captured in onCreate, so it relies on onCreate having run first for that adapter.
 */
package com.example.kirin.page.shoppingPage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.SearchSpuGoodsResultBean;
import com.example.kirin.util.BindImageUtils;
import com.example.kirin.util.PublicUtils;

import org.raphets.roundimageview.RoundImageView;

/**
 * 轮胎用品
 */
public class TireAdapter extends BaseRecyclerAdapter<SearchSpuGoodsResultBean.DataBeanX.DataBean> {
    /**
     * Taken from the parent in onCreate and used by onBind to resolve the red and default text
     * colours.
     */
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tire_linear_layout, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, SearchSpuGoodsResultBean.DataBeanX.DataBean bean) {
        if (viewHolder instanceof MyHolder) {
            // A null bean returns before any view is touched, so a recycled holder keeps showing
            // whatever row it held before.
            if (bean == null) {
                return;
            }
            bean.getSelf_operated();
            MyHolder holder = (MyHolder) viewHolder;
            BindImageUtils.activityImage(holder.img_tire, bean.getThumbnail());
            holder.tv_title.setText(bean.getName());
            // The price goes in as its String.valueOf form for PublicUtils.setMoney to render
            // across the two money views.
            PublicUtils.setMoney(holder.tv_money, holder.tv_money_point, String.valueOf(bean.getPrice()));
            PublicUtils.addDeleteLine(holder.tv_original_price, "¥" + bean.getMkt_price());
            // Each part is added only when its amount is non-null and its intValue is non-zero.
            // For example, rebate 5, integral 0 and fund 3 give "返利5元·基金3元".
            String couponString = "";
            if (bean.getCoupon_rebate_amount() != null && bean.getCoupon_rebate_amount().intValue() != 0) {
                couponString = "返利" + bean.getCoupon_rebate_amount() + "元";
            }
            if (bean.getCoupon_integral_amount() != null && bean.getCoupon_integral_amount().intValue() != 0) {
                couponString = couponString + "·积分" + bean.getCoupon_integral_amount() + "分";
            }
            if (bean.getCoupon_fund_issue_amount() != null && bean.getCoupon_fund_issue_amount().intValue() != 0) {
                couponString = couponString + "·基金" + bean.getCoupon_fund_issue_amount() + "元";
            }
            if (bean.getQlq_amount() != null && bean.getQlq_amount().intValue() != 0) {
                holder.ll_qlq.setVisibility(View.VISIBLE);
                holder.tv_qlq_amount.setText(bean.getQlq_amount() + "元");
            } else {
                // INVISIBLE rather than GONE keeps the qlq block's space in the row, so rows with
                // and without it keep the same layout.
                holder.ll_qlq.setVisibility(View.INVISIBLE);
            }

            // Set on every bind, even when empty, so a reused holder never keeps an older row's
            // coupon text.
            holder.tv_coupon.setText(couponString);
            holder.tv_issue_coupon_cash_base_amount.setText("代金券" + bean.getIssue_coupon_cash_base_amount() + "元");
            // Both branches set visibility and colour because holders are reused. With no extra
            // amount (null or 0) the base text is red; otherwise it is the default colour and
            // "再送" shows beside it.
            if (bean.getIssue_coupon_cash_add_amount() == null || bean.getIssue_coupon_cash_add_amount().intValue() == 0) {
                holder.tv_issue_coupon_cash_add_amount.setVisibility(View.GONE);
                holder.tv_issue_coupon_cash_base_amount.setTextColor(context.getResources().getColor(R.color.tv_red));
            } else {
                holder.tv_issue_coupon_cash_add_amount.setVisibility(View.VISIBLE);
                holder.tv_issue_coupon_cash_base_amount.setTextColor(context.getResources().getColor(R.color.tv_333));
                holder.tv_issue_coupon_cash_add_amount.setText("再送" + bean.getIssue_coupon_cash_add_amount() + "元");
            }
        }
    }

    /**
     * Looks up each child view once when the row is created, so onBind only reads these fields
     * instead of searching the view tree on every bind.
     */
    class MyHolder extends Holder {

        private RoundImageView img_tire;
        private TextView tv_title;
        private TextView tv_money;
        private TextView tv_money_point;
        private TextView tv_original_price;
        private TextView tv_coupon;
        private TextView tv_issue_coupon_cash_base_amount;
        private TextView tv_issue_coupon_cash_add_amount;
        private LinearLayout ll_qlq;
        private TextView tv_qlq_amount;

        public MyHolder(View itemView) {
            super(itemView);
            img_tire = itemView.findViewById(R.id.img_tire);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_money_point = itemView.findViewById(R.id.tv_money_point);
            tv_original_price = itemView.findViewById(R.id.tv_original_price);
            tv_coupon = itemView.findViewById(R.id.tv_coupon);
            tv_issue_coupon_cash_base_amount = itemView.findViewById(R.id.tv_issue_coupon_cash_base_amount);
            tv_issue_coupon_cash_add_amount = itemView.findViewById(R.id.tv_issue_coupon_cash_add_amount);
            ll_qlq = itemView.findViewById(R.id.ll_qlq);
            tv_qlq_amount = itemView.findViewById(R.id.tv_qlq_amount);
        }
    }
}
