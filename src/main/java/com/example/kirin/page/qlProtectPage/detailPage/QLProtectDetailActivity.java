/*
 * Shows one claim. init shows the "bar_code" extra at once and, if it is not empty, requests the
 * claim for it. The callback fills the claim id, shop name and address, passes each of the four
 * photos to showPic, and builds the approval log as text.
 */
package com.example.kirin.page.qlProtectPage.detailPage;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.ClaimResultBean;
import com.example.kirin.util.BindImageUtils;
import com.example.kirin.util.RetrofitUtil;

/**
 * 麒麟保理赔详情：按 "bar_code" 查询 getclaim，显示理赔单号、门店、四张照片及审核记录。
 */
public class QLProtectDetailActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getContentResid() {
        return R.layout.activity_ql_protect_detail;
    }

    @Override
    protected void init() {
        super.init();
        setTitle("麒麟保详情");
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
        String bar_code = getIntent().getStringExtra("bar_code");
        ((TextView) findViewById(R.id.tv_bar_code)).setText(bar_code);
        // With no bar code, no request is made, so every other view keeps its layout default.
        if (TextUtils.isEmpty(bar_code)) {
            return;
        }
        new RetrofitUtil(getSupportFragmentManager()).getclaim(bar_code, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                ClaimResultBean bean = (ClaimResultBean) o;
                if (bean == null || bean.getData() == null) {
                    return;
                }
                ClaimResultBean.DataBean data = bean.getData();
                ((TextView) findViewById(R.id.tv_claim_id)).setText(data.getClaim_id());
                ((TextView) findViewById(R.id.tv_shop_name)).setText(data.getShop_name());
                ((TextView) findViewById(R.id.tv_shop_add)).setText(data.getShop_province() + data.getShop_city() + data.getShop_county() + data.getShop_add());
                showPic(R.id.img_pic1, R.id.tv_pic1_msg, data.getPic1(), data.getPic1_msg());
                showPic(R.id.img_pic2, R.id.tv_pic2_msg, data.getPic2(), data.getPic2_msg());
                showPic(R.id.img_pic3, R.id.tv_pic3_msg, data.getPic3(), data.getPic3_msg());
                showPic(R.id.img_pic4, R.id.tv_pic4_msg, data.getPic4(), data.getPic4_msg());
                StringBuilder approval = new StringBuilder();
                if (data.getApproval_vos() != null) {
                    for (ClaimResultBean.DataBean.ApprovalVosBean vos : data.getApproval_vos()) {
                        // Each record becomes one line: create time, two spaces, then a status
                        // word. An approval_status of 1 reads 审核通过; any other value reads 审核中.
                        approval.append(vos.getCreate_time()).append("  ")
                                .append(vos.getApproval_status() == 1 ? "审核通过" : "审核中").append("\n");
                    }
                }
                ((TextView) findViewById(R.id.tv_approval)).setText(approval.toString().trim());
            }
        });
    }

    /**
     * The image is loaded only when url is not empty, but the message is always set. A photo
     * without a url therefore keeps the layout's image while still showing its note.
     */
    private void showPic(int imgId, int msgId, String url, String msg) {
        if (!TextUtils.isEmpty(url)) {
            BindImageUtils.displayImage((ImageView) findViewById(imgId), url);
        }
        ((TextView) findViewById(msgId)).setText(msg);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
