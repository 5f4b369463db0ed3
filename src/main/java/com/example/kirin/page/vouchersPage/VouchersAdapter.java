/*
 * Binds coupon rows: each DataBean fills one item_vouchers_adapter row, and its price, validity,
 * codes, order numbers, timestamps and colours depend on coupon_son_type and used_status. The base
 * adapter calls onCreate to inflate a row and build a MyHolder, then calls onBind with the item
 * and its position. The form field picks one of two modes. When form equals "OrderDetalActivity",
 * rows show a selection icon and no expandable detail; otherwise a tap on the bottom strip flips
 * the item's visible flag and rebinds that row. Order numbers longer than 10 characters become
 * links to OrderDetalTwoActivity, and sub-members are stopped with a toast.
 */
package com.example.kirin.page.vouchersPage;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.example.kirin.page.qlProtectPage.detailPage.WarrantyDetailActivity;
import com.example.kirin.util.PublicUtils;
import com.example.kirin.util.ToastUtil;
import com.example.kirin.util.UserTypeUtil;

public class VouchersAdapter extends BaseRecyclerAdapter<CouponInfoResultBean.DataBean> {
    /**
     * Compared with "OrderDetalActivity" both in onBind and in MyHolder's constructor; null or any
     * other value gives the expandable detail mode.
     */
    private String form;
    /**
     * Taken from the parent in onCreate, so onBind and its click listeners can read colours and
     * strings and start activities; it holds the context of the last parent seen.
     */
    private Context context;

    /**
     * Call this before the list creates its rows. MyHolder reads form only when it is constructed,
     * so holders built earlier keep their detail views while onBind already switches to selection
     * mode. The fragment in this document never calls it, so form stays null there.
     */
    public void setForm(String form) {
        this.form = form;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Stored before any bind, since onBind dereferences context for colours and click targets;
        // every holder handed to onBind was built here.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vouchers_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, CouponInfoResultBean.DataBean data) {
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;

            // The price goes to PublicUtils.setMoney as String.valueOf(getCoupon_price()),
            // together with both money views.
            PublicUtils.setMoney(myHolder.tv_money, myHolder.tv_money_point, String.valueOf(data.getCoupon_price()));

            myHolder.tv_type.setText(data.getTitle());
            // end_time must be non-null here, since contains is called on it. Any end time
            // containing "2099" anywhere is shown with the permanent label instead of the date;
            // other values are shown as given after the prefix.
            if (data.getEnd_time().contains("2099")) {
                myHolder.tv_time.setText("有效期至 永久");
            } else {
                myHolder.tv_time.setText("有效期至 " + data.getEnd_time());
            }
            // An empty or null coupon_sn hides the code line instead of showing the prefix alone;
            // a non-empty one makes it visible again on a recycled row.
            if (TextUtils.isEmpty(data.getCoupon_sn())) {
                myHolder.tv_coupon_sn.setVisibility(View.GONE);
            } else {
                myHolder.tv_coupon_sn.setVisibility(View.VISIBLE);
                myHolder.tv_coupon_sn.setText("券码  " + data.getCoupon_sn());
            }
            myHolder.tv_name.setText(data.getGoods_name());
            // use_type gets status_text even when it is empty; whether the badge is seen is
            // decided later by used_status.
            myHolder.use_type.setText(data.getStatus_text());
            // When status_text is empty, tv_use_prompt keeps its previous text and gravity. Up to
            // 8 characters are right-aligned and longer text is centred: a 6-character status sits
            // at the right, a 9-character one in the centre.
            if (!TextUtils.isEmpty(data.getStatus_text())) {
                myHolder.tv_use_prompt.setText(data.getStatus_text());
                if (data.getStatus_text().length() <= 8) {
                    myHolder.tv_use_prompt.setGravity(Gravity.RIGHT);
                } else {
                    myHolder.tv_use_prompt.setGravity(Gravity.CENTER);
                }
            }

            // Every direct child of ll_voucher_detail is made visible first, so the type branches
            // below start from a full set and hiding done for an earlier item does not carry over
            // to this row.
            for (int i = 0; i < myHolder.ll_voucher_detail.getChildCount(); i++) {
                myHolder.ll_voucher_detail.getChildAt(i).setVisibility(View.VISIBLE);
            }
            // Both start hidden on every bind; only type 33 turns ll_qlb on and only types 31 and
            // 35 turn tv_bar_code on below.
            myHolder.ll_qlb.setVisibility(View.GONE);
            //条码
            myHolder.tv_bar_code.setVisibility(View.GONE);
            // Types 31 and 35 are handled identically throughout this method; each later check
            // lists both.
            if (data.getCoupon_son_type() == 31 || data.getCoupon_son_type() == 35) {
                myHolder.tv_claim_code.setVisibility(View.GONE);
                myHolder.tv_bar_code.setVisibility(View.VISIBLE);
                // A bar code of 0 shows an empty line, so a recycled row drops the earlier code.
                if (data.getBar_code() != 0) {
                    myHolder.tv_bar_code.setText("条码 " + data.getBar_code());
                } else {
                    myHolder.tv_bar_code.setText("");
                }
            } else if (data.getCoupon_son_type() == 32) {
                // Type 32 drops the claim code and start time; its parent order row is decided
                // further down, where it also gets its own label.
                myHolder.tv_claim_code.setVisibility(View.GONE);
                myHolder.tv_start_time.setVisibility(View.GONE);
                myHolder.ll_return_order.setVisibility(View.GONE);
            } else if (data.getCoupon_son_type() == 33) {
                //修保宝卡
                myHolder.ll_send_order.setVisibility(View.GONE);
                myHolder.tv_claim_code.setVisibility(View.GONE);
                myHolder.tv_start_time.setVisibility(View.GONE);
                // The warranty entry is shown only for type 33, and its listener passes busi_sn
                // under the "bar_code" extra. Other types hide ll_qlb at the top of the bind, so a
                // listener left from an earlier bind cannot be reached.
                myHolder.ll_qlb.setVisibility(View.VISIBLE);
                myHolder.ll_qlb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, WarrantyDetailActivity.class)
                                .putExtra("bar_code", data.getBusi_sn()));
                    }
                });
            } else if (data.getCoupon_son_type() == 34) {
                // Type 34 hides the parent order row and start time but keeps tv_claim_code, which
                // is filled with verify_bar_code further down.
                myHolder.ll_send_order.setVisibility(View.GONE);
                myHolder.tv_start_time.setVisibility(View.GONE);
            }

            //激活时间
            if (data.getCoupon_son_type() == 31 || data.getCoupon_son_type() == 35) {
                // For 31 and 35 the start time line follows start_time: empty or null hides it,
                // anything else shows it after the prefix.
                if (TextUtils.isEmpty(data.getStart_time())) {
                    myHolder.tv_start_time.setVisibility(View.GONE);
                } else {
                    myHolder.tv_start_time.setVisibility(View.VISIBLE);
                    myHolder.tv_start_time.setText("激活时间：" + data.getStart_time());
                }
            }

            // Only 31, 35 and 32 can show the parent order row here; 33 and 34 hid it above, and
            // other types leave it untouched in this block. An empty busi_sn hides the row.
            if (data.getCoupon_son_type() == 31 || data.getCoupon_son_type() == 35 || data.getCoupon_son_type() == 32) {
                //父单号
                if (TextUtils.isEmpty(data.getBusi_sn())) {
                    myHolder.ll_send_order.setVisibility(View.GONE);
                } else {
                    myHolder.ll_send_order.setVisibility(View.VISIBLE);
                    //生成订单
                    if (data.getCoupon_son_type() == 32) {
                        myHolder.tv_order_first.setText("生成订单");
                    }
                    myHolder.tv_busi_id.setText(data.getBusi_sn());
                    // Numbers longer than 10 characters are shown blue and open the order detail.
                    // Shorter ones are grey and their listener is cleared. For example, a
                    // 12-character busi_sn links and a 10-character one does not.
                    if (data.getBusi_sn().length() > 10) {
                        myHolder.tv_busi_id.setTextColor(context.getResources().getColor(R.color.tv_004EA2));
                        myHolder.tv_busi_id.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The sub-member check runs at tap time, not at bind time, so it
                                // uses the status current when the user taps.
                                if (UserTypeUtil.getSubMember()) {
                                    ToastUtil.toast(context.getResources().getString(R.string.sub_member));
                                    return;
                                }
                                // The listener reads data from this bind; rebinding the holder
                                // replaces it with a listener for the new item.
                                context.startActivity(new Intent(context, OrderDetalTwoActivity.class).putExtra("order_sn",
                                        data.getBusi_sn()));
                            }
                        });
                    } else {
                        myHolder.tv_busi_id.setTextColor(context.getResources().getColor(R.color.tv_999));
                        myHolder.tv_busi_id.setOnClickListener(null);// 回收的行不保留上一行的点击
                    }
                }
            }

            //理赔条码
            if (data.getCoupon_son_type() == 34) {
                // Only type 34 keeps tv_claim_code visible (31, 35, 32 and 33 hide it above), so
                // only it fills the claim text.
                myHolder.tv_claim_code.setText("理赔胎条码：" + data.getVerify_bar_code());
            }
            //发放时间、生成时间
            if (TextUtils.isEmpty(data.getCreate_time())) {
                myHolder.tv_create_time_str.setVisibility(View.GONE);
            } else {
                myHolder.tv_create_time_str.setVisibility(View.VISIBLE);
                // Types 32 and 34 label the time as generated, every other type as issued; for
                // example a type 31 coupon with a create_time shows the issue label.
                if (data.getCoupon_son_type() == 32 || data.getCoupon_son_type() == 34) {
                    myHolder.tv_create_time_str.setText("生成时间：" + data.getCreate_time());
                } else {
                    myHolder.tv_create_time_str.setText("发放时间：" + data.getCreate_time());
                }
            }

            //使用时间
            if (TextUtils.isEmpty(data.getUsed_time())) {
                myHolder.tv_used_time_str.setVisibility(View.GONE);
            } else {
                myHolder.tv_used_time_str.setVisibility(View.VISIBLE);
                myHolder.tv_used_time_str.setText("使用时间：" + data.getUsed_time());
            }

            //使用的订单号
            if (TextUtils.isEmpty(data.getOrder_sn())) {
                myHolder.ll_use_order.setVisibility(View.GONE);
            } else {
                myHolder.ll_use_order.setVisibility(View.VISIBLE);
                myHolder.tv_order_id.setText(data.getOrder_sn());
                // Same rule as busi_sn: more than 10 characters shows blue and opens the order
                // detail with order_sn, 10 or fewer shows grey with the listener cleared.
                if (data.getOrder_sn().length() > 10) {
                    myHolder.tv_order_id.setTextColor(context.getResources().getColor(R.color.tv_004EA2));
                    myHolder.tv_order_id.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (UserTypeUtil.getSubMember()) {
                                ToastUtil.toast(context.getResources().getString(R.string.sub_member));
                                return;
                            }
                            context.startActivity(new Intent(context, OrderDetalTwoActivity.class).putExtra("order_sn",
                                    data.getOrder_sn()));
                        }
                    });
                } else {
                    myHolder.tv_order_id.setTextColor(context.getResources().getColor(R.color.tv_999));
                    myHolder.tv_order_id.setOnClickListener(null);// 回收的行不保留上一行的点击
                }
            }

            //退款的订单号
            if (TextUtils.isEmpty(data.getRefund_sn())) {
                myHolder.ll_return_order.setVisibility(View.GONE);
            } else {
                myHolder.ll_return_order.setVisibility(View.VISIBLE);
                myHolder.tv_return_order_id.setText(data.getRefund_sn());
                if (data.getRefund_sn().length() > 10) {
                    myHolder.tv_return_order_id.setTextColor(context.getResources().getColor(R.color.tv_004EA2));
                    myHolder.tv_return_order_id.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (UserTypeUtil.getSubMember()) {
                                ToastUtil.toast(context.getResources().getString(R.string.sub_member));
                                return;
                            }
                            context.startActivity(new Intent(context, OrderDetalTwoActivity.class).putExtra("order_sn",
                                    data.getRefund_sn()));
                        }
                    });
                } else {
                    myHolder.tv_return_order_id.setTextColor(context.getResources().getColor(R.color.tv_999));
                    myHolder.tv_return_order_id.setOnClickListener(null);// 回收的行不保留上一行的点击
                }
            }

            // 按使用状态设置背景和提示
            if (data.getUsed_status() == 0) {
                myHolder.ll_left.setBackgroundResource(R.mipmap.vouchers_gradient);
                myHolder.rl_right.setBackgroundResource(R.mipmap.vouchers_color);
                myHolder.use_type.setVisibility(View.GONE);
                myHolder.tv_use_prompt.setVisibility(View.VISIBLE);
                myHolder.rl_time.setBackgroundResource(R.mipmap.vouchers_color_under);
            } else if (data.getUsed_status() == 1) {
                myHolder.ll_left.setBackgroundResource(R.mipmap.vouchers_gradient);
                myHolder.rl_right.setBackgroundResource(R.mipmap.vouchers_color);
                myHolder.use_type.setVisibility(View.VISIBLE);
                myHolder.use_type.setBackgroundResource(R.drawable.type_can_use_bg);
                myHolder.use_type.setTextColor(context.getResources().getColor(R.color.tv_333));
                myHolder.tv_use_prompt.setVisibility(View.GONE);
                myHolder.rl_time.setBackgroundResource(R.mipmap.vouchers_color_under);
            } else if (data.getUsed_status() == 2) {
                myHolder.ll_left.setBackgroundResource(R.mipmap.vouchers_use_gray);
                myHolder.rl_right.setBackgroundResource(R.mipmap.vouchers_use_light_grey);
                myHolder.use_type.setVisibility(View.VISIBLE);
                myHolder.use_type.setBackgroundResource(R.drawable.type_used_bg);
                myHolder.use_type.setTextColor(context.getResources().getColor(R.color.white));
                myHolder.tv_use_prompt.setVisibility(View.GONE);
                myHolder.rl_time.setBackgroundResource(R.mipmap.vouchers_use_light_grey_under);
            } else if (data.getUsed_status() == 3) {
                myHolder.ll_left.setBackgroundResource(R.mipmap.vouchers_use_gray);
                myHolder.rl_right.setBackgroundResource(R.mipmap.vouchers_use_light_grey);
                myHolder.use_type.setVisibility(View.VISIBLE);
                myHolder.use_type.setBackgroundResource(R.drawable.type_used_bg);
                myHolder.use_type.setTextColor(context.getResources().getColor(R.color.white));
                myHolder.tv_use_prompt.setVisibility(View.GONE);
                myHolder.rl_time.setBackgroundResource(R.mipmap.vouchers_use_light_grey_under);
            } else if (data.getUsed_status() == 4) {
                myHolder.ll_left.setBackgroundResource(R.mipmap.vouchers_use_gray);
                myHolder.rl_right.setBackgroundResource(R.mipmap.vouchers_use_light_grey);
                myHolder.use_type.setVisibility(View.GONE);
                myHolder.tv_use_prompt.setVisibility(View.VISIBLE);
                myHolder.rl_time.setBackgroundResource(R.mipmap.vouchers_use_light_grey_under);
            }

            //OrderDetalActivity进入，点击选中
            if (form != null && (form.equals("OrderDetalActivity"))) {
                if (data.isSelected()) {
                    myHolder.img_select.setImageResource(R.mipmap.shopping_trolley_select);
                } else {
                    myHolder.img_select.setImageResource(R.mipmap.shopping_trolley_unselected);
                }
            } else {
                // A new listener is attached on each bind. It flips the item's visible flag and
                // calls notifyItemChanged with RealPosition, which runs onBind again for this row
                // only, so the block below shows or hides the detail and swaps the icon.
                myHolder.ll_bottom_show.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        data.setVisible(!data.isVisible());
                        notifyItemChanged(RealPosition);
                    }
                });
                //是否点击的状态赋值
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
     * Non-static holder, so its constructor can read the adapter's form. It looks up every view
     * once; in OrderDetalActivity mode it hides tv_detail, img_detail and ll_voucher_detail and
     * shows img_select. onBind never changes the visibility of tv_detail, img_detail or
     * img_select, so that choice lasts for the holder's lifetime.
     */
    class MyHolder extends BaseRecyclerAdapter<CouponInfoResultBean.DataBean>.Holder {
        TextView tv_money;
        TextView tv_money_point;
        TextView tv_type;
        TextView tv_time;
        TextView tv_coupon_sn;
        TextView use_type;
        TextView tv_busi_id;//父id
        TextView tv_create_time_str;//发放时间、生成时间
        TextView tv_start_time;//激活时间
        TextView tv_used_time_str;//使用时间
        TextView tv_order_id;//使用的订单id
        TextView tv_return_order_id;//退款的订单id
        TextView tv_use_prompt;//右侧提示
        TextView tv_order_first;//生成订单
        RelativeLayout rl_right;
        RelativeLayout rl_time;
        LinearLayout ll_left;
        TextView tv_name;
        LinearLayout ll_send_order;
        LinearLayout ll_use_order;
        LinearLayout ll_return_order;
        LinearLayout ll_bottom_show;//ll_voucher_detail模块整体点击事件
        LinearLayout ll_voucher_detail;//ll_voucher_detail模块显示隐藏
        ImageView img_detail;//模块点击后的图标
        ImageView img_select;//选中
        ImageView img_line;
        TextView tv_detail;
        LinearLayout ll_qlb;//修保宝
        //理赔条码
        TextView tv_claim_code;
        //条码
        TextView tv_bar_code;


        public MyHolder(View itemView) {
            super(itemView);
            tv_order_first = itemView.findViewById(R.id.tv_order_first);
            tv_detail = itemView.findViewById(R.id.tv_detail);
            ll_voucher_detail = itemView.findViewById(R.id.ll_voucher_detail);
            img_select = itemView.findViewById(R.id.img_select);
            img_line = itemView.findViewById(R.id.img_line);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_money_point = itemView.findViewById(R.id.tv_money_point);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_coupon_sn = itemView.findViewById(R.id.tv_coupon_sn);
            use_type = itemView.findViewById(R.id.use_type);
            ll_left = itemView.findViewById(R.id.ll_left);
            rl_right = itemView.findViewById(R.id.rl_right);
            tv_busi_id = itemView.findViewById(R.id.tv_busi_id);
            tv_create_time_str = itemView.findViewById(R.id.tv_create_time_str);
            tv_start_time = itemView.findViewById(R.id.tv_start_time);
            tv_used_time_str = itemView.findViewById(R.id.tv_used_time_str);
            tv_order_id = itemView.findViewById(R.id.tv_order_id);
            tv_return_order_id = itemView.findViewById(R.id.tv_return_order_id);
            tv_use_prompt = itemView.findViewById(R.id.tv_use_prompt);
            rl_time = itemView.findViewById(R.id.rl_time);
            tv_name = itemView.findViewById(R.id.tv_name);
            ll_send_order = itemView.findViewById(R.id.ll_send_order);
            ll_use_order = itemView.findViewById(R.id.ll_use_order);
            ll_return_order = itemView.findViewById(R.id.ll_return_order);
            ll_bottom_show = itemView.findViewById(R.id.ll_bottom_show);
            img_detail = itemView.findViewById(R.id.img_detail);
            ll_qlb = itemView.findViewById(R.id.ll_qlb);
            tv_claim_code = itemView.findViewById(R.id.tv_claim_code);
            tv_bar_code = itemView.findViewById(R.id.tv_bar_code);

            // Runs once per holder, at creation; a later setForm call does not reach holders that
            // already exist.
            if ((form != null && form.equals("OrderDetalActivity"))) {
                tv_detail.setVisibility(View.GONE);
                img_detail.setVisibility(View.GONE);
                ll_voucher_detail.setVisibility(View.GONE);
                img_select.setVisibility(View.VISIBLE);
            }
        }
    }
}
