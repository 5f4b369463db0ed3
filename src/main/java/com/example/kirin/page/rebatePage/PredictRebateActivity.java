/*
 * Shows a predicted total at the top and an IntegralFragment bill list below, both driven by the
 * integral_type extra of the starting intent. init reads the title and type, adds the fragment
 * into fl_content, then requests the balance; the back text view closes the screen.
 */
package com.example.kirin.page.rebatePage;

import android.view.View;
import android.widget.TextView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.DiscountInfoResultBean;
import com.example.kirin.page.integralPage.IntegralFragment;
import com.example.kirin.util.PublicUtils;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.StatusUtil;

/**
 * 预计返利(8)/预计积分(7)/预计基金(9)：上方合计，下方账单列表（IntegralFragment）。
 */
public class PredictRebateActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvBalance;
    private int integral_type;

    @Override
    protected int getContentResid() {
        return R.layout.activity_predict_rebate;
    }

    @Override
    protected void init() {
        super.init();
        String title = getIntent().getStringExtra(StatusUtil.TITLE);
        // -1 is used when the extra is missing, and is passed on unchanged to both the fragment
        // and the balance request.
        integral_type = getIntent().getIntExtra("integral_type", -1);
        setTitle(title);
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
        ((TextView) findViewById(R.id.tv_header_title_left)).setText(title);
        tvBalance = findViewById(R.id.tv_balance);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, new IntegralFragment(integral_type)).commit();
        getDiscountInfo2();
    }

    private void getDiscountInfo2() {
        new RetrofitUtil(getSupportFragmentManager()).getDiscountInfo2(integral_type, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                DiscountInfoResultBean bean = (DiscountInfoResultBean) object;
                // Any missing level of the response leaves the balance text as laid out instead of
                // failing.
                if (bean == null || bean.getData() == null || bean.getData().getBalance() == null) {
                    return;
                }
                tvBalance.setText(PublicUtils.getBigDecimalToString(bean.getData().getBalance()));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only tv_address registers this listener, so every click here acts as back.
        finish();
    }
}
