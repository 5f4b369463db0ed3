/*
 * Shows the IOU credit line as total, usable and used amounts, a list of its flow entries, and a
 * link to the repayment screen. init wires the views and adapter, then fires two independent
 * requests: one fills the three amount labels and the other fills the flow list. Both loads run
 * only from init.
 */
package com.example.kirin.page.limitPage;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.BaseRequestBean;
import com.example.kirin.bean.IouAccountLimitInfoResultBean;
import com.example.kirin.bean.ListIouAccountResultBean;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.StringUtil;

/**
 * 我的额度：欠条额度（总额、可用、已用）、额度流水，去还款
 */
public class LimitActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Start at their layout text and are overwritten only for amounts the response actually
     * contains.
     */
    private TextView tvTotalAmount, tvUsableAmount, tvExecutedAmount;
    private RefundOrderAdapter adapter;

    @Override
    protected int getContentResid() {
        return R.layout.activity_limit;
    }

    @Override
    protected void init() {
        super.init();
        setTitle(getIntent().getStringExtra(StatusUtil.TITLE));
        setLeft("", R.mipmap.nav_button_back_black);
        findViewById(R.id.tv_address).setOnClickListener(this);
        findViewById(R.id.tv_refund).setOnClickListener(this);
        tvTotalAmount = findViewById(R.id.tv_total_amount);
        tvUsableAmount = findViewById(R.id.tv_usable_amount);
        tvExecutedAmount = findViewById(R.id.tv_executed_amount);
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // RefundOrderAdapter takes this activity in its constructor; its type is set before it is
        // attached, so the first layout already uses that mode.
        adapter = new RefundOrderAdapter(this);
        adapter.setType(1);//额度流水
        rvList.setAdapter(adapter);
        // The two requests are independent and may finish in either order; each callback touches
        // only its own views.
        getLimitInfo();
        listFlowInfo();
    }

    private void getLimitInfo() {
        new RetrofitUtil(getSupportFragmentManager()).getIouAccountLimitInfo(new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                IouAccountLimitInfoResultBean bean = (IouAccountLimitInfoResultBean) object;
                // A null bean or null data leaves all three amounts at their layout defaults.
                if (bean == null || bean.getData() == null) {
                    return;
                }
                IouAccountLimitInfoResultBean.DataBean data = bean.getData();
                // Each amount is checked on its own, so a missing field leaves only its label
                // untouched; values that are present are formatted by StringUtil.moneyNeedTwo and
                // prefixed with ¥.
                if (data.getTotal_amount() != null)
                    tvTotalAmount.setText("¥" + StringUtil.moneyNeedTwo(data.getTotal_amount()));
                if (data.getUsable_amount() != null)
                    tvUsableAmount.setText("¥" + StringUtil.moneyNeedTwo(data.getUsable_amount()));
                if (data.getExecuted_amount() != null)
                    tvExecutedAmount.setText("¥" + StringUtil.moneyNeedTwo(data.getExecuted_amount()));
            }
        });
    }

    private void listFlowInfo() {
        BaseRequestBean requestBean = new BaseRequestBean();
        requestBean.setPage_no(1);
        // Page 1 with size 10: only the first ten flow entries are fetched, and no further page is
        // requested.
        requestBean.setPage_size(10);
        // This RetrofitUtil is built without the fragment manager, unlike the one in getLimitInfo.
        new RetrofitUtil().listIouAccountFlowInfo(requestBean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                ListIouAccountResultBean bean = (ListIouAccountResultBean) object;
                if (bean == null || bean.getData() == null) {
                    return;
                }
                // RefundOrderAdapter takes its rows through setmList; a null bean or null data
                // returns earlier and leaves the list as it was.
                adapter.setmList(bean.getData());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_address:
                finish();
                break;
            case R.id.tv_refund:
                // Opens the repayment order screen without finishing, so back returns here; the
                // amounts and flow are not reloaded on return.
                startActivity(new Intent(this, RefundOrderActivity.class));
                break;
        }
    }
}
