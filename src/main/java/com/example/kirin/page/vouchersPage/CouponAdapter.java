/*
 * Binds coupon records into the rows of a RecyclerView list. Each card shows its price, title,
 * validity, codes and linked order numbers, with a look chosen by its used status. onCreate
 * inflates the row and keeps the parent's context, which onBind later uses for colors and for
 * opening order details, so binding relies on a holder having been created first. The form string
 * switches between two modes: for "OrderDetalActivity" rows show a selection image driven by each
 * item's selected flag. Otherwise a bottom strip toggles the item's visible flag and rebinds the
 * row to expand or collapse its details. setForm must be called before rows are created, because
 * the holder constructor reads form once to hide the detail views.
 */
package com.example.kirin.page.vouchersPage;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.CouponInfoResultBean;
import com.example.kirin.page.orderPage.OrderDetalTwoActivity;
import com.example.kirin.util.PublicUtils;
import com.example.kirin.util.ToastUtil;
import com.example.kirin.util.UserTypeUtil;

public class CouponAdapter extends BaseRecyclerAdapter<CouponInfoResultBean.DataBean> {
    /**
     * Set from the parent view in onCreate and reused by every bind and click handler; it stays
     * null until the first row is created.
     */
    private Context context;
    /**
     * Screen name that selects the row mode; it is compared only against "OrderDetalActivity", and
     * null means the expandable mode.
     */
    private String form;

    /**
     * Affects holders created after the call and every later bind; holders built earlier keep the
     * visibility their constructor set.
     */
    public void setForm(String form) {
        this.form = form;
    }

    /**
     * Inflates against the parent without attaching, as RecyclerView requires, and stores the
     * context so onBind can resolve colors and strings.
     */
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vouchers_adapter, parent, false);
        return new MyHolder(view);
    }

    /**
     * Views whose state differs between rows are set in both branches of each check, because
     * holders are reused and would otherwise show the previous item's text, color, visibility or
     * click handler.
     */
    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, CouponInfoResultBean.DataBean data) {
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            // The price goes to PublicUtils.setMoney as a string, which fills both tv_money and
            // tv_money_point.
            PublicUtils.setMoney(myHolder.tv_money, myHolder.tv_money_point, String.valueOf(data.getCoupon_price()));// 卡券价格
            myHolder.tv_type.setText(data.getTitle());// 标题
            // Any end time containing "2099" is shown as permanent instead of the date itself.
            if (data.getEnd_time().contains("2099")) {
                myHolder.tv_time.setText("有效期至 " + "永久");// 有效期
            } else {
                myHolder.tv_time.setText("有效期至 " + data.getEnd_time());// 有效期
            }

            // An empty or null coupon code hides the code line entirely rather than showing the
            // label alone.
            if (TextUtils.isEmpty(data.getCoupon_sn())) {
                myHolder.tv_coupon_sn.setVisibility(View.GONE);
            } else {
                myHolder.tv_coupon_sn.setVisibility(View.VISIBLE);
                myHolder.tv_coupon_sn.setText("券码  " + data.getCoupon_sn());// 券码
            }
            myHolder.tv_name.setText(data.getGoods_name());// 名称
            myHolder.use_type.setText(data.getStatus_text());// 使用类型
            // These three views are hidden on every bind regardless of the data.
            myHolder.ll_send_order.setVisibility(View.GONE);
            myHolder.tv_create_time_str.setVisibility(View.GONE);
            myHolder.tv_claim_code.setVisibility(View.GONE);
            // Missing start time, used time and order number fall back to the "- -" placeholder.
            myHolder.tv_start_time.setText("激活时间：" + (TextUtils.isEmpty(data.getStart_time()) ? "- -" : data.getStart_time()));
            //记录单号
            myHolder.tv_order_id.setText(TextUtils.isEmpty(data.getOrder_sn()) ? "- -" : data.getOrder_sn());
            // Only order numbers longer than 10 characters become blue and clickable. An empty one
            // shows "- -", fails this check, and gets grey text with no listener. For example, a
            // 12-character number opens the detail screen, and a 6-character one does not.
            if (!TextUtils.isEmpty(data.getOrder_sn()) && data.getOrder_sn().length() > 10) {
                myHolder.tv_order_id.setTextColor(context.getResources().getColor(R.color.tv_004EA2));
                myHolder.tv_order_id.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 下级成员不允许查看
                        if (UserTypeUtil.getSubMember()) {
                            // Sub-members get a toast and stay on this screen; only other users
                            // reach the startActivity below.
                            ToastUtil.toast(context.getResources().getString(R.string.sub_member));
                            return;
                        }
                        // Passes the order number under the "order_sn" extra to the order detail
                        // screen.
                        context.startActivity(new Intent(context, OrderDetalTwoActivity.class).putExtra("order_sn", data.getOrder_sn()));
                    }
                });
            } else {
                myHolder.tv_order_id.setTextColor(context.getResources().getColor(R.color.tv_999));
                myHolder.tv_order_id.setOnClickListener(null);// 回收的行不保留上一行的点击
            }

            myHolder.tv_used_time_str.setText("使用时间：" + (TextUtils.isEmpty(data.getUsed_time()) ? "- -" : data.getUsed_time()));
            //退货单号
            if (TextUtils.isEmpty(data.getRefund_sn())) {
                // No refund number hides the whole refund row, so its click state is left
                // untouched until a row with a refund number binds.
                myHolder.ll_return_order.setVisibility(View.GONE);
            } else {
                myHolder.ll_return_order.setVisibility(View.VISIBLE);
                myHolder.tv_return_order_id.setText(data.getRefund_sn());
                // Same rule as the order number: longer than 10 characters makes it a blue link.
                if (data.getRefund_sn().length() > 10) {
                    myHolder.tv_return_order_id.setTextColor(context.getResources().getColor(R.color.tv_004EA2));
                    myHolder.tv_return_order_id.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 下级成员不允许查看
                            if (UserTypeUtil.getSubMember()) {
                                ToastUtil.toast(context.getResources().getString(R.string.sub_member));
                                return;
                            }
                            // The refund number is sent under the same "order_sn" key, so the
                            // detail screen opens it the same way as an order number.
                            context.startActivity(new Intent(context, OrderDetalTwoActivity.class).putExtra("order_sn", data.getRefund_sn()));
                        }
                    });
                } else {
                    myHolder.tv_return_order_id.setTextColor(context.getResources().getColor(R.color.tv_999));
                    myHolder.tv_return_order_id.setOnClickListener(null);// 回收的行不保留上一行的点击
                }
            }

            // Status picks the card look. 0 and 4 hide the status label and show the use prompt,
            // while 1 to 3 show the label. 0 and 1 use the colored backgrounds, and 2 to 4 the
            // grey ones. A value outside 0 to 4 changes none of these views, so they keep whatever
            // the reused holder last showed.
            int used_status = data.getUsed_status();
            if (used_status == 0) {// 待激活
                myHolder.ll_left.setBackgroundResource(R.mipmap.vouchers_gradient);// 卡劵左边背景
                myHolder.rl_right.setBackgroundResource(R.mipmap.vouchers_color);//  卡劵右边背景
                myHolder.use_type.setVisibility(View.GONE);
                myHolder.tv_use_prompt.setVisibility(View.VISIBLE);
                myHolder.rl_time.setBackgroundResource(R.mipmap.vouchers_color_under);// 激活时间背景
            } else if (used_status == 1) {// 待使用
                myHolder.ll_left.setBackgroundResource(R.mipmap.vouchers_gradient);// 卡劵左边背景
                myHolder.rl_right.setBackgroundResource(R.mipmap.vouchers_color);//  卡劵右边背景
                myHolder.use_type.setVisibility(View.VISIBLE);
                // Label background and text color are set here for status 1 and in the grey
                // branches for 2 and 3, since a recycled holder may carry the other style.
                myHolder.use_type.setBackgroundResource(R.drawable.type_can_use_bg);//  类型背景
                myHolder.use_type.setTextColor(context.getResources().getColor(R.color.tv_333));
                myHolder.tv_use_prompt.setVisibility(View.GONE);
                myHolder.rl_time.setBackgroundResource(R.mipmap.vouchers_color_under);// 激活时间背景
            } else if (used_status == 2) {// 已占用
                myHolder.ll_left.setBackgroundResource(R.mipmap.vouchers_use_gray);// 卡劵左边背景
                myHolder.rl_right.setBackgroundResource(R.mipmap.vouchers_use_light_grey);//  卡劵右边背景
                myHolder.use_type.setVisibility(View.VISIBLE);
                myHolder.use_type.setBackgroundResource(R.drawable.type_used_bg);//  类型背景
                myHolder.use_type.setTextColor(context.getResources().getColor(R.color.white));
                myHolder.tv_use_prompt.setVisibility(View.GONE);
                myHolder.rl_time.setBackgroundResource(R.mipmap.vouchers_use_light_grey_under);// 激活时间背景
            } else if (used_status == 3) {// 已使用
                myHolder.ll_left.setBackgroundResource(R.mipmap.vouchers_use_gray);// 卡劵左边背景
                myHolder.rl_right.setBackgroundResource(R.mipmap.vouchers_use_light_grey);//  卡劵右边背景
                myHolder.use_type.setVisibility(View.VISIBLE);
                myHolder.use_type.setBackgroundResource(R.drawable.type_used_bg);//  类型背景
                myHolder.use_type.setTextColor(context.getResources().getColor(R.color.white));
                myHolder.tv_use_prompt.setVisibility(View.GONE);
                myHolder.rl_time.setBackgroundResource(R.mipmap.vouchers_use_light_grey_under);// 激活时间背景
            } else if (used_status == 4) {// 已失效
                myHolder.ll_left.setBackgroundResource(R.mipmap.vouchers_use_gray);// 卡劵左边背景
                myHolder.rl_right.setBackgroundResource(R.mipmap.vouchers_use_light_grey);//  卡劵右边背景
                myHolder.use_type.setVisibility(View.GONE);
                myHolder.tv_use_prompt.setVisibility(View.VISIBLE);
                myHolder.rl_time.setBackgroundResource(R.mipmap.vouchers_use_light_grey_under);// 激活时间背景
            }

            // Selection mode updates only the selection image. The bottom strip gets no listener
            // here, and the detail views stay as the holder constructor hid them.
            if (form != null && form.equals("OrderDetalActivity")) {
                if (data.isSelected()) {
                    myHolder.img_select.setImageResource(R.mipmap.shopping_trolley_select);
                } else {
                    myHolder.img_select.setImageResource(R.mipmap.shopping_trolley_unselected);
                }
            } else {
                // Each bind replaces the listener so that it flips the flag on this row's data.
                // notifyItemChanged then rebinds the row, and the check below redraws it expanded
                // or collapsed. The position used is the one passed to this bind.
                myHolder.ll_bottom_show.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        data.setVisible(!data.isVisible());
                        notifyItemChanged(RealPosition);
                    }
                });
                // Expanded rows show the closing icon and collapsed rows the opening icon.
                if (data.isVisible()) {
                    myHolder.ll_voucher_detail.setVisibility(View.VISIBLE);
                    myHolder.img_detail.setImageResource(R.mipmap.vouchers_unified_closed);
                } else {
                    myHolder.ll_voucher_detail.setVisibility(View.GONE);
                    myHolder.img_detail.setImageResource(R.mipmap.vouchers_unified_open);
                }
            }
        }
    }


    /**
     * Caches the row's views once per inflated layout so binds avoid repeated lookups; it extends
     * the base adapter's Holder type.
     */
    class MyHolder extends Holder {
        TextView tv_order_first;
        TextView tv_detail;
        LinearLayout ll_voucher_detail;
        ImageView img_select;
        ImageView img_line;
        TextView tv_money;
        TextView tv_money_point;
        TextView tv_type;
        TextView tv_time;
        TextView tv_coupon_sn;
        TextView use_type;
        LinearLayout ll_left;
        RelativeLayout rl_right;
        TextView tv_busi_id;
        TextView tv_create_time_str;
        TextView tv_start_time;
        TextView tv_used_time_str;
        TextView tv_order_id;
        TextView tv_return_order_id;
        TextView tv_use_prompt;
        RelativeLayout rl_time;
        TextView tv_name;
        LinearLayout ll_send_order;
        LinearLayout ll_use_order;
        LinearLayout ll_return_order;
        LinearLayout ll_bottom_show;
        ImageView img_detail;

        LinearLayout ll_qlb;
        TextView tv_claim_code;

        public MyHolder(View itemView) {
            super(itemView);
            tv_order_first = (TextView) itemView.findViewById(R.id.tv_order_first);
            tv_detail = (TextView) itemView.findViewById(R.id.tv_detail);
            ll_voucher_detail = (LinearLayout) itemView.findViewById(R.id.ll_voucher_detail);
            img_select = (ImageView) itemView.findViewById(R.id.img_select);
            img_line = (ImageView) itemView.findViewById(R.id.img_line);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
            tv_money_point = (TextView) itemView.findViewById(R.id.tv_money_point);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_coupon_sn = (TextView) itemView.findViewById(R.id.tv_coupon_sn);
            use_type = (TextView) itemView.findViewById(R.id.use_type);
            ll_left = (LinearLayout) itemView.findViewById(R.id.ll_left);
            rl_right = (RelativeLayout) itemView.findViewById(R.id.rl_right);
            tv_busi_id = (TextView) itemView.findViewById(R.id.tv_busi_id);
            tv_create_time_str = (TextView) itemView.findViewById(R.id.tv_create_time_str);
            tv_start_time = (TextView) itemView.findViewById(R.id.tv_start_time);
            tv_used_time_str = (TextView) itemView.findViewById(R.id.tv_used_time_str);
            tv_order_id = (TextView) itemView.findViewById(R.id.tv_order_id);
            tv_return_order_id = (TextView) itemView.findViewById(R.id.tv_return_order_id);
            tv_use_prompt = (TextView) itemView.findViewById(R.id.tv_use_prompt);
            rl_time = (RelativeLayout) itemView.findViewById(R.id.rl_time);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            ll_send_order = (LinearLayout) itemView.findViewById(R.id.ll_send_order);
            ll_use_order = (LinearLayout) itemView.findViewById(R.id.ll_use_order);
            ll_return_order = (LinearLayout) itemView.findViewById(R.id.ll_return_order);
            ll_bottom_show = (LinearLayout) itemView.findViewById(R.id.ll_bottom_show);
            img_detail = (ImageView) itemView.findViewById(R.id.img_detail);

            ll_qlb = (LinearLayout) itemView.findViewById(R.id.ll_qlb);
            tv_claim_code = (TextView) itemView.findViewById(R.id.tv_claim_code);
            // Reads form at creation time only. In "OrderDetalActivity" mode the detail text,
            // toggle icon and detail panel are hidden and the selection image shown, and onBind
            // never changes these back.
            if (form != null) {
                if (form.equals("OrderDetalActivity")) {
                    tv_detail.setVisibility(View.GONE);
                    img_detail.setVisibility(View.GONE);
                    ll_voucher_detail.setVisibility(View.GONE);
                    img_select.setVisibility(View.VISIBLE);
                }
            }

        }
    }
}
