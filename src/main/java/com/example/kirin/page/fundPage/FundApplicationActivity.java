/*
 * Shows one store-fund record and, when the intent's applyStatus equals StatusUtil.applyStatus10,
 * lets the user take the required store photos, get a location fix and submit an application. init
 * starts a fixed chain. getDict fetches the shop-type dictionary, and its callback calls
 * getShopFund. That callback passes the record to getAdapterList, which looks up the type name and
 * fund amount in the dictionary JSON and then fills the three sections on the UI thread. In
 * application mode a photo tap starts the camera with the slot index, and onActivityResult uploads
 * the photo and stores its URL in imgUrlMap under that index. Location arrives through the
 * EventBus subscriber, and the submit button checks the distance to the saved store coordinates
 * before a confirmation dialog calls submitShopFund.
 */
package com.example.kirin.page.fundPage;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import byc.imagewatcher.ImageWatcherHelper;

import com.amap.api.maps.model.LatLng;
import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.BaseResultBean;
import com.example.kirin.bean.DictRequestBean;
import com.example.kirin.bean.LocationBean;
import com.example.kirin.bean.ShopFundInfoResultBean;
import com.example.kirin.bean.SubmitShopFundRequestBean;
import com.example.kirin.bean.UpImageRequestBean;
import com.example.kirin.bean.UpImageResultBean;
import com.example.kirin.dialog.PromptDialog;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.interfac.setOnItemClickListener;
import com.example.kirin.url.Url;
import com.example.kirin.util.BindImageUtils;
import com.example.kirin.util.CamareUtil;
import com.example.kirin.util.GlideSimpleLoader;
import com.example.kirin.util.L;
import com.example.kirin.util.LocationUtil;
import com.example.kirin.util.PermissUtil;
import com.example.kirin.util.PublicUtils;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Describe 门店基金申请页面、申请记录也用此Activity作为展示
 */
public class FundApplicationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set once in titleSetting from applyStatus: the application title for applyStatus10, the
     * detail title for every other value, including the -1 default.
     */
    private String title;
    //1.门店信息分类
    private String[] store_message = new String[]{"门店名称", "品牌", "门店类型", "门店基金", "地址"};
    /**
     * Values in the same order as store_message. The fifth entry, the address, comes from the
     * record's shop_add outside application mode, and from the latest location event inside it.
     */
    private List<String> store_message_info;
    //2.基金审核状态
    private String[] store_fund_status = new String[]{"申请基金年月", "提交审核时间", "审核状态", "得分"};
    /**
     * Values in the same order as store_fund_status; only the first lenth of them get a row.
     */
    private List<String> store_fund_info;
    //3.门店资料申请所需明细
    private String[] store_panorama = new String[]{"门店清晰照片(近景)", "门店清晰照片(远景)", "货架陈列照片(近景)", "货架陈列照片(远景)",
            "吊架陈列照片(近景)", "吊架陈列照片(远景)", "最新海报照片(远景)", "工装照片"};
    /**
     * Hints in the same slot order as store_panorama; setStorePanorama reads them by slot index in
     * application mode.
     */
    private String[] store_panorama_hint = new String[]{"*近景清晰门店照片，门头无修改，门店编码清晰可见", "*近景清晰门店照片，门头无修改",
            "*近景货架照片，100%露露平台下品牌轮胎陈列，标签一致对齐", "*远景货架照片，100%露露平台下品牌轮胎陈列，标签一致对齐", "*近景吊架照片，100%露露平台下品牌轮胎陈列，标签一致对齐",
            "*远景吊架照片，100%露露平台下品牌轮胎陈列，标签一致对齐", "*远景清晰海报照片，干净整洁，易于消费者观察位置", "*穿着品牌工装的清晰自拍照"};

    /**
     * Placeholder image for each slot, in store_panorama order, shown until an upload replaces it.
     */
    private Integer[] store_img_panorama = new Integer[]{R.mipmap.fund_stores_close_shot, R.mipmap.fund_stores_the_vision,
            R.mipmap.fund_shelf_close_shot, R.mipmap.fund_shelves_vision,
            R.mipmap.fund_hanger_close_shot, R.mipmap.fund_hanger_vision,
            R.mipmap.fund_posters, R.mipmap.fund_tooling};

    /**
     * Sample image for each slot, shown and previewable in application mode; every slot currently
     * points to default_image.
     */
    private Integer[] store_img_panorama_shili =new Integer[]{R.mipmap.default_image, R.mipmap.default_image,
            R.mipmap.default_image, R.mipmap.default_image,
            R.mipmap.default_image, R.mipmap.default_image,
            R.mipmap.default_image, R.mipmap.default_image};

    @BindView(R.id.ll_fund_status)
    LinearLayout llFundStatus;
    @BindView(R.id.ll_store_massage)
    LinearLayout llStoreMassage;
    @BindView(R.id.ll_store_panorama)
    LinearLayout llStorePanorama;
    /**
     * Made visible by settingMessage only in application mode; tv_push inside it triggers verdict.
     */
    @BindView(R.id.ll_push)
    LinearLayout llPush;

    /**
     * picture_size is the number of photo slots in application mode, derived from the shop type.
     * lenth is the number of fund-status rows: 4 from the instance initializer, or 3 for
     * applyStatus30.
     */
    private int applyStatus, fundId, picture_size/*门店资料要上传图片数量*/, lenth;

    private CamareUtil camareUtil;
    private PermissUtil permissUtil;
    private LocationUtil locationUtil;
    /**
     * Images from the fetched record, set in the getShopFund callback before rendering. Outside
     * application mode they drive the photo section and previews.
     */
    private List<ShopFundInfoResultBean.DataBean.ImgsBean> imgs;
    private ImageWatcherHelper iwHelper;
    /**
     * Reused single-entry list for the image viewer; it is cleared before each show, so only one
     * picture is previewed at a time.
     */
    private List<Uri> pictureUriList = new ArrayList<>();//图片地址
    /**
     * Maps slot index 0..picture_size-1 to an uploaded URL. settingMap seeds each slot with "", an
     * upload overwrites the slot, and submitShopFund refuses while any value is empty or does not
     * start with "http".
     */
    private Map<Integer,String> imgUrlMap = new HashMap<>();//图片对应哪个位置
    /**
     * Raw dictionary response. It is stored before getShopFund runs, because getAdapterList parses
     * it when the record arrives.
     */
    private String dictJsonString;//页面获取门店类型基金数据
    private String address/*定位地址*/;
    /**
     * Coordinates from the latest location event; verdict treats 0 in either one as no fix yet.
     */
    private double latitude/*纬度*/, longitude;
    /**
     * Image entries for the submit request, rebuilt on every submitShopFund call.
     */
    private List<SubmitShopFundRequestBean.ImgsBean> imgsBeanList = new ArrayList<>();

    {
        store_message_info = new ArrayList<>();
        store_fund_info = new ArrayList<>();
        // Runs at construction, so lenth starts at 4, the length of store_fund_status; settingFund
        // lowers it only for applyStatus30.
        lenth = store_fund_status.length;
    }

    /**
     * Order matters: titleSetting reads fundId and applyStatus, which every later step relies on;
     * iwHelper must exist before any preview tap; getdata then starts the network chain.
     */
    @Override
    protected void init() {
        super.init();
        titleSetting();
        settingImgWatcher();
        getdata();
    }

    private void titleSetting() {
        // A missing extra leaves -1, which getShopFund then sends as the id.
        fundId = getIntent().getIntExtra("fundId", -1);
        applyStatus = getIntent().getIntExtra("applyStatus", -1);

        L.e("applyStatus---------------" + applyStatus);

        if (applyStatus != StatusUtil.applyStatus10) {
            title = "门店基金详情";
        } else {
            title = "门店基金申请";
        }

        setTitle(title);
        // The only view wired to this activity's onClick, so tapping the address row closes the
        // page.
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
    }

    /**
     * 图片预览
     */
    private void settingImgWatcher() {
        // Image viewer used for every preview on this page; images that fail to load show
        // error_picture.
        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader())
                .setErrorImageRes(R.mipmap.error_picture);
    }


    /**
     * 获取数据加载
     */
    private void getdata() {
        // Only the dictionary request starts here; the record request is chained from its
        // callback.
        getDict();
    }

    /**
     * 获取门店类型
     */
    private void getDict() {
        // Only the shop-type dictionary code is requested.
        List<String> list = new ArrayList<>();
        list.add(StatusUtil.shoptype);

        DictRequestBean dictRequestBean = new DictRequestBean();
        dictRequestBean.setPara_codes(list);
        new RetrofitUtil(Url.BaseWhiteUrl).getDictApp(dictRequestBean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object jsonString) {
                FundApplicationActivity.this.dictJsonString = jsonString.toString();
                getShopFund();
            }
        });
    }

    /**
     * 根据申请的id查询门店信息
     */
    private void getShopFund() {
        new RetrofitUtil(getSupportFragmentManager()).getShopFund(fundId, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object result) {
                ShopFundInfoResultBean shopFundInfoResultBean = (ShopFundInfoResultBean) result;
                // A null result or null data stops here, leaving all three sections unfilled.
                if (shopFundInfoResultBean == null) return;
                ShopFundInfoResultBean.DataBean data = shopFundInfoResultBean.getData();
                if (data == null) return;
                imgs = data.getImgs();
                getAdapterList(data);
            }
        });
    }

    /**
     * 适配数据
     *
     * @param data
     */
    private void getAdapterList(ShopFundInfoResultBean.DataBean data) {
        try {
            // Expected shape: attributes.dict.shop_type, keyed by the shop type number as a
            // string, and each entry holds dict_name and ext5. For shop type 2,
            // shop_type.getJSONObject("2") is read. Any missing key throws JSONException, which
            // toasts an error and renders nothing.
            JSONObject jsonObject = new JSONObject(dictJsonString);
            JSONObject attributes = jsonObject.getJSONObject("attributes");
            JSONObject dict = attributes.getJSONObject("dict");
            JSONObject shop_type = dict.getJSONObject("shop_type");

            data.setShop_type_name(shop_type.getJSONObject(String.valueOf(data.getShop_type())).getString("dict_name"));
            // ext5 is read as an int and becomes the fund amount shown in the store section.
            data.setFund_money(shop_type.getJSONObject(String.valueOf(data.getShop_type())).getInt("ext5"));
            // The view updates run on the UI thread, filling the store info, fund status and photo
            // sections in that order.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    settingMessage(data);
                    settingFund(data);
                    settingPanorama(data);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.toast("字典解析错误");
            L.e("e--------------" + e.getMessage());
        }
    }

    /**
     * 1.门店信息填充
     *
     * @param data
     */
    private void settingMessage(ShopFundInfoResultBean.DataBean data) {
        // A null data argument is the path used after a location event: the values are left alone
        // and only the rows are rebuilt from store_message_info.
        if (data != null) {
            store_message_info.clear();
            store_message_info.add(data.getShop_name());
            store_message_info.add(data.getBrand_name());
            store_message_info.add(data.getShop_type_name());
            // Shown as the amount followed by "元/条", e.g. 300 becomes "300元/条".
            store_message_info.add(data.getFund_money() + "元/条");
            // In application mode the address is not taken from the record. The list holds 4
            // entries until a location event appends the address, so the address row stays blank
            // until then.
            if (applyStatus == StatusUtil.applyStatus10) {
                llPush.setVisibility(View.VISIBLE);
                //获取定位
                getLocation();
            } else {
                store_message_info.add(data.getShop_add());
            }
        }
        if (llStoreMassage == null) return;
        // Clearing first lets each location update replace the rows instead of appending a second
        // set.
        llStoreMassage.removeAllViews();
        // Always builds one row per store_message title (5), even when fewer values exist yet.
        for (int i = 0; i < store_message.length; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_store_massage, llStoreMassage, false);
            llStoreMassage.addView(view);
            setStoreMassage(view, i);
        }
    }

    /**
     * 门店信息
     *
     * @param view
     * @param i
     */
    private void setStoreMassage(View view, int i) {
        TextView tv_store_title = view.findViewById(R.id.tv_store_title);
        TextView tv_store_message = view.findViewById(R.id.tv_store_message);
        tv_store_title.setText(store_message[i]);
        // Guards the blank address row before the first location fix.
        if (i < store_message_info.size()) {
            tv_store_message.setText(store_message_info.get(i));
        }

        TextView tv_unit = view.findViewById(R.id.tv_unit);
        // The unit label is hidden by default; only the last row in application mode turns it into
        // the relocate button.
        tv_unit.setVisibility(View.GONE);
        if (applyStatus == StatusUtil.applyStatus10) {
            if (i == store_message.length - 1) {
                setLocation(tv_unit);
            }
        }
    }

    /**
     * 2.基金审核状态数据适配
     *
     * @param data
     */
    private void settingFund(ShopFundInfoResultBean.DataBean data) {
        // Application mode has no review result, so the whole status section is hidden.
        if (applyStatus == StatusUtil.applyStatus10) {
            llFundStatus.setVisibility(View.GONE);
            return;
        }
        // For applyStatus30 only 3 rows are built, so the score row is left out.
        if (applyStatus == StatusUtil.applyStatus30) {
            lenth = 3;
        }
        // All four values are always added; lenth decides how many of them are rendered.
        store_fund_info.clear();
        store_fund_info.add(data.getPre_month());
        store_fund_info.add(data.getSubmit_time());
        // The status text comes from PublicUtils.getFundString for the current applyStatus.
        store_fund_info.add(PublicUtils.getFundString(applyStatus));
        store_fund_info.add(String.valueOf(data.getScore()));

        for (int i = 0; i < lenth; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_store_massage, llFundStatus, false);
            llFundStatus.addView(view);
            setStoreFund(view, i);
        }
    }

    /**
     * 基金审核状态
     *
     * @param view
     * @param i
     */
    private void setStoreFund(View view, int i) {
        TextView tv_store_title = view.findViewById(R.id.tv_store_title);
        TextView tv_store_message = view.findViewById(R.id.tv_store_message);
        tv_store_title.setText(store_fund_status[i]);
        tv_store_message.setText(store_fund_info.get(i));
        // The value is shown as a coloured badge instead of plain text. For applyStatus30, lenth
        // is 3, so index lenth-1 is 2. For 60 and 61, lenth is 4, so index lenth-2 is also 2.
        // Either way the badge is the review-status row.
        if (applyStatus == StatusUtil.applyStatus30 || applyStatus == StatusUtil.applyStatus60 || applyStatus == StatusUtil.applyStatus61) {
            if (applyStatus == StatusUtil.applyStatus30 && i == lenth - 1 ||
                    ((applyStatus == StatusUtil.applyStatus60 || applyStatus == StatusUtil.applyStatus61) && i == lenth - 2)) {
                tv_store_message.setText("");
                TextView tv_unit = view.findViewById(R.id.tv_unit);
                tv_unit.setText(store_fund_info.get(i));
                tv_unit.setVisibility(View.VISIBLE);
                // Padding is in pixels and gives the badge horizontal room around its text.
                tv_unit.setPadding(20, 1, 20, 1);
                tv_unit.setTextColor(getResources().getColor(R.color.white));
                if (applyStatus == StatusUtil.applyStatus10) {
                    tv_unit.setBackgroundResource(R.drawable.fund_application_orange);
                } else if (applyStatus == StatusUtil.applyStatus30) {
                    tv_unit.setBackgroundResource(R.drawable.fund_application_orange);
                } else if (applyStatus == StatusUtil.applyStatus60) {
                    tv_unit.setBackgroundResource(R.drawable.fund_application_red);
                } else if (applyStatus == StatusUtil.applyStatus61) {
                    tv_unit.setBackgroundResource(R.drawable.fund_application_blue);
                } else if (applyStatus == StatusUtil.applyStatus63) {
                    tv_unit.setBackgroundResource(R.drawable.fund_application_gray);
                }
            }
        }
    }

    /**
     * 3.门店资料申请明细
     */
    private void settingPanorama(ShopFundInfoResultBean.DataBean data) {
        if (applyStatus == StatusUtil.applyStatus10) {
            // SSS stores need only the first 2 slots (near and far store photos), while SIS and
            // SIST need all 8. Any other type leaves picture_size at 0, which builds no slots and
            // leaves the map empty.
            if (data.getShop_type() == StatusUtil.SSS) {
                picture_size = 2;
            } else if (data.getShop_type() == StatusUtil.SIS) {
                picture_size = store_panorama.length;
            } else if (data.getShop_type() == StatusUtil.SIST) {
                picture_size = store_panorama.length;
            }
            //初始化图片位置与地址关系
            settingMap();
        }

        // Application mode builds one slot per required photo. Statuses 60 and 61 build one row
        // per record image with the review area. All other statuses use layout_store_img, which
        // shows a title and an image.
        if (applyStatus == StatusUtil.applyStatus10) {
            for (int i = 0; i < picture_size; i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.layout_store_panorama, llStorePanorama, false);
                llStorePanorama.addView(view);
                setStorePanorama(view, i);
            }
        } else if (applyStatus == StatusUtil.applyStatus60 || applyStatus == StatusUtil.applyStatus61) {
            for (int i = 0; i < imgs.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.layout_store_panorama, llStorePanorama, false);
                llStorePanorama.addView(view);
                setStorePanorama(view, i);
            }
        } else {
            for (int i = 0; i < imgs.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.layout_store_img, llStorePanorama, false);
                llStorePanorama.addView(view);
                setStorePanorama(view, i);
            }
        }

    }

    /**
     * 初始化图片位置与地址关系
     */
    private void settingMap() {
        // Seeding every required slot with "" lets submitShopFund detect and name a slot that was
        // never uploaded.
        for (int i = 0; i < picture_size; i++) {
            imgUrlMap.put(i,"");
        }
    }

    /**
     * 图片设置
     *
     * @param view
     * @param i
     */
    private void setStorePanorama(View view, int i) {
        TextView tv_store_title = view.findViewById(R.id.tv_store_title);
        ImageView img_store_panorama = view.findViewById(R.id.img_store_panorama);
        L.e("applyStatus-------------------------" + applyStatus);
        // applyStatus30 only shows the record's image name and picture. The branch below serves
        // application mode and statuses 60/61.
        if (applyStatus != StatusUtil.applyStatus30) {
            ImageView img_store_instantiation = view.findViewById(R.id.img_store_instantiation);
            view.findViewById(R.id.rl_img_shili).setVisibility(View.VISIBLE);
            if (applyStatus == StatusUtil.applyStatus10) {
                // The sample area is made INVISIBLE rather than GONE in application mode, so it
                // keeps its space in the row.
                view.findViewById(R.id.rl_img_shili).setVisibility(View.INVISIBLE);
                tv_store_title.setText(store_panorama[i]);
                img_store_panorama.setImageResource(store_img_panorama[i]);

                TextView tv_store_content = view.findViewById(R.id.tv_store_content);
                if (TextUtils.isEmpty(store_panorama_hint[i])) {
                    tv_store_content.setVisibility(View.GONE);
                } else {
                    tv_store_content.setVisibility(View.VISIBLE);
                    tv_store_content.setText(store_panorama_hint[i]);
                }
                // Shows the slot's sample image; tapping it opens that resource in the viewer
                // through PublicUtils.imageTranslateUri.
                BindImageUtils.activityImage(img_store_instantiation,store_img_panorama_shili[i]);
                view.findViewById(R.id.img_shili).setVisibility(View.VISIBLE);
                img_store_instantiation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pictureUriList.clear();
                        pictureUriList.add(PublicUtils.imageTranslateUri(FundApplicationActivity.this, store_img_panorama_shili[i]));
                        iwHelper.show(pictureUriList, 0);
                    }
                });
            } else if (applyStatus == StatusUtil.applyStatus60 || applyStatus == StatusUtil.applyStatus61) {
                // img_pass equal to 1 shows the passed icon, and any other value shows the
                // not-passed icon. The record's pass_msg is shown beneath it as the review note.
                if (imgs.get(i).getImg_pass() == 1) {//1表示通过审核
                    img_store_instantiation.setImageResource(R.mipmap.icon_through);
                    view.findViewById(R.id.img_shili).setVisibility(View.GONE);
                } else {//未通过
                    img_store_instantiation.setImageResource(R.mipmap.icon_not_through);
                    view.findViewById(R.id.img_shili).setVisibility(View.GONE);
                }
                BindImageUtils.displayImage(img_store_panorama, imgs.get(i).getImg_url());
                TextView tv_store_content = view.findViewById(R.id.tv_store_content);
                tv_store_content.setVisibility(View.VISIBLE);
                tv_store_content.setText(imgs.get(i).getPass_msg());
            }
        } else {
            tv_store_title.setText(imgs.get(i).getImg_name());
            if (imgs != null && i < imgs.size()) {
                BindImageUtils.displayImage(img_store_panorama, imgs.get(i).getImg_url());
            }
        }
        // In application mode a tap starts the camera for slot i. Otherwise it previews the
        // record's URL for that index, if the index is within imgs.
        img_store_panorama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (applyStatus == StatusUtil.applyStatus10) {
                    startCamare(i);
                } else {
                    if (imgs != null && i < imgs.size()) {
                        pictureUriList.clear();
                        pictureUriList.add(Uri.parse(imgs.get(i).getImg_url()));
                        iwHelper.show(pictureUriList, 0);
                    }
                }
            }
        });
    }

    /**
     * 开启拍照功能
     *
     * @param i
     */
    private void startCamare(int i) {
        // Created lazily on the first photo tap and reused after that.
        if(camareUtil == null){
            camareUtil = new CamareUtil(this);
        }
        // The slot index goes to the camera helper, and onActivityResult treats the returning
        // requestCode as that slot index.
        camareUtil.camera(i);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so the slot keeps its previous URL.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Every request code is handled the same way, because the code carries the slot
                // index rather than a request type.
                default:
                    List<LocalMedia> obtainMultipleResult = PictureSelector.obtainMultipleResult(data);
                    if (obtainMultipleResult.size() == 0) return;
                    // Only the compressed file is uploaded; if compression produced no path,
                    // nothing is sent.
                    String path = obtainMultipleResult.get(0).getCompressPath();
                    if(TextUtils.isEmpty(path))return;
                    if(path.length()==0)return;
                    uploaders(requestCode,path);
                    break;
            }
        }
    }

    /**
     * 上传照片
     * @param requestCode 位置参数
     * @param path 文件地址
     */
    private void uploaders(int requestCode, String path) {
        UpImageRequestBean upImageRequestBean = new UpImageRequestBean();
        upImageRequestBean.setFile(new File(path));
        // Every upload uses the StatusUtil.FIGURE scene.
        upImageRequestBean.setScene(StatusUtil.FIGURE);
        new RetrofitUtil(getSupportFragmentManager(), Url.BaseWhiteUrl).uploaders(upImageRequestBean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object result) {
                UpImageResultBean uploadResult = (UpImageResultBean) result;
                if (uploadResult == null) return;
                // Overwrites any earlier URL for this slot, so retaking a photo replaces it.
                imgUrlMap.put(requestCode,uploadResult.getUrl());

                //刷新UI
                for (int i = 0; i < llStorePanorama.getChildCount(); i++) {
                    // Child index equals slot index because settingPanorama adds one child per
                    // slot in order. requestCode 3 updates the fourth child's image.
                    if(i == requestCode){
                        BindImageUtils.activityImage((ImageView)llStorePanorama.getChildAt(i).findViewById(R.id.img_store_panorama),uploadResult.getUrl());
                        break;
                    }
                }
            }
        });
    }

    /**
     * 设置重新定位
     * @param tv_location
     */
    private void setLocation(TextView tv_location) {
        // Turns the hidden unit label of the address row into a "重新定位" (relocate) button. Size is
        // 10sp, padding is in pixels, and there is a 10px left margin.
        tv_location.setVisibility(View.VISIBLE);
        tv_location.setTextSize(10);
        tv_location.setPadding(20, 2, 20, 2);

        // The cast requires the label's parent in layout_store_massage to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_location.getLayoutParams();
        layoutParams.setMargins(10, 0, 0, 0);
        tv_location.setLayoutParams(layoutParams);

        tv_location.setText("重新定位");
        tv_location.setBackgroundResource(R.drawable.yellow_round_corner_bg);
        tv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (applyStatus == StatusUtil.applyStatus10) {
                    getLocation();
                }
            }
        });
    }

    /**
     * 获取地理位置
     */
    private void getLocation() {
        // Both helpers are created on first use and reused for later relocations.
        if (permissUtil == null) {
            permissUtil = new PermissUtil(this);
        }
        if (locationUtil == null) {
            locationUtil = new LocationUtil(this);
        }
        // If getEstimate returns false, no fix is started here; onRequestPermissionsResult starts
        // one when request code 2 reports success.
        if (permissUtil.getEstimate(StatusUtil.ACCESS_FINE_LOCATION)) {
            locationUtil.location();
        }
    }

    /**
     * 接收定位结果
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void messageEventBus(MessageEvent messageEvent) {
        String string = messageEvent.getString();
        // Only "onLocationChanged" events are handled; all others are ignored.
        if (string.equals("onLocationChanged")) {
            LocationBean locationBean = messageEvent.getLocationBean();
            address = locationBean.getAddress();
            //重新定位时替换之前的地址
            if (store_message_info.size() >= store_message.length) {
                store_message_info.subList(store_message.length - 1, store_message_info.size()).clear();
            }
            store_message_info.add(address);
            latitude = LocationBean.latitude;
            longitude = locationBean.getLongitude();
            // Passing null only redraws the rows. Passing data in application mode would call
            // getLocation again, which would start another fix on every result.
            settingMessage(null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissUtil is created in getLocation; the result is passed to it first, and only
        // request code 2 with a granted result starts locating.
        boolean estimatePermiss = permissUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2) {
            if (estimatePermiss) {
                //获取定位
                locationUtil.location();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Registered only on tv_address in titleSetting, so any click that reaches here closes the
        // page.
        finish();
    }

    @OnClick(R.id.tv_push)
    public void onViewClicked(View view) {
        // The id check keeps the submit flow tied to tv_push alone.
        if(view.getId() == R.id.tv_push){
            //判断定位是否在门店范围内
            verdict();
        }
    }

    /**
     * 判断定位是否在门店范围内
     */
    private void verdict() {
        // Requires at least one location event; without a fix no distance check is attempted.
        if (TextUtils.isEmpty(address)) {
            ToastUtil.toast("定位信息出错，请重新定位");
            return;
        }
        if (latitude == 0 || longitude == 0) {
            ToastUtil.toast("定位信息出错，请重新定位");
            return;
        }

        // The stored value must be "longitude,latitude": split[0] is read as longitude and
        // split[1] as latitude, so "120.1,30.2" gives longitude 120.1 and latitude 30.2.
        String warpWeft = SharedPreferencesUtil.getWarpWeft(this);
        L.e("warpWeft---------"+warpWeft);
        if(warpWeft == null){
            ToastUtil.toast("门店认证详细地址错误，请先认证门店");
            return;
        }
        String[] split = warpWeft.split(",");
        if (split.length != 2) {
            ToastUtil.toast("门店认证详细地址错误，请先认证门店");
            return;
        }
        // These locals shadow the fields; the current fix is read through this.latitude and
        // this.longitude below.
        double longitude = Double.valueOf(split[0]);
        double latitude = Double.valueOf(split[1]);
        LatLng position = new LatLng(this.latitude, this.longitude);
        LatLng targetPosition = new LatLng(latitude, longitude);
        // The distance from the current fix to the store is compared with the threshold stored in
        // preferences. Inside the range, a confirm dialog with showAgain true opens, and
        // confirming it runs submitShopFund.
        if (locationUtil.getDistance(targetPosition, position) <= SharedPreferencesUtil.getFundDistance(this)) {
            //可以提交 弹出对话框
            promptDialog(getResources().getString(R.string.fund_string), true);
        } else {
            ToastUtil.toast("当前定位超出门店范围");
        }
    }

    /**
     * 提交门店基金申请
     */
    private void submitShopFund() {
        SubmitShopFundRequestBean submitShopFundRequestBean = new SubmitShopFundRequestBean();

        // Cleared so a second submit attempt does not duplicate entries.
        imgsBeanList.clear();
        // The first slot without an uploaded http URL aborts submission and toasts that slot's
        // name. Otherwise each slot becomes an entry with a 1-based order and its title: slot 0
        // gets order 1 and the name store_panorama[0].
        for (Integer key : imgUrlMap.keySet()) {
            String url = imgUrlMap.get(key);
            if(TextUtils.isEmpty(url) || !url.startsWith("http")){
                ToastUtil.toast("请上传"+ store_panorama[key]);
                return;
            }
            SubmitShopFundRequestBean.ImgsBean imgsBean = new SubmitShopFundRequestBean.ImgsBean();
            imgsBean.setImg_order(key + 1);
            imgsBean.setImg_url(url);
            imgsBean.setImg_name(store_panorama[key]);
            imgsBeanList.add(imgsBean);
        }
        submitShopFundRequestBean.setImgs(imgsBeanList);
        // The address sent is the one from the latest location event, not the record's.
        submitShopFundRequestBean.setShop_add(address);
        submitShopFundRequestBean.setId(fundId);
        new RetrofitUtil(getSupportFragmentManager()).submitShopFund(submitShopFundRequestBean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object result) {
                BaseResultBean baseResultBean = (BaseResultBean) result;
                if(baseResultBean == null)return;
                // On success the caller receives RESULT_OK and the page closes. On failure,
                // message is shown if set, otherwise msg, in a dialog whose confirm closes the
                // page; when both are empty nothing is shown.
                if(baseResultBean.isSuccess()){
                    setResult(RESULT_OK);
                    finish();
                }else{
                    if(!TextUtils.isEmpty(baseResultBean.getMessage())){
                        promptDialog(baseResultBean.getMessage(), false);
                    }else if(!TextUtils.isEmpty(baseResultBean.getMsg())){
                        promptDialog(baseResultBean.getMsg(), false);
                    }
                }
            }
        });

    }

    /**
     * Only position 1 acts: with showAgain true it submits the application, otherwise it closes
     * the activity.
     */
    private void promptDialog(String message, final boolean showAgain) {
        PromptDialog promptDialog = new PromptDialog();
        promptDialog.getDialog(getSupportFragmentManager(), message);
        promptDialog.setShowAgain(showAgain);
        promptDialog.setmListener(new setOnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                if (position == 1) {
                    if (showAgain) {
                        submitShopFund();
                    } else {
                        finish();
                    }
                }
            }
        });
    }
    /**
     * The layout that BaseActivity inflates for this screen.
     */
    @Override
    protected int getContentResid() {
        return R.layout.activity_fund_application;
    }
}
