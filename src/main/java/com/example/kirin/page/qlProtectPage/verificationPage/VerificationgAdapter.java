/*
 * Binds verification records to rows of `adapter_item_waitting_ver`. The search type picks which
 * time label and value a row shows, and which extra sections a new row holder makes visible.
 * Because `MyHolder` reads `search_type` when it is created, `setSearch_type` must be called
 * before any rows are created. `setActivity` supplies the activity used to place a phone call when
 * a phone number is tapped.
 */
package com.example.kirin.page.qlProtectPage.verificationPage;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.InstanceResultBean;
import com.example.kirin.util.PublicUtils;

public class VerificationgAdapter extends BaseRecyclerAdapter<InstanceResultBean.DataBean> {
    private int search_type;
    /**
     * Used only by the phone click listener and handed as-is to `PublicUtils.callPhone`.
     */
    private Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setSearch_type(int search_type) {
        this.search_type = search_type;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup viewGroup, int viewType) {
        // `viewType` is not used, and every row uses the same layout.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_item_waitting_ver,viewGroup,false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int i, InstanceResultBean.DataBean data) {
        if (holder instanceof MyHolder){
            MyHolder myHolder = (MyHolder) holder;

            myHolder.tv_batch_no.setText("理赔鉴定单号："+data.getBatch_no());
            myHolder.tv_cust_name.setText(data.getCust_name());
            // Rows without a phone number hide the phone view.
            if (TextUtils.isEmpty(data.getPhone())) {
                myHolder.tv_phone.setVisibility(View.GONE);
            }else{
                // Visibility is set again explicitly because a recycled holder may come from a row
                // whose phone was hidden. The listener reads the bound item's phone when it is
                // tapped.
                myHolder.tv_phone.setVisibility(View.VISIBLE);
                myHolder.tv_phone.setText(data.getPhone());
                myHolder.tv_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PublicUtils.callPhone(activity, data.getPhone());
                    }
                });
            }
            myHolder.tv_car_num.setText(data.getCar_num());
            myHolder.tv_goods_name.setText(data.getGoods_name());
            myHolder.tv_bar_code.setText(data.getBar_code());
            // Only types 0 and 1 set the time label and value, and each type reads a different
            // date field.
            if (search_type==0){// 待核销
                myHolder.tv_verify_time_str.setText("审核通过时间：");
                myHolder.tv_verify_time.setText(data.getCreate_datetime());
            }else if (search_type==1){// 已核销
                myHolder.tv_verify_time_str.setText("核销时间：");
                myHolder.tv_verify_time.setText(data.getVerify_time());
            }
            myHolder.tv_verify_code.setText(data.getVerify_code());
            myHolder.tv_coupon_code.setText(data.getCoupon_code());
        }
    }

    /**
     * Looks up every row view once, when the holder is created.
     */
    class MyHolder extends BaseRecyclerAdapter<InstanceResultBean.DataBean>.Holder{
        TextView tv_batch_no;
        TextView tv_cust_name;
        TextView tv_phone;
        TextView tv_car_num;
        TextView tv_goods_name;
        TextView tv_bar_code;
        TextView tv_verify_time;
        TextView tv_verify_code;
        TextView tv_coupon_code;
        TextView tv_verify_time_str;
        public MyHolder(View view){
            super(view);
            tv_batch_no = (TextView) view.findViewById(R.id.tv_batch_no);
            tv_cust_name = (TextView) view.findViewById(R.id.tv_cust_name);
            tv_phone = (TextView) view.findViewById(R.id.tv_phone);
            tv_car_num = (TextView) view.findViewById(R.id.tv_car_num);
            tv_goods_name = (TextView) view.findViewById(R.id.tv_goods_name);
            tv_bar_code = (TextView) view.findViewById(R.id.tv_bar_code);
            tv_verify_time = (TextView) view.findViewById(R.id.tv_verify_time);
            tv_verify_code = (TextView) view.findViewById(R.id.tv_verify_code);
            tv_coupon_code = (TextView) view.findViewById(R.id.tv_coupon_code);
            tv_verify_time_str = (TextView) view.findViewById(R.id.tv_verify_time_str);
            // Sections are shown once, when the holder is built, from the adapter's type at that
            // moment. Binding never hides them again.
            if (search_type==0){// 待核销
                view.findViewById(R.id.img_icon).setVisibility(View.VISIBLE);
            }else if (search_type==1){
                view.findViewById(R.id.ll_verificationg_code).setVisibility(View.VISIBLE);
                view.findViewById(R.id.ll_conversion_code).setVisibility(View.VISIBLE);
            }
        }
    }
}
