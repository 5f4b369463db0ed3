/*
 * Shows a feedback form for one order and sends the typed text, together with that order's sn,
 * through RetrofitUtil.applyFeedBack. init reads the title, the order bean and the phone number
 * from the launching Intent and fills the header views. submit checks the text and the order,
 * builds the request and handles the reply, and it closes the screen only on success. onClick
 * sends the back view and the submit view to their actions.
 */
package com.example.kirin.page.pointsPage.afterSalePage;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.ApplyAfterSaleRequestBean;
import com.example.kirin.bean.BaseResultBean;
import com.example.kirin.bean.SaleDetailResultBean;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.ToastUtil;

/**
 * 投诉建议：订单号、联系电话、内容，提交给供应商（applyFeedBack）
 */
public class SalesReturnInfoActivity extends BaseActivity implements View.OnClickListener {
    private EditText etContent;
    /**
     * Order passed in as the "dataBean" Serializable extra. It is null when the extra is absent:
     * init then shows "-" as the order number, and submit refuses to send.
     */
    private SaleDetailResultBean.DataBean dataBean;

    @Override
    protected int getContentResid() {
        return R.layout.activity_sales_return_info;
    }

    @Override
    protected void init() {
        super.init();
        setTitle(getIntent().getStringExtra(StatusUtil.TITLE));
        setLeft("", R.mipmap.nav_button_back_black);
        findViewById(R.id.tv_address).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        etContent = findViewById(R.id.et_content);
        // The cast requires the extra to be a SaleDetailResultBean.DataBean; a missing extra gives
        // null here instead of an exception.
        dataBean = (SaleDetailResultBean.DataBean) getIntent().getSerializableExtra("dataBean");
        TextView tvOrderSn = findViewById(R.id.tv_order_sn);
        tvOrderSn.setText("订单编号：" + (dataBean == null ? "-" : dataBean.getSn()));
        TextView tvPhone = findViewById(R.id.tv_phone);
        tvPhone.setText("联系电话：" + getIntent().getStringExtra("PhoneNum"));
    }

    private void submit() {
        String content = etContent.getText().toString().trim();
        // The text is trimmed before this check, so input made only of spaces counts as empty and
        // no request is sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.toast("请输入投诉建议内容");
            return;
        }
        if (dataBean == null) {
            ToastUtil.toast("订单出错了");
            return;
        }
        ApplyAfterSaleRequestBean requestBean = new ApplyAfterSaleRequestBean();
        requestBean.setSource_order_sn(dataBean.getSn());
        requestBean.setDescription(content);
        // The callback's Object is cast to BaseResultBean. A null result is reported as a failure.
        // A non-success result is shown through toastBaseResult, and the screen stays open so the
        // same text can be sent again.
        new RetrofitUtil(getSupportFragmentManager()).applyFeedBack(requestBean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                BaseResultBean bean = (BaseResultBean) object;
                if (bean == null) {
                    ToastUtil.toast("提交失败");
                    return;
                }
                if (bean.isSuccess()) {
                    ToastUtil.toast("提交成功");
                    finish();
                } else {
                    ToastUtil.toastBaseResult(bean);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // On this screen, tv_address is the back control.
            case R.id.tv_address:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }
}
