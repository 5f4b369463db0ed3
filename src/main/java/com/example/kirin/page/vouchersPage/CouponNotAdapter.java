/*
 * RecyclerView adapter that draws each coupon as a face only. Each holder hides the type, bottom
 * and detail sections once when it is created. onBind fills the price, title, expiry, code, goods
 * name and status text from one CouponInfoResultBean.DataBean.
 */
package com.example.kirin.page.vouchersPage;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.CouponInfoResultBean;
import com.example.kirin.util.PublicUtils;

/**
 * 未激活的赠券（coupon_type 2，used_status 0）：只显示券面，不展开详情。
 */
public class CouponNotAdapter extends BaseRecyclerAdapter<CouponInfoResultBean.DataBean> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Uses the same item_vouchers_adapter layout as the full voucher rows; the parts this list
        // does not show are hidden in MyHolder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vouchers_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, CouponInfoResultBean.DataBean data) {
        // Holders of any other type are left untouched.
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            // The price is turned into text and PublicUtils.setMoney splits it across the two
            // money views.
            PublicUtils.setMoney(myHolder.tv_money, myHolder.tv_money_point, String.valueOf(data.getCoupon_price()));
            myHolder.tv_type.setText(data.getTitle());
            // Any end-time text containing "2099" shows as 永久 instead of a date; every other value
            // is shown as it comes.
            myHolder.tv_time.setText("有效期至 " + (data.getEnd_time() != null && data.getEnd_time().contains("2099") ? "永久" : data.getEnd_time()));
            // Both branches set visibility because holders are recycled; a row with no code must
            // hide a code row left visible by an earlier item.
            if (TextUtils.isEmpty(data.getCoupon_sn())) {
                myHolder.tv_coupon_sn.setVisibility(View.GONE);
            } else {
                myHolder.tv_coupon_sn.setVisibility(View.VISIBLE);
                myHolder.tv_coupon_sn.setText("券码  " + data.getCoupon_sn());
            }
            myHolder.tv_name.setText(data.getGoods_name());
            myHolder.tv_use_prompt.setText(data.getStatus_text());
        }
    }

    /**
     * Each view is looked up once when the holder is built, so onBind does no findViewById calls.
     */
    class MyHolder extends BaseRecyclerAdapter<CouponInfoResultBean.DataBean>.Holder {
        TextView tv_money;
        TextView tv_money_point;
        TextView tv_type;
        TextView tv_time;
        TextView tv_coupon_sn;
        TextView tv_name;
        TextView tv_use_prompt;

        public MyHolder(View itemView) {
            super(itemView);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_money_point = itemView.findViewById(R.id.tv_money_point);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_coupon_sn = itemView.findViewById(R.id.tv_coupon_sn);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_use_prompt = itemView.findViewById(R.id.tv_use_prompt);
            // onBind never shows these three sections again, so they stay hidden for as long as
            // the holder is reused.
            itemView.findViewById(R.id.use_type).setVisibility(View.GONE);
            itemView.findViewById(R.id.ll_bottom_show).setVisibility(View.GONE);
            itemView.findViewById(R.id.ll_voucher_detail).setVisibility(View.GONE);
        }
    }
}
