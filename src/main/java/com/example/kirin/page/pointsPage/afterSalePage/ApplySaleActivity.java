/*
 * Shows the after-sale request screen for one order whose sn arrives as an intent extra. init
 * wires the two buttons, shows the order number and starts applyAfterSaleDetail. That call puts
 * the returned detail into a one-row ProjectPointAdapter and records the first product's quantity.
 * submit checks the typed reason, builds the request from the sn, that quantity and fixed address
 * and reason values, and sends it; on success it posts an event and closes the screen.
 */
package com.example.kirin.page.pointsPage.afterSalePage;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.ApplyAfterSaleRequestBean;
import com.example.kirin.bean.ApplyAfterSaleResultBean;
import com.example.kirin.bean.SaleDetailResultBean;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.page.pointsPage.orderPointPage.ProjectPointAdapter;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请售后：显示订单商品（applyAfterSaleDetail），填写原因后提交（applyAfterSale），成功发送 applySaleSuccess
 */
public class ApplySaleActivity extends BaseActivity implements View.OnClickListener {
    private EditText etContent;
    private ProjectPointAdapter adapter;
    /**
     * Taken from the "sn" intent extra in init; used for the header text, the detail request and
     * the request's source order.
     */
    private String sn;
    /**
     * Quantity sent with the request. It stays 1 unless the detail response lists at least one
     * product, so submitting before that response arrives sends 1.
     */
    private int num = 1;

    @Override
    protected int getContentResid() {
        return R.layout.activity_apply_sale;
    }

    @Override
    protected void init() {
        super.init();
        setTitle("申请售后");
        setLeft("", R.mipmap.nav_button_back_black);
        findViewById(R.id.tv_address).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        etContent = findViewById(R.id.et_content);
        sn = getIntent().getStringExtra("sn");
        TextView tvOrderSn = findViewById(R.id.tv_order_sn);
        tvOrderSn.setText("订单编号：" + sn);
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProjectPointAdapter();
        // The adapter is attached empty; rows appear only when the detail call returns.
        rvList.setAdapter(adapter);
        applyAfterSaleDetail();
    }

    private void applyAfterSaleDetail() {
        // A new RetrofitUtil is built with the fragment manager for each call, and the result
        // comes back through OnListener as an Object cast to the expected bean.
        new RetrofitUtil(getSupportFragmentManager()).applyAfterSaleDetail(sn, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                SaleDetailResultBean bean = (SaleDetailResultBean) object;
                // A null response or missing data leaves the list empty and num unchanged.
                if (bean == null || bean.getData() == null) {
                    return;
                }
                SaleDetailResultBean.DataBean data = bean.getData();
                // The adapter takes a list, so the single detail object is wrapped in a
                // one-element list.
                List<SaleDetailResultBean.DataBean> list = new ArrayList<>();
                list.add(data);
                adapter.setmDatas(list);
                if (data.getOrder_sku_list() != null && data.getOrder_sku_list().size() > 0) {
                    // Only the first product's quantity is used, even when the order lists
                    // several.
                    num = data.getOrder_sku_list().get(0).getNum();
                }
            }
        });
    }

    private void submit() {
        // Trimmed so a reason made only of spaces counts as empty and is rejected below.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.toast("请填写售后原因");
            return;
        }
        ApplyAfterSaleRequestBean requestBean = new ApplyAfterSaleRequestBean();
        // 退货；-100、1 是 BottomBtnClickUtil 的“申请退款”
        requestBean.setAddress_id(-100);
        requestBean.setAfter_sale_reason(2);
        requestBean.setAfter_sale_num(num);
        requestBean.setSource_order_sn(sn);
        requestBean.setDescription(content);
        // Reached only after the reason passes the empty check.
        new RetrofitUtil(getSupportFragmentManager()).applyAfterSale(requestBean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                ApplyAfterSaleResultBean bean = (ApplyAfterSaleResultBean) object;
                // A null result counts as failure: a fixed message is shown and the screen stays
                // open.
                if (bean == null) {
                    ToastUtil.toast("提交失败");
                    return;
                }
                if (bean.isSuccess()) {
                    ToastUtil.toast("提交成功");
                    MessageEvent event = new MessageEvent();
                    event.setString("applySaleSuccess");
                    // Posted on the default EventBus before finish(), so subscribers learn of the
                    // new request while this screen closes.
                    EventBus.getDefault().post(event);
                    finish();
                } else {
                    // Any other failure shows the result through toastBaseResult and leaves the
                    // form open for another try.
                    ToastUtil.toastBaseResult(bean);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_address:
                // Leaves without sending, and anything typed is discarded.
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }
}
