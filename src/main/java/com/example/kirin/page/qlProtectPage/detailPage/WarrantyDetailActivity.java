/*
 * Shows one warranty card. init puts the "bar_code" extra on screen and, if it is not empty,
 * requests the card data for it. The callback fills the goods name, customer, phone, plate number
 * and coverage period. Any click that reaches onClick closes the page.
 */
package com.example.kirin.page.qlProtectPage.detailPage;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.InstanceDocResultBean;
import com.example.kirin.util.RetrofitUtil;

/**
 * 保修卡详情：按 "bar_code" 查询 getInstanceDoc，显示商品、车主、车牌和保障期。
 */
public class WarrantyDetailActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getContentResid() {
        return R.layout.activity_warranty_detail;
    }

    @Override
    protected void init() {
        super.init();
        setTitle("保修卡详情");
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
        String bar_code = getIntent().getStringExtra("bar_code");
        ((TextView) findViewById(R.id.tv_bar_code)).setText(bar_code);
        // An empty or missing bar code skips the request and leaves the other fields at their
        // layout defaults.
        if (TextUtils.isEmpty(bar_code)) {
            return;
        }
        new RetrofitUtil(getSupportFragmentManager()).getInstanceDoc(bar_code, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                InstanceDocResultBean bean = (InstanceDocResultBean) o;
                // A failed or empty reply changes nothing on screen.
                if (bean == null || bean.getData() == null) {
                    return;
                }
                InstanceDocResultBean.DataBean data = bean.getData();
                ((TextView) findViewById(R.id.tv_goods_name)).setText(data.getGoods_name());
                ((TextView) findViewById(R.id.tv_cust_name)).setText(data.getCust_name());
                ((TextView) findViewById(R.id.tv_phone)).setText(data.getPhone());
                ((TextView) findViewById(R.id.tv_car_num)).setText(data.getCar_num());
                ((TextView) findViewById(R.id.tv_create_datetime)).setText(data.getCreate_datetime() + " 至 " + data.getEnd_datetime());
            }
        });
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
