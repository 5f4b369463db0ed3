/*
 * Shows a store's pending information change as a read-only screen. init hides two sections, sets
 * the title and back action, then fetches the detail once and copies each value into the bound
 * views and images. Business hours are split into start and end views, service tags are shown
 * without selection, and the rescue section is filled only when rescue is switched on. Tapping
 * tv_address closes the screen.
 */
package com.example.kirin.page.changeStoreInfoPage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.ShopDetailResultBean;
import com.example.kirin.page.storeAuditPage.FlowStoreAuditAdapter;
import com.example.kirin.util.BindImageUtils;
import com.example.kirin.util.L;
import com.example.kirin.util.RetrofitUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * The activity is its own click listener, registered only on tv_address in titleSetting.
 */
public class StireInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_shop_coding)
    TextView tvShopCoding;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_legal_name)
    TextView tvLegalName;
    @BindView(R.id.img_license)
    ImageView imgLicense;
    @BindView(R.id.tv_shop_keeper)
    TextView tvShopKeeper;
    @BindView(R.id.tv_shop_keeper_phone)
    TextView tvShopKeeperPhone;
    @BindView(R.id.img_keeper_img)
    ImageView imgKeeperImg;
    @BindView(R.id.img_keeper_img_bak)
    ImageView imgKeeperImgBak;
    @BindView(R.id.tv_keeper_id_number)
    TextView tvKeeperIdNumber;
    @BindView(R.id.tv_keeper_birthday)
    TextView tvKeeperBirthday;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_shop_add)
    TextView tvShopAdd;
    @BindView(R.id.tv_store_add)
    TextView tvStoreAdd;
    @BindView(R.id.tv_dealer_address)
    TextView tvDealerAddress;
    @BindView(R.id.fl_store_service)
    TagFlowLayout flStoreService;
    @BindView(R.id.ll_rescue_service)
    LinearLayout llRescueService;
    @BindView(R.id.ll_switch)
    LinearLayout llSwitch;
    @BindView(R.id.ll_band_head)
    LinearLayout llBandHead;
    @BindView(R.id.fl_help_service)
    TagFlowLayout flHelpService;
    @BindView(R.id.img_switch)
    ImageView imgSwitch;
    @BindView(R.id.rl_shop_address)
    RelativeLayout rlShopAddress;
    @BindView(R.id.tv_shop_rescue_radius)
    TextView tvShopRescueRadius;
    @BindView(R.id.img_shop)
    ImageView imgShop;
    @BindView(R.id.img_shop_rescue)
    ImageView imgShopRescue;
    @BindView(R.id.tv_shop_task_m)
    TextView tvShopTaskM;

    @Override
    protected int getContentResid() {
        return R.layout.activity_store_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {
        super.init();
        llBandHead.setVisibility(View.GONE);//端牌商隐藏
        rlShopAddress.setVisibility(View.GONE);//门店地址部分
        titleSetting();
        detailShopChange();
    }

    private void titleSetting() {
        setTitle("门店信息修改审核中");
        // Registered by hand because this class has no click-binding annotation; onClick finishes
        // on any click it receives.
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
    }


    private void detailShopChange() {
        // Built with the no-argument constructor, unlike ChangeStoreLevelActivity, which passes
        // its fragment manager.
        RetrofitUtil retrofitUtil = new RetrofitUtil();
        retrofitUtil.detailShopChange(new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                ShopDetailResultBean resultBean = (ShopDetailResultBean) o;
                ShopDetailResultBean.DataBean data = resultBean.getData();
                // With null data nothing is filled and the views keep their layout defaults.
                if (data == null)
                    return;
                tvShopCoding.setText(data.getLicence_no());//营业执照号
                tvShopName.setText(data.getShop_name());//门店名称
                tvLegalName.setText(data.getLegal_name());//法人姓名
                BindImageUtils.displayImage(imgLicense, data.getLicence_img());//营业执照图片地址
                tvShopKeeper.setText(data.getShop_keeper());//门店联系人
                tvShopKeeperPhone.setText(data.getShop_keeper_phone());//门店联系人手机号
                BindImageUtils.displayImage(imgKeeperImg, data.getKeeper_img());//身份证正面
                BindImageUtils.displayImage(imgKeeperImgBak, data.getKeeper_img_bak());//身份证反面
                tvKeeperIdNumber.setText(data.getKeeper_id_number());//身份证号码
                tvKeeperBirthday.setText(data.getKeeper_birthday());//生日
                tvShopAdd.setText(data.getShop_add());//门店地址
                // The hours string is split on "-", e.g. "08:00-18:00" shows "08:00" and "18:00";
                // a value with no dash leaves both views unchanged, and parts after the second are
                // ignored.
                if (data.getShop_busi_time().split("-").length > 1) {
                    tvStartTime.setText(data.getShop_busi_time().split("-")[0]);//营业开始时间
                    tvEndTime.setText(data.getShop_busi_time().split("-")[1]);//营业结束时间
                }
                List<String> shop_service_contents = data.getShop_service_contents();//业务范围
                settingFL(flStoreService, shop_service_contents);//设置业务范围标签
                //服务业务范围
                int shop_is_rescue = data.getShop_is_rescue();//0、 不接受  1、  接受
                // Radius, rescue picture and rescue tags are filled only in this branch; when
                // rescue is off they stay at layout defaults and llSwitch is hidden.
                if (shop_is_rescue == 1) {//判断是否开启了救援服务
                    llSwitch.setVisibility(View.VISIBLE);
                    imgSwitch.setImageResource(R.mipmap.icon_open);
                    tvShopRescueRadius.setText(data.getShop_rescue_radius());//救援半径
                    BindImageUtils.displayImage(imgShopRescue, data.getShop_rescue_img());//救援图片
                    List<String> shop_rescue_contents = data.getShop_rescue_contents();//救援内容
                    settingFL(flHelpService, shop_rescue_contents);
                } else {
                    imgSwitch.setImageResource(R.mipmap.icon_close_help);
                    llSwitch.setVisibility(View.GONE);
                }
                // Set after the rescue branch, so the front image loads whatever the rescue flag
                // is.
                BindImageUtils.displayImage(imgShop, data.getShop_img());//门店门头图片
            }
        });
    }

    //设置服务内容标签
    private void settingFL(TagFlowLayout tagFlowLayout, List<String> list) {
        if (tagFlowLayout == null)
            return;
        // Same adapter as the change-level screen, but with selection turned off; a null tag
        // layout skips everything.
        FlowStoreAuditAdapter flowStoreAuditAdapter = new FlowStoreAuditAdapter(StireInfoActivity.this, list);
        //是否可以点击
        flowStoreAuditAdapter.setSelect(false);
        flowStoreAuditAdapter.setSelectedList(0);
        tagFlowLayout.setAdapter(flowStoreAuditAdapter);
        // The listener only logs the tapped position; it changes nothing on screen.
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                L.e("flBrand------onTagClick--------------" + position);
                return true;
            }
        });
    }



    /**
     * Only tv_address is registered with this listener, so this just closes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
