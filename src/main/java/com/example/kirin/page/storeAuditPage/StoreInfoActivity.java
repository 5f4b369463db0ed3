/*
 * Shows one store's audit record, read-only, filled from a single getShopDetail request made at
 * the end of init. The response callback writes text fields, images and two service tag lists into
 * the layout, and shows or hides the road-rescue block from the rescue flag. The change,
 * change-review and level buttons get click listeners only when the saved shop check status is 3.
 * The title comes from the launching intent's StatusUtil.TITLE extra, and each click either closes
 * the screen or opens one of three other activities with no extras.
 */
package com.example.kirin.page.storeAuditPage;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.ShopDetailResultBean;
import com.example.kirin.page.changeStoreInfoPage.ChangeStireInfoActivity;
import com.example.kirin.page.changeStoreInfoPage.ChangeStoreLevelActivity;
import com.example.kirin.page.changeStoreInfoPage.StireInfoActivity;
import com.example.kirin.util.BindImageUtils;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.List;

/**
 * 门店信息（认证审核中 / 已认证）。已认证时可进入门店信息修改、修改审核进度、门店等级变更。
 */
public class StoreInfoActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getContentResid() {
        // The layout must contain every view id looked up below, because each lookup is cast
        // straight to TextView, ImageView or TagFlowLayout.
        return R.layout.activity_store_info;
    }

    @Override
    protected void init() {
        super.init();
        // A missing TITLE extra gives a null title, since getStringExtra returns null when the key
        // is absent.
        setTitle(getIntent().getStringExtra(StatusUtil.TITLE));
        setLeft("", R.mipmap.nav_button_back_black);
        findViewById(R.id.tv_address).setOnClickListener(this);
        //认证通过后才可修改
        if (SharedPreferencesUtil.getShopCheckStatus(this) == 3) {
            // For any other status, ll_change keeps the visibility set in the layout and its three
            // buttons have no click listener, so tapping them does nothing.
            findViewById(R.id.ll_change).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_change_info).setOnClickListener(this);
            findViewById(R.id.tv_change_check).setOnClickListener(this);
            findViewById(R.id.tv_change_level).setOnClickListener(this);
        }
        // The fetch starts only after the listeners are set up; every field stays at its layout
        // default until the response arrives.
        getShopDetail();
    }

    private void getShopDetail() {
        // An empty parameter map is sent, so the request carries nothing that picks a shop; the
        // call works only if RetrofitUtil or the server knows which shop is meant.
        new RetrofitUtil(getSupportFragmentManager()).getShopDetail(new HashMap<String, String>(), new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                ShopDetailResultBean bean = (ShopDetailResultBean) o;
                // A null response or a response without data leaves the whole screen at its layout
                // defaults.
                if (bean == null || bean.getData() == null) return;
                ShopDetailResultBean.DataBean data = bean.getData();
                setText(R.id.tv_brand_name, data.getBrand_name());//品牌
                setText(R.id.tv_shop_type_name, data.getShop_type_name());//门店类型
                // The three region parts are joined with no separator, so "A", "B" and "C" show as
                // "ABC".
                setText(R.id.tv_dealer_address, data.getShop_province() + data.getShop_city() + data.getShop_county());//区域
                setText(R.id.tv_shop_task_m, String.valueOf(data.getShop_task_m()));//年度服务任务
                setText(R.id.tv_shop_coding, data.getLicence_no());
                setText(R.id.tv_shop_name, data.getShop_name());
                setText(R.id.tv_legal_name, data.getLegal_name());
                setText(R.id.tv_shop_keeper, data.getShop_keeper());
                setText(R.id.tv_shop_keeper_phone, data.getShop_keeper_phone());
                setText(R.id.tv_keeper_id_number, data.getKeeper_id_number());
                setText(R.id.tv_keeper_birthday, data.getKeeper_birthday());
                setText(R.id.tv_shop_add, data.getShop_add());//门店地址
                setText(R.id.tv_store_add, data.getWarp_weft());//经纬度
                // A value such as "08:00-18:00" splits into "08:00" and "18:00". Any other number
                // of parts, for example "08:00" alone or a null value turned into the text "null",
                // leaves both time views unchanged.
                String[] time = String.valueOf(data.getShop_busi_time()).split("-");//营业时间
                if (time.length == 2) {
                    setText(R.id.tv_start_time, time[0]);
                    setText(R.id.tv_end_time, time[1]);
                }
                BindImageUtils.displayImage((ImageView) findViewById(R.id.img_license), data.getLicence_img());
                BindImageUtils.displayImage((ImageView) findViewById(R.id.img_keeper_img), data.getKeeper_img());
                BindImageUtils.displayImage((ImageView) findViewById(R.id.img_keeper_img_bak), data.getKeeper_img_bak());
                BindImageUtils.displayImage((ImageView) findViewById(R.id.img_shop), data.getShop_img());
                // The same helper fills the rescue tag list below; a null list leaves that flow
                // layout without an adapter.
                settingFL((TagFlowLayout) findViewById(R.id.fl_store_service), data.getShop_service_contents());
                //道路救援
                if (data.getShop_is_rescue() == 1) {
                    // Only a rescue flag of exactly 1 fills the radius, the rescue image and the
                    // rescue tags; any other value hides the block and shows the closed switch
                    // icon.
                    findViewById(R.id.ll_switch).setVisibility(View.VISIBLE);
                    ((ImageView) findViewById(R.id.img_switch)).setImageResource(R.mipmap.icon_open);
                    setText(R.id.tv_shop_rescue_radius, data.getShop_rescue_radius());
                    BindImageUtils.displayImage((ImageView) findViewById(R.id.img_shop_rescue), data.getShop_rescue_img());
                    settingFL((TagFlowLayout) findViewById(R.id.fl_help_service), data.getShop_rescue_contents());
                } else {
                    ((ImageView) findViewById(R.id.img_switch)).setImageResource(R.mipmap.icon_close_help);
                    findViewById(R.id.ll_switch).setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Each id passed here must name a TextView, or the cast throws ClassCastException.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    //展示已选的服务，不可点击
    private void settingFL(TagFlowLayout tagFlowLayout, List<String> list) {
        // A null list returns early and leaves the layout as it was; an empty list still installs
        // an adapter with no tags.
        if (list == null) return;
        // A new adapter is built on each call, so a later call replaces the earlier tags instead
        // of adding to them.
        FlowStoreAuditAdapter adapter = new FlowStoreAuditAdapter(this, list);
        adapter.setSelect(false);
        tagFlowLayout.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_address:
                // tv_address acts as the back button here and only closes this screen.
                finish();
                break;
            case R.id.tv_change_info://门店信息修改
                // None of the three target screens receives extras, so each has to load its own
                // data.
                startActivity(new Intent(this, ChangeStireInfoActivity.class));
                break;
            case R.id.tv_change_check://门店信息修改审核中
                startActivity(new Intent(this, StireInfoActivity.class));
                break;
            case R.id.tv_change_level://门店等级变更
                startActivity(new Intent(this, ChangeStoreLevelActivity.class));
                break;
        }
    }
}
