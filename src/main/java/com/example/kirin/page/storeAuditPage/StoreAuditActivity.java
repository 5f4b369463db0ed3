/*
 * Collects a store's registration details, lets the user edit or pick them, and submits them for
 * audit. On start it loads either a blank new-store template or a previously rejected submission,
 * chosen by the TYPE extra. It also fetches the region tree for the area picker and checks
 * permissions. Server replies, tag clicks, photo uploads, the map result and the area picker all
 * write into the same shared fields: brand and store-type positions, image URLs, region ids and
 * names, and coordinates. Submitting checks those fields in a fixed order and, when all pass,
 * posts them as one request and closes with RESULT_OK on success.
 */
package com.example.kirin.page.storeAuditPage;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import byc.imagewatcher.ImageWatcherHelper;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.AddressResultBean;
import com.example.kirin.bean.BaseResultBean;
import com.example.kirin.bean.BuslicenseUploadResultBean;
import com.example.kirin.bean.DealerCmInfoResultBean;
import com.example.kirin.bean.IDCardDistinguishResultBean;
import com.example.kirin.bean.ShopDetailResultBean;
import com.example.kirin.bean.StoreAuditRequestBean;
import com.example.kirin.bean.UpImageRequestBean;
import com.example.kirin.bean.UpImageResultBean;
import com.example.kirin.dialog.PromptDialog;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.page.protocolPage.AgentWebActivity;
import com.example.kirin.url.Url;
import com.example.kirin.util.BindImageUtils;
import com.example.kirin.util.GlideEngine;
import com.example.kirin.util.GlideSimpleLoader;
import com.example.kirin.util.L;
import com.example.kirin.util.LevelsListDate;
import com.example.kirin.util.LocationUtil;
import com.example.kirin.util.PermissUtil;
import com.example.kirin.util.PickUtil;
import com.example.kirin.util.PublicUtils;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.ToastUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * is_member_alone decides which choices arrive fixed from the server. Value 0 fixes both brand and
 * store type, 2 fixes only the brand, and any other value leaves both selectable.
 */
public class StoreAuditActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.fl_brand)
    TagFlowLayout flBrand;
    @BindView(R.id.fl_store_type)
    TagFlowLayout flStoreType;
    @BindView(R.id.tv_shop_task_m)
    TextView tvShopTaskM;
    @BindView(R.id.et_shop_coding)
    EditText etShopCoding;
    @BindView(R.id.img_license)
    ImageView imgLicense;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.et_legal_name)
    EditText etLegalName;
    @BindView(R.id.et_shop_keeper)
    EditText etShopKeeper;
    @BindView(R.id.et_shop_keeper_phone)
    TextView etShopKeeperPhone;
    @BindView(R.id.img_keeper_img)
    ImageView imgKeeperImg;
    @BindView(R.id.img_keeper_img_bak)
    ImageView imgKeeperImgBak;
    @BindView(R.id.tv_keeper_id_number)
    EditText tvKeeperIdNumber;
    @BindView(R.id.tv_keeper_birthday)
    EditText tvKeeperBirthday;
    @BindView(R.id.tv_store_add)
    TextView tvStoreAdd;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.fl_store_service)
    TagFlowLayout flStoreService;
    @BindView(R.id.img_shop_rescue)
    ImageView imgShopRescue;
    @BindView(R.id.fl_help_service)
    TagFlowLayout flHelpService;
    @BindView(R.id.img_shop)
    ImageView imgShop;
    @BindView(R.id.tv_dealer_address)
    TextView tvDealerAddress;
    @BindView(R.id.ll_switch)
    LinearLayout llSwitch;
    @BindView(R.id.img_switch)
    ImageView imgSwitch;
    @BindView(R.id.et_shop_rescue_radius)
    EditText etShopRescueRadius;
    @BindView(R.id.tv_rec_msg)
    TextView tvRecMsg;
    @BindView(R.id.ll_reject)
    LinearLayout llReject;

    private PermissUtil permissUtil;
    private LocationUtil locationUtil;
    private ImageWatcherHelper iwHelper;
    /**
     * Starts true so that the selectHelp call in init flips it to false, which opens a fresh form
     * with the rescue section hidden. While true, the rescue section is shown and its fields are
     * checked and sent on submit.
     */
    private boolean selectSwitch = true;

    private List<String> brandList = new ArrayList<>();
    private List<String> storeStatusList = new ArrayList<>();

    /**
     * Server URLs of uploaded images, where an empty string means not uploaded yet. shopAuth
     * rejects submission while the licence, ID front, ID back or shop photo is empty. The rescue
     * image is sent only when rescue is on and is never checked.
     */
    private String licence_img = "";
    private String keeper_img = "";
    private String keeper_img_bak = "";
    private String shop_rescue_img = "";
    private String shop_img = "";
    /**
     * Brand code sent on submit. It is set from server detail, from brand_all at the matched brand
     * position, or from a brand tag click.
     */
    private String brand_code;
    /**
     * Store type code sent on submit. It is set from server detail, from the matched shop_type_all
     * entry, or from a store type tag click.
     */
    private int shop_type;
    private List<ShopDetailResultBean.DataBean.ShopTypeAllBean> shop_type_all = new ArrayList<>();
    private List<ShopDetailResultBean.DataBean.BrandAllBean> brand_all = new ArrayList<>();//品牌接口
    private List<String> serverStringList = new ArrayList<>();
    private List<String> rescueStringList = new ArrayList<>();
    private List<String> shop_service_all;
    private List<String> shop_rescue_all;

    private String brand_name_old;//初始品牌名称
    /**
     * Index into brand_all of the chosen brand, or -1 for none. shopAuth refuses to submit while
     * it is -1.
     */
    private int brand_position_old = -1;
    private Set<Integer> brand_select_old;//品牌选项位置
    private String shop_type_name_old;//初始门店类型名称
    /**
     * Index into shop_type_all of the chosen store type, or -1 for none. shopAuth refuses to
     * submit while it is -1.
     */
    private int shopType_position_old = -1;
    private Set<Integer> shop_type_select_old;
    /**
     * Service and rescue names from a rejected submission, which getflData turns into tag indices.
     * They stay empty for a new store, so nothing is preselected.
     */
    private List<String> shop_service_contents_old = new ArrayList<>();
    private List<String> shop_rescue_contents_old = new ArrayList<>();
    /**
     * Indices into shop_service_all and shop_rescue_all that are preselected in the service and
     * rescue tag layouts.
     */
    private Set<Integer> shop_service_select = new HashSet<>();
    private Set<Integer> shop_rescue_select = new HashSet<>();

    /**
     * Region ids and names are kept as strings, with ids stored as the text of numeric codes. On
     * submit the ids are parsed back with Long.parseLong, and shopAuth requires all six fields to
     * be non-empty.
     */
    private String shop_province_id = "";
    private String shop_city_id = "";
    private String shop_county_id = "";
    private String shop_province_name = "";
    private String shop_city_name = "";
    private String shop_county_name = "";
    /**
     * Holds the single sample licence image shown by the look-sample button, added in
     * settingImgWatcher.
     */
    private List<Uri> pictureUriList = new ArrayList<>();
    /**
     * Business scope returned by licence recognition. Only buslicenseUpload fills it, so it is
     * sent as an empty string unless a licence photo was recognized on this screen.
     */
    private String licence_scope = "";

    /**
     * Last clicked brand and store type tag index, or -1 when none. Clicking the same tag a second
     * time resets it to -1.
     */
    private int brandClickPosition = -1;
    private int shopTypeClickPosition = -1;
    /**
     * 1 when rescue is offered and 0 when not. selectHelp keeps it in step with selectSwitch, and
     * it is always sent on submit.
     */
    private int shop_is_rescue = 1;
    /**
     * Store coordinates, where 0 means not located. shopAuth rejects submission if either value is
     * exactly 0.
     */
    private double longtitude;
    private double latitude;
    /**
     * Province-city-county tree from depth(). The three arrayLists fields are the picker's three
     * columns, indexed by province, then city, then county, and are built on a background thread.
     */
    private List<AddressResultBean.DataBean> data = new ArrayList<>();
    List<String> arrayLists1 = new ArrayList<>();
    private List<List<String>> arrayLists2 = new ArrayList<>();
    private List<List<List<String>>> arrayLists3 = new ArrayList<>();
    /**
     * Role flag read from server detail by viewCanInputOrNo; it is 0 until detail arrives. Values
     * 0 and 2 lock choices in settingFL and in the tag click handlers.
     */
    private int is_member_alone;
    /**
     * Dealer region info from the detail reply, replaced by listDealerCmInfo.
     */
    private List<DealerCmInfoResultBean.DataBean.DealerCmInfoVoBean> dealer_cm_info_vo;

    @Override
    protected int getContentResid() {
        return R.layout.activity_store_audit;
    }

    @Override
    protected void init() {
        // Order matters here. selectHelp runs before any data arrives so the form opens with
        // rescue hidden, and getData starts the network loads whose callbacks fill the views
        // later.
        super.init();
        titleSetting();
        selectHelp();
        getData();
        getPermiss();
        settingImgWatcher();
    }


    private void settingImgWatcher() {
        // The sample picture is added once here and shown from index 0 by the look-sample click.
        pictureUriList.add(PublicUtils.imageTranslateUri(this, R.mipmap.stores_business_license_sample_picture));
        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader())
                .setErrorImageRes(R.mipmap.error_picture);
    }

    private void titleSetting() {
        // The title comes from the TITLE extra, and clicks on tv_address go to onClick.
        setTitle(getIntent().getStringExtra(StatusUtil.TITLE));
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
    }

    @Override
    public void onClick(View view) {
        // Any view registered with this listener, here tv_address, closes the screen.
        finish();
    }

    private void getData() {
        // TYPE 0 loads the new-store template and hides the rejection note, while 2 loads the
        // rejected submission and shows its reason. Any other value, including the -1 default,
        // loads no detail. The region tree is fetched in every case.
        int type = getIntent().getIntExtra(StatusUtil.TYPE, -1);
        if (type == 0) {//新开店
            llReject.setVisibility(View.GONE);
            getShopDetailNewShop();
        } else if (type == 2) {//被驳回
            llReject.setVisibility(View.VISIBLE);
            getShopDetailRecMsg();
        }
        depth();
    }

    private void getShopDetailNewShop() {
        HashMap<String, String> map = new HashMap<>();
        // Sent with an empty parameter map.
        new RetrofitUtil().getShopDetailNewShop(map, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                ShopDetailResultBean bean = (ShopDetailResultBean) object;
                ShopDetailResultBean.DataBean data = bean.getData();
                if (null == data) return;
                // Role-based values such as brand_name_old and shop_type_name_old must be in place
                // before getflData, which matches them against the option lists.
                viewCanInputOrNo(data);
                etShopKeeperPhone.setText(data.getShop_keeper_phone());//店主手机号
                getflData(data);
            }
        });
    }

    private void viewCanInputOrNo(ShopDetailResultBean.DataBean data) {
        // Role 0 copies brand, store type, annual task, region and store name from the server.
        // Role 2 copies only brand and name. Other roles copy nothing, so every choice stays open.
        is_member_alone = data.getIs_member_alone();
        if (is_member_alone == 0) {//经销商场景
            brand_name_old = data.getBrand_name();//品牌名称
            brand_code = data.getBrand_code();//品牌编码
            shop_type_name_old = data.getShop_type_name();//门点类型
            shop_type = data.getShop_type();//门店类型编码
            tvShopTaskM.setText(String.valueOf(data.getShop_task_m()));//年度服务任务
            shop_county_id = String.valueOf(data.getShop_county_id());//区域id
            shop_province_id = String.valueOf(data.getShop_province_id());
            shop_city_id = String.valueOf(data.getShop_city_id());
            shop_county_name = data.getShop_county();//区域名称
            shop_province_name = data.getShop_province();
            shop_city_name = data.getShop_city();
            etShopName.setText(data.getShop_name());//门店名称
            // Province, city and county names are joined with no separator, the same way the area
            // picker writes this view.
            tvDealerAddress.setText(data.getShop_province() + data.getShop_city() + data.getShop_county());
            dealer_cm_info_vo = data.getDealer_cm_info_vo();
            if (null == dealer_cm_info_vo) return;
        } else if (is_member_alone == 2) {
            brand_name_old = data.getBrand_name();//品牌名称
            brand_code = data.getBrand_code();//品牌编码
            etShopName.setText(data.getShop_name());//门店名称
        }

    }

    private void getflData(ShopDetailResultBean.DataBean data) {
        // Must run after brand_name_old, shop_type_name_old and the old content lists are set,
        // because it matches them by name against the server's full option lists to find tags to
        // preselect. brandList and storeStatusList are appended to here without being cleared
        // first.
        shop_rescue_all = data.getShop_rescue_all();
        shop_service_all = data.getShop_service_all();//可选择门店服务
        shop_type_all = data.getShop_type_all();//可选择门店类型
        brand_all = data.getBrand_all();
        for (int i = 0; i < brand_all.size(); i++) {
            ShopDetailResultBean.DataBean.BrandAllBean brandAllBean = brand_all.get(i);
            brandList.add(brandAllBean.getBrand_name());
            // If a brand name appears more than once, the last match wins. For example, brand_all
            // names [A, B, A] with brand_name_old A give position 2.
            if (brandAllBean.getBrand_name().equals(brand_name_old)) {
                brand_position_old = i;
                brandClickPosition = i;
            }
        }
        //品牌选项适配器----------------------------------------------------------------------------start---------
        if (brand_position_old != -1) {
            brand_select_old = new HashSet<>();
            brand_select_old.add(brand_position_old);
            // brand_code is taken from the matched entry and replaces any code copied earlier.
            brand_code = brand_all.get(brand_position_old).getBrand_code();
        }
        L.e("brand_code----------------" + brand_code);
        // For a locked role, settingFL empties brandList and leaves only brand_name_old, while
        // brand_position_old still indexes brand_all.
        settingFL(flBrand, brandList, 0, brand_select_old);
        //品牌选项适配器----------------------------------------------------------------------------end-----------

        for (int i = 0; i < shop_type_all.size(); i++) {
            ShopDetailResultBean.DataBean.ShopTypeAllBean shopTypeAllBean = shop_type_all.get(i);
            storeStatusList.add(shopTypeAllBean.getShop_type_name());
            if (shopTypeAllBean.getShop_type_name().equals(shop_type_name_old)) {
                shopType_position_old = i;
                shopTypeClickPosition = i;
            }
        }

        if (shopType_position_old != -1) {
            shop_type_select_old = new HashSet<>();
            shop_type_select_old.add(shopType_position_old);
            // A matching store type also sets shop_type and the annual task display, replacing
            // what viewCanInputOrNo wrote.
            shop_type = shop_type_all.get(shopType_position_old).getShop_type();
            tvShopTaskM.setText(String.valueOf(shop_type_all.get(shopType_position_old).getShop_task_m()));
        }

        //门店类型适配器----------------------------------------------------------------------------start---------
        settingFL(flStoreType, storeStatusList, 1, shop_type_select_old);
        //门店类型适配器----------------------------------------------------------------------------end---------
        //门店服务适配器----------------------------------------------------------------------------start---------
        for (int i = 0; i < shop_service_contents_old.size(); i++) {
            String shop_service_name = shop_service_contents_old.get(i);
            for (int j = 0; j < shop_service_all.size(); j++) {
                if (shop_service_name.equals(shop_service_all.get(j))) {
                    shop_service_select.add(j);
                }
            }
        }
        settingFL(flStoreService, shop_service_all, 2, shop_service_select);
        //门店服务适配器----------------------------------------------------------------------------end---------
        //道路救援适配器----------------------------------------------------------------------------start---------
        for (int i = 0; i < shop_rescue_contents_old.size(); i++) {
            String service = shop_rescue_contents_old.get(i);
            for (int j = 0; j < shop_rescue_all.size(); j++) {
                if (service.equals(shop_rescue_all.get(j))) {
                    shop_rescue_select.add(j);
                }
            }
        }
        settingFL(flHelpService, shop_rescue_all, 3, shop_rescue_select);
        //道路救援适配器----------------------------------------------------------------------------end-----------
    }

    private void getShopDetailRecMsg() {
        HashMap<String, String> map = new HashMap<>();
        // Sent with an empty parameter map. The reply is copied into fields before
        // viewCanInputOrNo and getflData, which depend on the names and old content lists set
        // here.
        new RetrofitUtil().getShopDetailRecMsg(map, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                ShopDetailResultBean bean = (ShopDetailResultBean) object;

                ShopDetailResultBean.DataBean data = bean.getData();
                if (null == data) return;

                etShopCoding.setText(data.getLicence_no());//统一社会编码
                shop_county_id = String.valueOf(data.getShop_county_id());//区域id
                shop_province_id = String.valueOf(data.getShop_province_id());
                shop_city_id = String.valueOf(data.getShop_city_id());
                shop_county_name = data.getShop_county();//区域名称
                shop_province_name = data.getShop_province();
                shop_city_name = data.getShop_city();
                brand_code = data.getBrand_code();//品牌编码
                shop_type = data.getShop_type();//门店类型编码
                licence_img = data.getLicence_img();//营业执照图片
                keeper_img = data.getKeeper_img();//身份证正面
                keeper_img_bak = data.getKeeper_img_bak();//身份证反面
                shop_img = data.getShop_img();//商铺门头照
                shop_rescue_img = data.getShop_rescue_img();//道路救援凭证
                brand_name_old = data.getBrand_name();//品牌名称
                shop_type_name_old = data.getShop_type_name();//门点类型名称
                shop_service_contents_old = data.getShop_service_contents();//门店服务内容旧
                shop_rescue_contents_old = data.getShop_rescue_contents();//道路救援服务旧
                viewCanInputOrNo(data);
                getflData(data);
                // Shows the rejection reason in the section made visible by getData.
                tvRecMsg.setText(data.getRec_msg());


                tvDealerAddress.setText(data.getShop_province() + data.getShop_city() + data.getShop_county());
                tvShopTaskM.setText(String.valueOf(data.getShop_task_m()));//年度服务任务
                etShopName.setText(data.getShop_name());//门店名称
                etLegalName.setText(data.getLegal_name());//公司法人姓名
                BindImageUtils.displayImage(imgLicense, data.getLicence_img());//营业执照图片
                etShopKeeper.setText(data.getShop_keeper());//门店店主姓名
                etShopKeeperPhone.setText(data.getShop_keeper_phone());//店主手机号
                BindImageUtils.displayImage(imgKeeperImg, data.getKeeper_img());//身份证正
                BindImageUtils.displayImage(imgKeeperImgBak, data.getKeeper_img_bak());//身份证反
                tvKeeperIdNumber.setText(data.getKeeper_id_number());//身份证编号
                tvKeeperBirthday.setText(data.getKeeper_birthday());//出生日期
                tvStoreAdd.setText(data.getShop_add());//门店地址
                String warp_weft = data.getWarp_weft();//经纬度
                // Stored as longitude,latitude, the same order shopAuth writes. For example,
                // "120.1,30.2" gives longtitude 120.1 and latitude 30.2. Any other number of parts
                // leaves both at 0, which shopAuth rejects.
                if (!TextUtils.isEmpty(warp_weft)) {
                    String[] warp_weftStr = warp_weft.split(",");
                    if (warp_weftStr.length == 2) {
                        longtitude = Double.parseDouble(warp_weftStr[0]);
                        latitude = Double.parseDouble(warp_weftStr[1]);
                    }
                }
                // For example, "08:00-18:00" fills start 08:00 and end 18:00. Any other number of
                // parts leaves both views as they were.
                String[] shop_busi_timeStr = data.getShop_busi_time().split("-");//营业时间
                if (shop_busi_timeStr.length == 2) {
                    tvStartTime.setText(shop_busi_timeStr[0]);
                    tvEndTime.setText(shop_busi_timeStr[1]);
                }
                // selectHelp() toggles the switch, so it is set to the opposite state first
                selectSwitch = data.getShop_is_rescue() == 0;
                // For example, shop_is_rescue 1 makes the flag false, and the toggle then shows
                // the rescue section and sets shop_is_rescue back to 1.
                selectHelp();
                etShopRescueRadius.setText(data.getShop_rescue_radius());//道路救援范围
                BindImageUtils.displayImage(imgShopRescue, data.getShop_rescue_img());//道路救援凭证
                BindImageUtils.displayImage(imgShop, data.getShop_img());//商铺照片
            }
        });
    }

    /**
     * type selects the layout: 0 brand, 1 store type, 2 store services, 3 rescue services. set
     * holds indices to preselect, and null preselects none. list is the caller's own object, so
     * clearing it here also changes the caller's list.
     */
    private void settingFL(final TagFlowLayout fl, final List<String> list, final int type, Set<Integer> set) {
        if (null == fl) return;
        FlowStoreAuditAdapter flowStoreAdapter = new FlowStoreAuditAdapter(this, list);

        flowStoreAdapter.setSelect(true);
        // For a locked brand or store type, this preset is replaced below by index 0.
        if (null != set) flowStoreAdapter.setSelectedList(set);
        // Role 0 locks brand and store type, and role 2 locks only the brand. In each locked case
        // the list shrinks to the single saved name, preselected at index 0.
        if (is_member_alone == 0) {//经销商
            if (type == 0) {//品牌
                list.clear();
                list.add(brand_name_old);
                flowStoreAdapter.setSelect(false);
                flowStoreAdapter.setSelectedList(new int[]{0});
            } else if (type == 1) {//门店类型
                list.clear();
                list.add(shop_type_name_old);
                flowStoreAdapter.setSelect(false);
                flowStoreAdapter.setSelectedList(new int[]{0});
            }
        } else if (is_member_alone == 2) {
            if (type == 0) {//品牌
                list.clear();
                list.add(brand_name_old);
                flowStoreAdapter.setSelect(false);
                flowStoreAdapter.setSelectedList(new int[]{0});
            }
        }

        fl.setAdapter(flowStoreAdapter);
        fl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (type == 0) {//品牌选项的点击事件

                    // Only when the list was not locked does position index brand_all one to
                    // one. A locked single-entry list never changes brand_code.
                    if (is_member_alone != 0 && is_member_alone != 2) {
                        brand_code = brand_all.get(position).getBrand_code();
                        // Clicking the chosen brand again clears the position to -1, so shopAuth
                        // asks for a brand even though brand_code keeps its last value.
                        if (brandClickPosition != position) {
                            brandClickPosition = position;
                            brand_position_old = brandClickPosition;
                        } else {
                            brandClickPosition = -1;
                            brand_position_old = brandClickPosition;
                        }
                    }

                } else if (type == 1) {//门店类型选项的点击事件
                    // Store type is locked only for role 0. Clicking the chosen tag again clears
                    // the selection to -1 and shows 0 as the annual task.
                    if (is_member_alone != 0) {
                        shop_type = shop_type_all.get(position).getShop_type();//获取门店编码
                        tvShopTaskM.setText(String.valueOf(shop_type_all.get(position).getShop_task_m()));//获取年度任务数

                        if (shopTypeClickPosition != position) {
                            shopTypeClickPosition = position;
                            shopType_position_old = shopTypeClickPosition;
                        } else {
                            shopTypeClickPosition = -1;
                            shopType_position_old = shopTypeClickPosition;
                            tvShopTaskM.setText(String.valueOf(0));
                        }
                    }
                }
                return true;
            }
        });
    }

    /**
     * Views bound here by ButterKnife are routed by id. The title-bar listener is separate, in
     * onClick.
     */
    @OnClick({R.id.img_switch, R.id.tv_dealer, R.id.ll_push, R.id.img_license, R.id.img_keeper_img, R.id.img_keeper_img_bak,
            R.id.img_shop_rescue, R.id.img_shop, R.id.tv_dealer_address, R.id.tv_start_time, R.id.tv_end_time,
            R.id.tv_store_add, R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_look_sample})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dealer_address://选择渠道地址
                showHyPickerView();
                break;
            case R.id.tv_look_sample://查看营业执照示例
                iwHelper.show(pictureUriList, 0);
                break;
            case R.id.img_switch://道路救援开关
                selectHelp();
                break;
            case R.id.ll_push://提交信息
                shopAuth();
                break;
            case R.id.tv_one://门店注册协议
                // Each agreement opens the same web screen, with the title extra choosing the
                // page.
                startActivity(new Intent(this, AgentWebActivity.class).putExtra(StatusUtil.TITLE, "门店注册协议"));
                break;
            case R.id.tv_two://平台服务协议
                startActivity(new Intent(this, AgentWebActivity.class).putExtra(StatusUtil.TITLE, "麒麟云店平台服务协议"));
                break;
            case R.id.tv_three://隐私协议
                startActivity(new Intent(this, AgentWebActivity.class).putExtra(StatusUtil.TITLE, "隐私协议"));
                break;
            case R.id.tv_start_time://营业开始时间
            // Both time views open one picker that sets start and end together.
            case R.id.tv_end_time://营业结束时间
                onHourPicker();
                break;
            case R.id.img_shop://商铺照片
                // Request codes tell onActivityResult which image came back: 0 licence, 1 ID
                // front, 2 ID back, 3 rescue proof, 4 shop photo.
                camera(4);
                break;
            case R.id.img_shop_rescue://道路救援资质图片
                camera(3);
                break;
            case R.id.img_keeper_img_bak://身份证背面
                camera(2);
                break;
            case R.id.img_keeper_img://身份证正面
                camera(1);
                break;
            case R.id.img_license://营业执照
                camera(0);
                break;
            case R.id.tv_store_add://门店地址
                mapLocation();
                break;
        }
    }

    private void mapLocation() {
        // Opens the map picker through getLocation, which first checks location permission.
        getLocation();
    }


    private void onHourPicker() {
        new PickUtil(this).onHourPicker(new PickUtil.onListener() {
            @Override
            public void OnListener(String result) {
                // The result is expected as two hours joined by '-'. The end must be strictly
                // greater, so "8-20" sets 8:00 and 20:00, while "20-8" or "8-8" shows an error
                // toast and changes nothing.
                String[] split = result.split("-");
                L.e("-------------" + split.length);
                if (split.length == 2) {
                    if (Integer.valueOf(split[1]) > Integer.valueOf(split[0])) {
                        tvStartTime.setText(split[0] + ":00");
                        tvEndTime.setText(split[1] + ":00");
                    } else {
                        ToastUtil.toast("时间选择错误，请重新选择");
                    }
                } else {
                    ToastUtil.toast("时间选择错误，请重新选择");
                }
            }
        });
    }

    private void shopAuth() {
        // Checks run in a fixed order and stop at the first failure with a toast, so only one
        // message shows per tap. Service and rescue selections are checked later, while the
        // request is being built.
        if (brand_position_old == -1 || TextUtils.isEmpty(brand_code)) {
            ToastUtil.toast("请选择品牌");
            return;
        }
        if (shopType_position_old == -1) {
            ToastUtil.toast("请选择门店类型");
            return;
        }
        if (TextUtils.isEmpty(etShopCoding.getText().toString())) {
            ToastUtil.toast("请填写统一社会编码");
            return;
        }
        if (TextUtils.isEmpty(licence_img)) {
            ToastUtil.toast("请上传营业执照");
            return;
        }
        if (TextUtils.isEmpty(etShopName.getText().toString())) {
            ToastUtil.toast("请填写门店名称");
            return;
        }

        if (TextUtils.isEmpty(etLegalName.getText().toString())) {
            ToastUtil.toast("请填写门店法人姓名");
            return;
        }
        if (TextUtils.isEmpty(etShopKeeper.getText().toString())) {
            ToastUtil.toast("请填写门店店主姓名");
            return;
        }
        if (TextUtils.isEmpty(etShopKeeperPhone.getText().toString())) {
            ToastUtil.toast("店主手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(keeper_img)) {
            ToastUtil.toast("请上传身份证正面照");
            return;
        }
        if (TextUtils.isEmpty(keeper_img_bak)) {
            ToastUtil.toast("请上传身份证背面照");
            return;
        }
        if (TextUtils.isEmpty(tvKeeperIdNumber.getText().toString())) {
            ToastUtil.toast("请填写身份证号");
            return;
        }
        if (TextUtils.isEmpty(tvKeeperBirthday.getText().toString())) {
            ToastUtil.toast("请填写出生日期");
            return;
        }

        if (TextUtils.isEmpty(shop_img)) {
            ToastUtil.toast("请上传门头照");
            return;
        }

        if (TextUtils.isEmpty(tvStoreAdd.getText().toString())) {
            ToastUtil.toast("请选择门店地址");
            return;
        }
        // Coordinates come from the map result or a rejected submission. A value of exactly 0 on
        // either axis counts as not located.
        if (latitude == 0 || longtitude == 0) {
            ToastUtil.toast("门店地址定位出错，请重新选择");
            return;
        }

        if (TextUtils.isEmpty(shop_province_id) || TextUtils.isEmpty(shop_province_name) ||
                TextUtils.isEmpty(shop_county_id) || TextUtils.isEmpty(shop_county_name) ||
                TextUtils.isEmpty(shop_city_id) || TextUtils.isEmpty(shop_city_name)) {
            ToastUtil.toast("请选择区域");
            return;
        }
        // The radius is required only while rescue is switched on.
        if (selectSwitch && TextUtils.isEmpty(etShopRescueRadius.getText().toString())) {
            ToastUtil.toast("请填写救援半径");
            return;
        }
        StoreAuditRequestBean bean = new StoreAuditRequestBean();
        bean.setBrand_code(String.valueOf(brand_code));//品牌编码
        // Region ids are text of numbers and are turned back into longs for the request, so "12"
        // becomes 12L.
        bean.setShop_province_id(Long.parseLong(shop_province_id));//省id
        bean.setShop_province(shop_province_name);//省
        bean.setShop_county_id(Long.parseLong(shop_county_id));//县级区域id
        bean.setShop_county(shop_county_name);//县级区域
        bean.setShop_city_id(Long.parseLong(shop_city_id));//市id
        bean.setShop_city(shop_city_name);//市
        bean.setShop_type(shop_type);//门店编码
        bean.setShop_name(etShopName.getText().toString());//门店名称
        bean.setLegal_name(etLegalName.getText().toString());//公司法人姓名

        bean.setLicence_img(licence_img);//营业执照图片
        bean.setLicence_no(etShopCoding.getText().toString());//营业执照编号
        bean.setLicence_scope(licence_scope);//营业范围
        bean.setShop_keeper(etShopKeeper.getText().toString());//门店店主姓名
        bean.setShop_keeper_phone(etShopKeeperPhone.getText().toString());//门店店主手机号
        bean.setKeeper_img(keeper_img);//门店店主身份证正面照
        bean.setKeeper_img_bak(keeper_img_bak);//门店店主身份证背面照
        bean.setKeeper_id_number(tvKeeperIdNumber.getText().toString());//门店店主身份证号
        bean.setKeeper_birthday(tvKeeperBirthday.getText().toString());//门店店主出生年月日
        bean.setShop_add(tvStoreAdd.getText().toString());//门店地址
        // Written as longitude,latitude, matching how a rejected submission is parsed on load.
        bean.setWarp_weft(longtitude + "," + latitude);//经纬度
        // Produces start and end joined by '-', for example "08:00-18:00", from whatever the two
        // views show.
        bean.setShop_busi_time(tvStartTime.getText().toString() + "-" + tvEndTime.getText().toString());//营业时间
        Gson gson = new Gson();

        //门店服务
        Set<Integer> set = flStoreService.getSelectedList();
        serverStringList.clear();
        for (int i : set) {
            serverStringList.add(shop_service_all.get(i));
        }
        if (serverStringList.size() == 0) {
            ToastUtil.toast("请选择门店服务");
            return;
        }
        bean.setShop_service_content(gson.toJson(serverStringList));
        //=====================================================
        bean.setShop_is_rescue(shop_is_rescue);//是否提供道路救援
        // Radius, rescue services and rescue image are added only when rescue is on, and the
        // rescue list must then be non-empty.
        if (selectSwitch) {
            bean.setShop_rescue_radius(etShopRescueRadius.getText().toString());//提供服务范围半径
            //道路救援
            Set<Integer> rescueSet = flHelpService.getSelectedList();
            rescueStringList.clear();
            for (int i : rescueSet) {
                rescueStringList.add(shop_rescue_all.get(i));
            }
            if (rescueStringList.size() == 0) {
                ToastUtil.toast("请选择救援服务");
                return;
            }
            bean.setShop_rescue_content(gson.toJson(rescueStringList));
            //=====================================================
            bean.setShop_rescue_img(shop_rescue_img);
        }
        bean.setShop_img(shop_img);//商铺照片
        // The server message is shown either way. On success the screen returns RESULT_OK with an
        // empty intent and closes.
        new RetrofitUtil(getSupportFragmentManager()).shopAuth2(bean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                BaseResultBean bean = (BaseResultBean) object;
                ToastUtil.toast(bean.getMsg());
                if (bean.isSuccess()) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Flips the rescue switch. On shows the rescue section with the open icon and sets
     * shop_is_rescue to 1. Off hides the section and sets it to 0.
     */
    private void selectHelp() {
        if (selectSwitch) {//不展示
            selectSwitch = false;
            imgSwitch.setImageResource(R.mipmap.icon_close_help);
            llSwitch.setVisibility(View.GONE);
            shop_is_rescue = 0;
        } else {
            selectSwitch = true;
            imgSwitch.setImageResource(R.mipmap.icon_open);
            llSwitch.setVisibility(View.VISIBLE);
            shop_is_rescue = 1;
        }
    }

    private void depth() {
        // Fetches the region tree from the BaseWhiteUrl host and builds the three picker levels on
        // a new thread, off the main thread. showHyPickerView will not open until all three levels
        // are non-empty. Parsing errors are only printed, leaving the lists as they were.
        new RetrofitUtil(getSupportFragmentManager(), Url.BaseWhiteUrl).depth(new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                AddressResultBean bean = (AddressResultBean) object;
                data = bean.getData();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LevelsListDate date =new LevelsListDate();
                            date.setOptions1Items(data);
                            arrayLists1 = date.options1();
                            arrayLists2 = date.initJsonData2();
                            arrayLists3 = date.initJsonData3();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
    }


    private void showHyPickerView() {
        // Refuses to open while the tree is missing or still being flattened, telling the user to
        // retry.
        if (null == data) {
            ToastUtil.toast("地理位置暂时不可选择");
            return;
        }
        if (arrayLists1.size() == 0 || arrayLists2.size() == 0 || arrayLists3.size() == 0) {
            ToastUtil.toast("数据解析中，请重试");
            return;
        }
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Names come from the flattened lists and ids from the tree at the same indices,
                // so both must follow the same order. For example, choice (1, 0, 2) reads province
                // data[1], its city_vos[0], and that city's area_vo_list[2].
                if (data.get(options1) == null)
                    return;
                shop_province_name = data.get(options1).getName();
                shop_city_name = arrayLists2.get(options1).get(options2);
                shop_county_name = arrayLists3.get(options1).get(options2).get(options3);

                // Ids are kept as text so shopAuth can check them for emptiness and parse them
                // later.
                shop_province_id= String.valueOf(data.get(options1).getCodeX());
                shop_city_id = String.valueOf(data.get(options1).getCity_vos().get(options2).getCodeX());
                shop_county_id = String.valueOf(data.get(options1).getCity_vos().get(options2).getArea_vo_list().get(options3).getCodeX());

                tvDealerAddress.setText(shop_province_name + shop_city_name + shop_county_name);
            }
        }).build();
        optionsPickerView.setPicker(arrayLists1, arrayLists2, arrayLists3);
        optionsPickerView.show();
    }

    /**
     * 获取区域信息(经销商)
     */
    private void listDealerCmInfo() {
        // Queries dealer region info only when brand and all three region ids are set; otherwise
        // nothing is sent. A non-null reply replaces dealer_cm_info_vo.
        if (!TextUtils.isEmpty(brand_code)
                && !TextUtils.isEmpty(shop_city_id)
                && !TextUtils.isEmpty(shop_county_id)
                && !TextUtils.isEmpty(shop_province_id)) {
            Map<String, String> map = new HashMap<>();
            map.put("brand_code", brand_code);
            map.put("shop_city_id", shop_city_id);
            map.put("shop_county_id", shop_county_id);
            map.put("shop_province_id", shop_province_id);
            new RetrofitUtil(getSupportFragmentManager()).listDealerCmInfo(map, new RetrofitUtil.onListener() {
                @Override
                public void OnListener(Object object) {
                    DealerCmInfoResultBean bean = (DealerCmInfoResultBean) object;
                    if (null == bean) return;
                    DealerCmInfoResultBean.DataBean data = bean.getData();
                    dealer_cm_info_vo = data.getDealer_cm_info_vo();
                }
            });
        }
    }


    private void camera(int code) {
        // Opens the camera for one image, compressed at quality 60. The code comes back as
        // requestCode in onActivityResult.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .compress(true)
                .minimumCompressSize(100)
                .compressQuality(60)
                .forResult(code);
    }

    private void choosePic(int code) {
        // Runs the camera permission check first, then picks one existing image from the gallery
        // in single mode, excluding GIFs, with the same compression settings.
        getCamera();

        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .minimumCompressSize(100)
                .compressQuality(60)
                .isGif(false)
                .forResult(code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful image result is dispatched by request code. Only the compressed path is
        // used, so an empty selection or an empty compressed path ends here with nothing uploaded.
        if (resultCode == RESULT_OK) {
            // 图片选择
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            if (images.size() == 0) return;
            String path = images.get(0).getCompressPath();

            if (TextUtils.isEmpty(path)) return;
            if (path.length() == 0) return;
            if (requestCode == 3 || requestCode == 4 || requestCode == 2) {
                uploaders(requestCode, path);
            } else if (requestCode == 0) {
                buslicenseUpload(path);
            } else if (requestCode == 1) {
                iDCardDistinguish(path);
            }
        } else if (resultCode == 300) {
            latitude = data.getDoubleExtra("latitude", 0.0);
            longtitude = data.getDoubleExtra("longtitude", 0.0);
            tvStoreAdd.setText(data.getStringExtra("address"));
        }
    }

    private void uploaders(final int requestCode, String path) {
        // Plain upload for codes 2, 3 and 4 to the BaseWhiteUrl host. The returned URL is stored
        // in the matching field and displayed, and other codes match no case.
        UpImageRequestBean bean = new UpImageRequestBean();
        bean.setFile(new File(path));
        bean.setScene(StatusUtil.OTHER);
        new RetrofitUtil(getSupportFragmentManager(), Url.BaseWhiteUrl).uploaders(bean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                UpImageResultBean bean = (UpImageResultBean) object;
                L.e("bean.getUrl()----------------------" + bean.getUrl());
                switch (requestCode) {
                    case 2:
                        keeper_img_bak = bean.getUrl();
                        BindImageUtils.displayImage(imgKeeperImgBak, bean.getUrl());
                        break;
                    case 3:
                        shop_rescue_img = bean.getUrl();
                        BindImageUtils.displayImage(imgShopRescue, bean.getUrl());
                        break;
                    case 4:
                        shop_img = bean.getUrl();
                        BindImageUtils.displayImage(imgShop, bean.getUrl());
                        break;
                }
            }
        });
    }


    /*
     * 身份证识别
     * */
    private void iDCardDistinguish(String path) {
        // Uploads the ID front for recognition. The reply gives the stored image URL plus the
        // recognized ID number and birth date, which overwrite the text fields, and any message is
        // shown in a PromptDialog.
        UpImageRequestBean bean = new UpImageRequestBean();
        bean.setFile(new File(path));
        bean.setScene(StatusUtil.OTHER);
        new RetrofitUtil(getSupportFragmentManager()).iDCardDistinguish(bean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                IDCardDistinguishResultBean bean = (IDCardDistinguishResultBean) object;
                IDCardDistinguishResultBean.DataBean data = bean.getData();
                if (null == data) return;
                keeper_img = data.getUrl();
                BindImageUtils.displayImage(imgKeeperImg, data.getUrl());//身份证
                tvKeeperIdNumber.setText(data.getIdCardNum());//身份证编码
                tvKeeperBirthday.setText(data.getBirthday());//出生年月
                if (!TextUtils.isEmpty(data.getMsg())) {
                    new com.example.kirin.dialog.PromptDialog().getDialog(getSupportFragmentManager(), data.getMsg());
                }
            }
        });
    }

    private void getPermiss() {
        if (null == permissUtil) permissUtil = new PermissUtil(this);
        // The result of the camera check is not used here. Location starts only if the location
        // check returns true.
        permissUtil.getEstimate(StatusUtil.CAMERA);
        if (locationUtil == null) {
            locationUtil = new LocationUtil(this);
        }
        if (permissUtil.getEstimate(StatusUtil.ACCESS_FINE_LOCATION)) {
            locationUtil.location();
        }
    }

    private void getLocation() {
        // Opens the map picker with request code 300 only when the location check returns true;
        // otherwise the tap does nothing.
        if (null == permissUtil) permissUtil = new PermissUtil(this);

        if (null == locationUtil) locationUtil = new LocationUtil(this);
        if (permissUtil.getEstimate(StatusUtil.ACCESS_FINE_LOCATION)) {
            startActivityForResult(new Intent(this, MapLocationActivity.class), 300);
        }
    }

    private void getCamera() {
        if (null == permissUtil) permissUtil = new PermissUtil(this);
        // Runs the camera permission check and ignores its result.
        permissUtil.getEstimate(StatusUtil.CAMERA);
    }

    private void buslicenseUpload(String path) {
        // Uploads the licence photo. The reply sets licence_img, fills the unified code field and
        // sets licence_scope, which is later sent on submit. Any message is shown in a
        // PromptDialog.
        UpImageRequestBean bean = new UpImageRequestBean();
        bean.setFile(new File(path));
        bean.setScene(StatusUtil.OTHER);
        new RetrofitUtil(getSupportFragmentManager()).buslicenseUpload(bean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                BuslicenseUploadResultBean bean = (BuslicenseUploadResultBean) object;
                if (null == bean) return;
                BuslicenseUploadResultBean.DataBean data = bean.getData();
                if (null == data) return;

                licence_img = data.getUrl();
                BindImageUtils.displayImage(imgLicense, data.getUrl());
                etShopCoding.setText(data.getLicence_no());//统一社会编码
                licence_scope = data.getLicence_scope();//营业范围
                if (!TextUtils.isEmpty(data.getMsg()))
                    new PromptDialog().getDialog(getSupportFragmentManager(), data.getMsg());
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void messageEventBus(MessageEvent event) {

    }
}
