/*
 * Edits an existing store's registration details. On start it fetches the current record, fills
 * the form and keeps each server value beside a working copy. Camera shots are uploaded or
 * recognized, map picks set the coordinates and the hour picker sets the business hours, and each
 * of these updates only the working copies and the views. On submit, shopAuth checks the required
 * fields and builds a request holding only the fields that differ from the server values. It asks
 * for confirmation and posts the request, and on success returns RESULT_OK and closes.
 */
package com.example.kirin.page.changeStoreInfoPage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import byc.imagewatcher.ImageWatcherHelper;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.BaseResultBean;
import com.example.kirin.bean.BuslicenseUploadResultBean;
import com.example.kirin.bean.DealerCmInfoResultBean;
import com.example.kirin.bean.IDCardDistinguishResultBean;
import com.example.kirin.bean.ShopDetailResultBean;
import com.example.kirin.bean.StoreAuditRequestBean;
import com.example.kirin.bean.UpImageRequestBean;
import com.example.kirin.bean.UpImageResultBean;
import com.example.kirin.dialog.PromptDialog;
import com.example.kirin.interfac.setOnItemClickListener;
import com.example.kirin.page.protocolPage.AgentWebActivity;
import com.example.kirin.page.storeAuditPage.FlowStoreAuditAdapter;
import com.example.kirin.page.storeAuditPage.MapLocationActivity;
import com.example.kirin.url.Url;
import com.example.kirin.util.BindImageUtils;
import com.example.kirin.util.GlideEngine;
import com.example.kirin.util.GlideSimpleLoader;
import com.example.kirin.util.L;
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implements View.OnClickListener only for the title's address view, which titleSetting registers;
 * all other clicks go through the ButterKnife handler onViewClicked.
 */
public class ChangeStireInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_shop_coding)
    EditText etShopCoding;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.et_legal_name)
    EditText etLegalName;
    @BindView(R.id.et_shop_keeper)
    EditText etShopKeeper;
    @BindView(R.id.et_shop_keeper_phone)
    TextView etShopKeeperPhone;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.fl_help_service)
    TagFlowLayout flHelpService;
    @BindView(R.id.tv_push)
    TextView tvPush;
    @BindView(R.id.tv_store_add)
    TextView tvStoreAdd;
    @BindView(R.id.ll_shop_keeper_phone)
    LinearLayout llShopKeeperPhone;
    @BindView(R.id.fl_store_service)
    TagFlowLayout flStoreService;
    @BindView(R.id.tv_keeper_id_number)
    EditText tvKeeperIdNumber;
    @BindView(R.id.tv_keeper_birthday)
    EditText tvKeeperBirthday;
    @BindView(R.id.img_keeper_img)
    ImageView imgKeeperImg;
    @BindView(R.id.img_keeper_img_bak)
    ImageView imgKeeperImgBak;
    @BindView(R.id.et_shop_rescue_radius)
    EditText etShopRescueRadius;
    @BindView(R.id.img_shop_rescue)
    ImageView imgShopRescue;
    @BindView(R.id.img_shop)
    ImageView imgShop;
    @BindView(R.id.img_license)
    ImageView imgLicense;
    @BindView(R.id.img_switch)
    ImageView imgSwitch;
    @BindView(R.id.ll_switch)
    LinearLayout llSwitch;

    /**
     * Created lazily by whichever of getPermiss, getCamera or getLocation runs first; each checks
     * for null before creating it.
     */
    private PermissUtil permissUtil;
    private ImageWatcherHelper iwHelper;
    /**
     * Filled from the server's warp_weft or from the map screen. A value of 0 counts as "not
     * located", and shopAuth refuses to submit while either is 0.
     */
    private double latitude, longtitude;
    private LocationUtil locationUtil;
    /**
     * The plain fields hold the server's image URLs and the "_now" fields hold the current ones.
     * They start as "", and null server values are loaded as "", so the equals checks in shopAuth
     * never see null.
     */
    private String licence_img = "", licence_img_now = "", keeper_img = "", keeper_img_now = "";
    private String keeper_img_bak = "", keeper_img_bak_now = "";
    private String shop_rescue_img = "", shop_rescue_img_now = "";
    private String shop_img = "", shop_img_now = "";
    /**
     * True while the rescue section is shown. After the detail load it is true exactly when the
     * server's shop_is_rescue is nonzero, because of the inverted set-and-flip in
     * detailShopChange.
     */
    private boolean selectSwitch;  //求救开关
    /**
     * Scratch lists rebuilt on every submit attempt from the tag layouts' selected indices; they
     * are cleared before each rebuild so earlier attempts leave nothing behind.
     */
    private List<String> serverStringList = new ArrayList<>();
    private List<String> rescueStringList = new ArrayList<>();
    /**
     * 返回的数据
     */
    private List<String> shop_rescue_all;
    /**
     * Full option lists from the server. The tag layouts' selected positions are indices into
     * these, so they must be set before any selection is mapped back to names.
     */
    private List<String> shop_service_all;
    private List<DealerCmInfoResultBean.DataBean.DealerCmInfoVoBean> dealer_cm_info_vo;
    /**
     * Server's current selections, compared against the rebuilt selection lists in shopAuth to
     * decide whether to send them.
     */
    private List<String> shop_rescue_contents, shop_service_contents;
    private List<String> shop_service_contents_old = new ArrayList<>();
    private List<String> shop_rescue_contents_old = new ArrayList<>();
    /**
     * Indices into shop_service_all and shop_rescue_all whose names matched the server's current
     * selections; passed to the adapters as the initial selection.
     */
    private Set<Integer> shop_service_select = new HashSet<>();
    private Set<Integer> shop_rescue_select = new HashSet<>();
    /**
     * shop_is_rescue is the server value and shop_is_rescue_now is what the switch shows: 1 when
     * open, 0 when closed. They are sent only when they differ.
     */
    private int shop_is_rescue, shop_is_rescue_now;//是否开启求助

    /**
     * Holds the single sample image that tv_look_sample opens in the image watcher at index 0.
     */
    private List<Uri> pictureUriList = new ArrayList<>();//查询样例

    /**
     * Working copies of the server's text fields, compared in shopAuth. licence_scope is set only
     * by licence recognition and is sent only together with a changed licence number.
     */
    private String licence_scope = "", licence_no = "", shop_name = "", legal_name = "", shop_keeper = "";
    private String keeper_id_number = "", keeper_birthday = "", shop_add = "", shop_busi_time = "";
    private String warp_weft = "", shop_rescue_radius = "";
    /**
     * Reset at the start of each shopAuth pass; any differing field sets it, and a pass that ends
     * false stops with a toast instead of submitting.
     */
    private boolean canChange = false;

    @Override
    protected int getContentResid() {
        return R.layout.activity_store_change;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {
        // The detail request goes last so the views and image watcher are ready when its callback
        // fills them.
        super.init();
        titleSetting();
        getPermiss();
        settingImgWatcher();
        detailShopChange();
    }

    private void titleSetting() {
        setTitle("门店信息修改");
        // Tapping the address label closes the screen through onClick; the address picker itself
        // is wired to tv_store_add.
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
        llShopKeeperPhone.setVisibility(View.GONE);
        tvPush.setText("提交修改");
    }

    @Override
    public void onClick(View view) {
        // Closes the screen for every view that uses this listener.
        finish();
    }

    private void settingImgWatcher() {
        // Converts the bundled licence sample drawable to a Uri so the watcher can load it like
        // any other image.
        pictureUriList.add(PublicUtils.imageTranslateUri(this, R.mipmap.stores_business_license_sample_picture));
        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader())
                .setErrorImageRes(R.mipmap.error_picture);
    }

    private void detailShopChange() {
        // Asynchronous request; the callback fills every field. When the response has no data, the
        // form stays empty and the stored originals keep their initial "" values.
        new RetrofitUtil().detailShopChange(new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                ShopDetailResultBean.DataBean bean = ((ShopDetailResultBean) object).getData();
                if (null == bean) {
                    return;
                }
                // Each image URL is stored twice, as original and as working copy; later uploads
                // change only the working copy, so a difference marks an edited image.
                licence_no = bean.getLicence_no();
                etShopCoding.setText(licence_no);
                licence_img = bean.getLicence_img() == null ? "" : bean.getLicence_img();
                licence_img_now = licence_img;
                BindImageUtils.displayImage(imgLicense, licence_img);

                // These must be set before getflData, which reads them to build the initial tag
                // selections.
                shop_service_contents_old = bean.getShop_service_contents();
                shop_rescue_contents_old = bean.getShop_rescue_contents();
                getflData(bean);

                shop_name = bean.getShop_name();
                etShopName.setText(shop_name);
                legal_name = bean.getLegal_name();
                etLegalName.setText(legal_name);
                shop_keeper = bean.getShop_keeper();
                etShopKeeper.setText(bean.getShop_keeper());
                keeper_img = bean.getKeeper_img() == null ? "" : bean.getKeeper_img();
                keeper_img_now = keeper_img;
                BindImageUtils.displayImage(imgKeeperImg, keeper_img);
                keeper_img_bak = bean.getKeeper_img_bak() == null ? "" : bean.getKeeper_img_bak();
                keeper_img_bak_now = keeper_img_bak;
                BindImageUtils.displayImage(imgKeeperImgBak, keeper_img_bak);
                keeper_id_number = bean.getKeeper_id_number() == null ? "" : bean.getKeeper_id_number();
                tvKeeperIdNumber.setText(keeper_id_number);
                keeper_birthday = bean.getKeeper_birthday() == null ? "" : bean.getKeeper_birthday();
                tvKeeperBirthday.setText(keeper_birthday);
                shop_add = bean.getShop_add() == null ? "" : bean.getShop_add();
                tvStoreAdd.setText(shop_add);
                // warp_weft is "longitude,latitude". For example, "120.1,30.2" gives longtitude
                // 120.1 and latitude 30.2. Any other number of parts leaves both at 0, so
                // submitting then requires a new map pick.
                warp_weft = bean.getWarp_weft() == null ? "" : bean.getWarp_weft();
                if (!TextUtils.isEmpty(warp_weft)) {
                    String[] lngLat = warp_weft.split(",");
                    if (lngLat.length == 2) {
                        longtitude = Double.parseDouble(lngLat[0]);
                        latitude = Double.parseDouble(lngLat[1]);
                    }
                }
                shop_busi_time = bean.getShop_busi_time() == null ? "" : bean.getShop_busi_time();
                // Business hours are stored as "start-end". For example, "08:00-18:00" splits into
                // "08:00" and "18:00"; any other shape leaves the time views untouched.
                String[] times = shop_busi_time.split("-");
                if (times.length == 2) {
                    tvStartTime.setText(times[0]);
                    tvEndTime.setText(times[1]);
                }
                shop_service_contents = bean.getShop_service_contents();
                L.e("----shop_service_contents--------" + shop_service_contents.size());
                shop_is_rescue = bean.getShop_is_rescue();
                shop_is_rescue_now = shop_is_rescue;
                // Set to the opposite of the desired state on purpose, because selectHelp flips
                // it. A server value of 1 gives false here, and selectHelp then turns it true,
                // shows the rescue section and sets shop_is_rescue_now to 1. A server value of 0
                // ends closed with 0.
                selectSwitch = bean.getShop_is_rescue() == 0;
                selectHelp();
                shop_rescue_contents = bean.getShop_rescue_contents();
                shop_rescue_radius = bean.getShop_rescue_radius() == null ? "" : bean.getShop_rescue_radius();
                etShopRescueRadius.setText(shop_rescue_radius);
                shop_rescue_img = bean.getShop_rescue_img() == null ? "" : bean.getShop_rescue_img();
                shop_rescue_img_now = shop_rescue_img;
                BindImageUtils.displayImage(imgShopRescue, shop_rescue_img);
                shop_img = bean.getShop_img() == null ? "" : bean.getShop_img();
                shop_img_now = shop_img;
                BindImageUtils.displayImage(imgShop, shop_img);
            }
        });
    }

    private void getflData(ShopDetailResultBean.DataBean bean) {
        // Turns the server's selected names into positions in the full lists. For example, old
        // ["A","C"] against all ["A","B","C"] gives {0,2}. Names not in the full list are skipped,
        // and a name appearing twice in the full list selects both positions.
        shop_rescue_all = bean.getShop_rescue_all();
        shop_service_all = bean.getShop_service_all();
        for (int i = 0; i < shop_service_contents_old.size(); i++) {
            String serviceName = shop_service_contents_old.get(i);
            for (int j = 0; j < shop_service_all.size(); j++) {
                if (serviceName.equals(shop_service_all.get(j))) {
                    shop_service_select.add(j);
                }
            }
        }
        settingFL(flStoreService, shop_service_all, 2, shop_service_select);
        for (int i = 0; i < shop_rescue_contents_old.size(); i++) {
            String rescueName = shop_rescue_contents_old.get(i);
            for (int j = 0; j < shop_rescue_all.size(); j++) {
                if (rescueName.equals(shop_rescue_all.get(j))) {
                    shop_rescue_select.add(j);
                }
            }
        }
        settingFL(flHelpService, shop_rescue_all, 3, shop_rescue_select);
    }

    private void selectHelp() {
        // Toggles the switch icon, the rescue section's visibility and shop_is_rescue_now
        // together, so the three always agree.
        if (selectSwitch) {
            selectSwitch = false;
            imgSwitch.setImageResource(R.mipmap.icon_close_help);
            llSwitch.setVisibility(View.GONE);
            shop_is_rescue_now = 0;
        } else {
            selectSwitch = true;
            imgSwitch.setImageResource(R.mipmap.icon_open);
            llSwitch.setVisibility(View.VISIBLE);
            shop_is_rescue_now = 1;
        }
    }

    private void settingFL(TagFlowLayout tagFlowLayout, List<String> beans, int type, Set<Integer> select) {
        // The layout is null when it is not bound, and then no adapter is set.
        if (tagFlowLayout == null) {
            return;
        }
        FlowStoreAuditAdapter adapter = new FlowStoreAuditAdapter(this, beans);
        // Enables selection and preselects the given indices; the tag click listener only returns
        // true.
        adapter.setSelect(true);
        adapter.setSelectedList(select);
        tagFlowLayout.setAdapter(adapter);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
    }

    private void shopAuth() {
        // Required fields are checked in screen order. The first empty one shows a toast and
        // stops, so the user sees one message per tap.
        if (TextUtils.isEmpty(etShopCoding.getText().toString())) {
            ToastUtil.toast("请填写统一社会编码");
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
        if (TextUtils.isEmpty(tvKeeperIdNumber.getText().toString())) {
            ToastUtil.toast("请填写身份证号");
            return;
        }
        if (TextUtils.isEmpty(tvKeeperBirthday.getText().toString())) {
            ToastUtil.toast("请填写出生日期");
            return;
        }
        if (TextUtils.isEmpty(tvStoreAdd.getText().toString())) {
            ToastUtil.toast("请选择门店地址");
            return;
        }
        if (latitude == 0 || longtitude == 0) {
            ToastUtil.toast("门店地址定位出错，请重新选择");
            return;
        }
        // The rescue radius is required only while the rescue section is open.
        if (selectSwitch) {
            if (TextUtils.isEmpty(etShopRescueRadius.getText().toString())) {
                ToastUtil.toast("请填写救援半径");
                return;
            }
        }

        canChange = false;
        StoreAuditRequestBean bean = new StoreAuditRequestBean();
        if (!etShopName.getText().toString().equals(shop_name)) {
            bean.setShop_name(etShopName.getText().toString());
            canChange = true;
        }
        if (!etLegalName.getText().toString().equals(legal_name)) {
            bean.setLegal_name(etLegalName.getText().toString());
            canChange = true;
        }
        // Image fields compare the original URL with the working copy, which an upload or
        // recognition callback replaces.
        if (!licence_img.equals(licence_img_now)) {
            bean.setLicence_img(licence_img_now);
            canChange = true;
        }
        if (!etShopCoding.getText().toString().equals(licence_no)) {
            bean.setLicence_no(etShopCoding.getText().toString());
            bean.setLicence_scope(licence_scope);
            canChange = true;
        }
        if (!etShopKeeper.getText().toString().equals(shop_keeper)) {
            bean.setShop_keeper(etShopKeeper.getText().toString());
            canChange = true;
        }
        if (!keeper_img_now.equals(keeper_img)) {
            bean.setKeeper_img(keeper_img_now);
            canChange = true;
        }
        if (!keeper_img_bak_now.equals(keeper_img_bak)) {
            bean.setKeeper_img_bak(keeper_img_bak_now);
            canChange = true;
        }
        if (!keeper_id_number.equals(tvKeeperIdNumber.getText().toString())) {
            bean.setKeeper_id_number(tvKeeperIdNumber.getText().toString());
            canChange = true;
        }
        if (!keeper_birthday.equals(tvKeeperBirthday.getText().toString())) {
            bean.setKeeper_birthday(tvKeeperBirthday.getText().toString());
            canChange = true;
        }
        if (!shop_add.equals(tvStoreAdd.getText().toString())) {
            bean.setShop_add(tvStoreAdd.getText().toString());
            canChange = true;
        }
        // The compared string is rebuilt from the two doubles, so formatting matters. Server
        // "120.10,30.20" parses to 120.1 and 30.2, and rebuilds as "120.1,30.2", which does not
        // match the text.
        if (!warp_weft.equals(longtitude + "," + latitude)) {
            bean.setWarp_weft(longtitude + "," + latitude);
            canChange = true;
        }
        // Rebuilt from the two time views. For example, "08:00" and "18:00" give "08:00-18:00",
        // which is compared to the stored text.
        if (!shop_busi_time.equals(tvStartTime.getText().toString() + "-" + tvEndTime.getText().toString())) {
            bean.setShop_busi_time(tvStartTime.getText().toString() + "-" + tvEndTime.getText().toString());
            canChange = true;
        }
        Gson gson = new Gson();
        // Maps the selected positions back to names through shop_service_all. The list follows the
        // set's iteration order, and an empty selection leaves the service list out of the
        // request.
        Set<Integer> selected = flStoreService.getSelectedList();
        serverStringList.clear();
        for (Integer i : selected) {
            serverStringList.add(shop_service_all.get(i));
        }
        if (serverStringList.size() > 0) {
            if (!PublicUtils.isEquals(serverStringList, shop_service_contents)) {
                bean.setShop_service_content(gson.toJson(serverStringList));
                canChange = true;
            }
        }
        if (shop_is_rescue_now != shop_is_rescue) {
            bean.setShop_is_rescue(shop_is_rescue_now);
            canChange = true;
        }
        // Radius, rescue services and rescue image are compared only while rescue is open; when it
        // is closed only the switch value is sent.
        if (selectSwitch) {//开启了救援功能

            if (!shop_rescue_radius.equals(etShopRescueRadius.getText().toString())) {
                bean.setShop_rescue_radius(etShopRescueRadius.getText().toString());
                canChange = true;
            }
            Set<Integer> rescueSelected = flHelpService.getSelectedList();
            rescueStringList.clear();
            for (Integer i : rescueSelected) {
                rescueStringList.add(shop_rescue_all.get(i));
            }
            // An empty rescue selection stops the whole submission with a toast, even when other
            // fields changed.
            if (rescueStringList.size() > 0) {
                if (!PublicUtils.isEquals(rescueStringList, shop_rescue_contents)) {
                    bean.setShop_rescue_content(gson.toJson(rescueStringList));
                    canChange = true;
                }
            } else {
                ToastUtil.toast("请选择救援服务");
                return;
            }
            if (!shop_rescue_img.equals(shop_rescue_img_now)) {
                bean.setShop_rescue_img(shop_rescue_img_now);
                canChange = true;
            }
        }
        if (!shop_img_now.equals(shop_img)) {
            bean.setShop_img(shop_img_now);
            canChange = true;
        }
        if (!canChange) {
            ToastUtil.toast("信息未发生修改，无需提交");
            return;
        }

        // Nothing is posted until the user confirms. Only callback value 1 submits, and bean is
        // captured by the listener.
        PromptDialog promptDialog = new PromptDialog();
        promptDialog.getDialog(getSupportFragmentManager(), "门店信息本月只能修改两次，请仔细核对后提交。");
        promptDialog.setShowAgain(true);
        promptDialog.setmListener(new setOnItemClickListener() {
            @Override
            public void OnItemClickListener(int number) {
                if (number == 1) {
                    push(bean);
                }
            }
        });

    }

    private void push(StoreAuditRequestBean bean) {
        // The server's message is shown whatever the outcome. Only on success does the screen set
        // RESULT_OK and close, so a failure keeps the form for another try.
        new RetrofitUtil(getSupportFragmentManager()).shopChangeApproval(bean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                BaseResultBean bean = (BaseResultBean) object;
                if (bean == null) {
                    return;
                }
                ToastUtil.toast(bean.getMsg());
                if (bean.isSuccess()) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.ll_push, R.id.tv_start_time, R.id.tv_end_time, R.id.img_license, R.id.img_keeper_img, R.id.img_keeper_img_bak, R.id.img_shop_rescue, R.id.img_shop, R.id.tv_look_sample, R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.img_switch, R.id.tv_store_add})
    public void onViewClicked(View view) {
        // The request codes passed to camera tell onActivityResult which image came back: 0
        // licence, 1 keeper front, 2 keeper back, 3 rescue image, 4 shop image.
        switch (view.getId()) {
            case R.id.tv_look_sample:
                iwHelper.show(pictureUriList, 0);
                break;
            case R.id.tv_one:
                startActivity(new Intent(this, AgentWebActivity.class)
                        .putExtra(StatusUtil.TITLE, "门店注册协议"));
                break;
            case R.id.tv_two:
                startActivity(new Intent(this, AgentWebActivity.class)
                        .putExtra(StatusUtil.TITLE, "麒麟云店平台服务协议"));
                break;
            case R.id.tv_three:
                startActivity(new Intent(this, AgentWebActivity.class)
                        .putExtra(StatusUtil.TITLE, "隐私协议"));
                break;
            case R.id.img_switch:
                selectHelp();
                break;
            case R.id.tv_store_add:
                mapLocation();
                break;
            case R.id.tv_start_time:
            case R.id.tv_end_time:
                onHourPicker();
                break;
            case R.id.img_keeper_img:
                camera(1);
                break;
            case R.id.img_keeper_img_bak:
                camera(2);
                break;
            case R.id.img_shop_rescue:
                camera(3);
                break;
            case R.id.img_shop:
                camera(4);
                break;
            case R.id.img_license:
                camera(0);
                break;
            case R.id.ll_push:
                shopAuth();
                break;
        }
    }

    private void camera(int requestCode) {
        // Takes a photo and compresses it to quality 60 once it exceeds the minimum size; the
        // result returns to onActivityResult under requestCode.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .compress(true)
                .minimumCompressSize(100)
                .compressQuality(60)
                .forResult(requestCode);
    }

    private void choosePic(int i) {
        // Runs the camera permission check, then opens a single-image gallery picker with the same
        // compression settings and request-code scheme as camera.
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
                .forResult(i);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results arrive with RESULT_OK and are routed by request code. The map screen's
        // result is recognized by result code 300 instead, so MapLocationActivity must finish with
        // 300.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> picList = PictureSelector.obtainMultipleResult(data);
            if (picList.size() == 0) {
                return;
            }
            if (picList.get(0).getCompressPath().length() == 0) {
                return;
            }
            // Codes 2, 3 and 4 are plain uploads. Code 0 goes through licence recognition, which
            // also fills the licence number and scope, and code 1 through ID card recognition,
            // which fills the ID number and birthday.
            if (requestCode == 3 || requestCode == 4 || requestCode == 2) {
                uploaders(requestCode, picList.get(0).getCompressPath());
            } else if (requestCode == 0) {
                buslicenseUpload(picList.get(0).getCompressPath());
            } else if (requestCode == 1) {
                iDCardDistinguish(picList.get(0).getCompressPath());
            }
        } else if (resultCode == 300) {
            // The coordinates default to 0 when missing, which shopAuth then rejects as an
            // unlocated address.
            latitude = data.getDoubleExtra("latitude", 0);
            longtitude = data.getDoubleExtra("longtitude", 0);
            tvStoreAdd.setText(data.getStringExtra("address"));
        }
    }

    private void getCamera() {
        if (permissUtil == null) {
            permissUtil = new PermissUtil(this);
        }
        permissUtil.getEstimate(StatusUtil.CAMERA);
    }

    private void getPermiss() {
        if (permissUtil == null) {
            permissUtil = new PermissUtil(this);
        }
        // Runs the camera permission check; its result is not used here.
        permissUtil.getEstimate(StatusUtil.CAMERA);
        if (locationUtil == null) {
            locationUtil = new LocationUtil(this);
        }
        // Location starts only when the fine location check passes at startup.
        if (permissUtil.getEstimate(StatusUtil.ACCESS_FINE_LOCATION)) {
            locationUtil.location();
        }
    }

    /**
     * 营业执照识别
     */
    private void buslicenseUpload(String compressPath) {
        // Sends the compressed licence photo for recognition. On data it replaces licence_img_now,
        // fills the licence number and sets licence_scope; a non-empty message from the server is
        // shown in a dialog. Null data changes nothing.
        UpImageRequestBean bean = new UpImageRequestBean();
        bean.setFile(new File(compressPath));
        bean.setScene(StatusUtil.OTHER);
        new RetrofitUtil(getSupportFragmentManager()).buslicenseUpload(bean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                BuslicenseUploadResultBean.DataBean bean = ((BuslicenseUploadResultBean) object).getData();
                if (bean == null) {
                    return;
                }
                licence_img_now = bean.getUrl();
                BindImageUtils.displayImage(imgLicense, bean.getUrl());
                etShopCoding.setText(bean.getLicence_no());
                licence_scope = bean.getLicence_scope();
                if (!TextUtils.isEmpty(bean.getMsg())) {
                    PromptDialog promptDialog = new PromptDialog();
                    promptDialog.getDialog(getSupportFragmentManager(), bean.getMsg());
                }
            }
        });
    }

    /**
     * 上传图片
     */
    private void uploaders(int type, String compressPath) {
        // Uploads to Url.BaseWhiteUrl and stores the returned URL in the working copy matching
        // type 2, 3 or 4; any other type is ignored.
        UpImageRequestBean bean = new UpImageRequestBean();
        bean.setFile(new File(compressPath));
        bean.setScene(StatusUtil.OTHER);
        new RetrofitUtil(getSupportFragmentManager(), Url.BaseWhiteUrl).uploaders(bean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                UpImageResultBean bean = (UpImageResultBean) object;
                L.e("bean.getUrl()----------------------" + bean.getUrl());
                switch (type) {
                    case 2:
                        keeper_img_bak_now = bean.getUrl();
                        BindImageUtils.displayImage(imgKeeperImgBak, bean.getUrl());
                        break;
                    case 3:
                        shop_rescue_img_now = bean.getUrl();
                        BindImageUtils.displayImage(imgShopRescue, bean.getUrl());
                        break;
                    case 4:
                        shop_img_now = bean.getUrl();
                        BindImageUtils.displayImage(imgShop, bean.getUrl());
                        break;
                }
            }
        });
    }

    /**
     * 身份证识别
     */
    private void iDCardDistinguish(String compressPath) {
        // Recognizes the keeper's ID front. It replaces keeper_img_now and fills the ID number and
        // birthday fields, which shopAuth then compares with the server values.
        UpImageRequestBean bean = new UpImageRequestBean();
        bean.setFile(new File(compressPath));
        bean.setScene(StatusUtil.OTHER);
        new RetrofitUtil(getSupportFragmentManager()).iDCardDistinguish(bean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                IDCardDistinguishResultBean.DataBean bean = ((IDCardDistinguishResultBean) object).getData();
                if (null == bean) {
                    return;
                }
                keeper_img_now = bean.getUrl();
                BindImageUtils.displayImage(imgKeeperImg, bean.getUrl());
                tvKeeperIdNumber.setText(bean.getIdCardNum());
                tvKeeperBirthday.setText(bean.getBirthday());
                if (!TextUtils.isEmpty(bean.getMsg())) {
                    PromptDialog promptDialog = new PromptDialog();
                    promptDialog.getDialog(getSupportFragmentManager(), bean.getMsg());
                }
            }
        });
    }

    private void mapLocation() {
        getLocation();
    }

    /**
     * 开始营业时间和结束营业时间
     */
    private void onHourPicker() {
        // Expects "start-end" in whole hours. For example, "8-18" shows 8:00 and 18:00. The end
        // must be strictly later, so "18-8" or "9-9" are rejected with a toast.
        PickUtil pickUtil = new PickUtil(this);
        pickUtil.onHourPicker(new PickUtil.onListener() {

            @Override
            public void OnListener(String time) {
                String[] hours = time.split("-");
                L.e("-------------" + hours.length);
                if (hours.length == 2) {
                    int endHour = Integer.valueOf(hours[1]);
                    int startHour = Integer.valueOf(hours[0]);
                    if (endHour > startHour) {
                        tvStartTime.setText(hours[0] + ":00");
                        tvEndTime.setText(hours[1] + ":00");
                    } else {
                        ToastUtil.toast("时间选择错误，请重新选择");
                    }

                } else {
                    ToastUtil.toast("时间选择错误，请重新选择");
                }
            }
        });
    }

    private void getLocation() {
        if (permissUtil == null) {
            permissUtil = new PermissUtil(this);
        }
        if (locationUtil == null) {
            locationUtil = new LocationUtil(this);
        }
        // The map opens only when the fine location check passes; its result comes back through
        // onActivityResult with result code 300.
        if (permissUtil.getEstimate(StatusUtil.ACCESS_FINE_LOCATION)) {
            startActivityForResult(new Intent(ChangeStireInfoActivity.this, MapLocationActivity.class), 300);
        }
    }
}
