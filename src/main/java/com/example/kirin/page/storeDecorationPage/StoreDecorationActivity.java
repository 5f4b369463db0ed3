/*
 * Builds and submits a store decoration application form. It first fetches three dictionaries and
 * then the page data. getAdapterList joins the page's id lists with the dictionary entries into
 * tag lists, and then fills three containers: read-only store info, the eleven-row fitment form
 * and the four photo rows. When page_audit_status equals PAGEAUDITSTATUS4, the form is prefilled
 * from the returned record and that record's id goes back with the submission; otherwise rows
 * start empty with hints. Photos upload as soon as they are taken, and submission reads the form
 * back by child position, validates it, asks for confirmation and posts it.
 */
package com.example.kirin.page.storeDecorationPage;

import android.content.Intent;
import android.net.Uri;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import byc.imagewatcher.ImageWatcherHelper;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.BaseResultBean;
import com.example.kirin.bean.DictRequestBean;
import com.example.kirin.bean.InitPageResultBean;
import com.example.kirin.bean.SubmitFimentApplyRequestBean;
import com.example.kirin.bean.TabSelectResultBean;
import com.example.kirin.bean.UpImageRequestBean;
import com.example.kirin.bean.UpImageResultBean;
import com.example.kirin.dialog.PromptDialog;
import com.example.kirin.dialog.PromptHDialog;
import com.example.kirin.interfac.setOnItemClickListener;
import com.example.kirin.page.protocolPage.AgentWebActivity;
import com.example.kirin.url.Url;
import com.example.kirin.util.BindImageUtils;
import com.example.kirin.util.CamareUtil;
import com.example.kirin.util.CashierInputFilter;
import com.example.kirin.util.GlideSimpleLoader;
import com.example.kirin.util.L;
import com.example.kirin.util.PublicUtils;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Several methods reach form rows by their child position in llStoreFitment, so the order in which
 * children are added must match the store_fitment index order.
 */
public class StoreDecorationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_store_massage)
    LinearLayout llStoreMassage;
    @BindView(R.id.ll_store_fitment)
    LinearLayout llStoreFitment;
    @BindView(R.id.ll_store_panorama)
    LinearLayout llStorePanorama;
    @BindView(R.id.ll_audit_msg)
    LinearLayout llAuditMsg;
    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.tv_rec_msg)
    TextView tvRecMsg;
    @BindView(R.id.img_agreement)
    ImageView imgAgreement;
    private String[] store_message = {"门店名称", "品牌", "店主", "店主手机号", "门店地址"};
    /**
     * Each index is one fitment row: 0, 1 and 7 become tag selectors, 2 a read-only count, and the
     * rest text inputs. The unit and hint arrays are read with the same index, so all three must
     * keep the same length and order.
     */
    private String[] store_fitment = {"申请类型", "门店类型", "任务量", "门头长", "门头高", "檐口", "门面数量", "自有/租赁", "至今租赁有效期", "工位个数", "营业面积"};
    private String[] store_fitment_unit = {"", "", "条", "米", "米", "米", "个", "", "年", "个", "平方米"};
    private String[] store_fitment_hint = {"", "", "选择门店类型自动获取", "请输入门头长", "请输入门头高", "请输入檐口长度", "请输入门面数量", " ", "请输入至今租赁有效期", "请输入工位数量", "请输入营业面积"};
    /**
     * Four photo rows. The last title is empty, so setStorePanorama hides that title and shows
     * only its hint. The hint, placeholder and sample arrays below use the same index.
     */
    private String[] store_panorama = {"门头全景照", "室内全景照", "门口路况照", ""};
    private String[] store_panorama_hint = {"*整个门店全景在照片正中间位置占整个照片50%的面积。", "", "*站在门店左侧，门店必须出现在照片中占照片20%的面积其余部分都是路况。",
            "*站在门店右侧，门店必须出现在照片中占照片20%的面积其余部分都是路况。分都是路况。"};
    /**
     * Placeholder pictures shown in photo rows when no earlier record is being edited.
     */
    private Integer[] store_img_panorama = {R.mipmap.decorate_stores_panoramic
            , R.mipmap.decorate_indoor_panorama
            , R.mipmap.decorate_door_left
            , R.mipmap.decorate_door_right};
    private Integer[] store_img_panorama_shili = {R.mipmap.default_image
            , R.mipmap.default_image
            , R.mipmap.default_image
            , R.mipmap.default_image};
    private CamareUtil camareUtil;
    private ImageWatcherHelper iwHelper;
    /**
     * Reused list for the image watcher. It is cleared before each preview, so exactly one picture
     * is shown.
     */
    private List<Uri> pictureUriList = new ArrayList<>();
    /**
     * Tag lists built by getAdapterList, one per selector row. Selection lives in each
     * TabSelectResultBean: settingFL flips it through the adapter, and submitFimentApply reads it
     * back through the adapter.
     */
    private List<TabSelectResultBean> shop_types_name = new ArrayList<>();
    private List<TabSelectResultBean> shop_natures_name = new ArrayList<>();
    private List<TabSelectResultBean> figure_apply_types_name = new ArrayList<>();
    /**
     * Values for the read-only store info rows, in the same order as store_message.
     */
    private List<String> store_message_info = new ArrayList<>();
    /**
     * Prefilled fitment values, one per store_fitment index, filled only in the PAGEAUDITSTATUS4
     * case. Index 8 holds "-1" when the shop nature is 0, so that row can be hidden.
     */
    private List<String> store_decoration_info = new ArrayList<>();
    //门店照片
    private List<String> store_picture = new ArrayList<>();
    /**
     * Maps photo row index to the uploaded URL. Each row starts as an empty string, so submission
     * can tell which photo is still missing.
     */
    private Map<Integer, String> imgUrlMap = new HashMap<>();
    /**
     * Id of the record being edited. It is sent back only when page_audit_status is
     * PAGEAUDITSTATUS4.
     */
    private int changeId;
    //审核状态
    private int page_audit_status;
    /**
     * Raw dictionary response, kept as a string until initPage's data arrives.
     */
    private String dictJsonString;
    /**
     * Toggled by the agreement icon; submission stops while it is false.
     */
    private boolean agreement = false;

    @Override
    protected void init() {
        // The title and image watcher are set up before the request chain that builds all form
        // rows.
        super.init();
        titleSetting();
        settingImgWatcher();
        getdata();

    }


    private void titleSetting() {
        Intent intent = getIntent();
        // The title comes from the starting intent, and tv_address is handled in onClick as a
        // close button.
        setTitle(intent.getStringExtra(StatusUtil.TITLE));
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
    }

    private void settingImgWatcher() {
        // Previews load through the loader class and fall back to error_picture when a picture
        // fails.
        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader())
                .setErrorImageRes(R.mipmap.error_picture);
    }

    private void getdata() {
        // Only the dictionary is requested here. initPage starts from its callback, so the page
        // data never arrives before the dictionary string is stored.
        getDict();
    }

    @Override
    protected int getContentResid() {
        return R.layout.activity_store_decoration;
    }

    private void getDict() {
        // Three dictionary codes are requested together; getAdapterList later reads their entries
        // under dict.
        List<String> list = new ArrayList<>();
        list.add(StatusUtil.shoptype);
        list.add(StatusUtil.figureapplytype);
        list.add(StatusUtil.shopnature);
        DictRequestBean requestBean = new DictRequestBean();
        requestBean.setPara_codes(list);
        L.e("requestBean----------" + requestBean.toString());
        // Uses the BaseWhiteUrl host, while initPage uses RetrofitUtil's default constructor.
        new RetrofitUtil(Url.BaseWhiteUrl).getDictApp(requestBean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                // The dictionary JSON must be stored before initPage runs, because getAdapterList
                // parses it when the page data arrives. A failed request gives "null", which
                // getAdapterList reports as a dictionary error.
                dictJsonString = String.valueOf(object);
                initPage();
            }
        });
    }

    private void initPage() {
        new RetrofitUtil(getSupportFragmentManager()).initPage(new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                InitPageResultBean bean = (InitPageResultBean) object;
                // A null result or null data ends silently, so no form rows are built.
                if (bean == null) {
                    return;
                }
                InitPageResultBean.DataBean dataBean = bean.getData();
                if (dataBean == null) {
                    return;
                }
                page_audit_status = dataBean.getPage_audit_status();
                // Edit case: shows the audit message and the earlier remark, and keeps the record
                // id for resubmission.
                if (page_audit_status == StatusUtil.PAGEAUDITSTATUS4) {
                    llAuditMsg.setVisibility(View.VISIBLE);
                    tvRecMsg.setText(dataBean.getAudit_msg());
                    etFeedback.setText(dataBean.getRemark());
                    changeId = dataBean.getId();
                }
                getAdapterList(dataBean);
            }
        });
    }

    private void getAdapterList(InitPageResultBean.DataBean dataBean) {

        try {
            // Expects the shape attributes.dict.<dictionary name>.<id as string>, with each entry
            // holding dict_name, dict_code and, for shop types, ext4.
            JSONObject jsonObject = new JSONObject(dictJsonString);
            JSONObject attributes = jsonObject.getJSONObject("attributes");
            JSONObject dict = attributes.getJSONObject("dict");
            JSONObject shop_type = dict.getJSONObject("shop_type");
            List<Integer> shopTypes = dataBean.getShop_types();
            // Each id the page offers is looked up by its string key. For example, shop types [1,
            // 2] read the entries "1" and "2" and add two tags in that order.
            for (Integer shop_type_s : shopTypes) {
                TabSelectResultBean resultBean = new TabSelectResultBean();
                JSONObject jsonObjects = shop_type.getJSONObject(String.valueOf(shop_type_s));
                String dict_name = jsonObjects.getString("dict_name");
                int ext4 = jsonObjects.getInt("ext4");
                int code = jsonObjects.getInt("dict_code");
                resultBean.setName(dict_name);
                // A tag is preselected only in the PAGEAUDITSTATUS4 case and only when its code
                // equals the earlier choice; the null check avoids unboxing a missing Integer. For
                // that type, shop_number is replaced by ext4. So if apply_shop_type is 3 and entry
                // "3" has ext4 5, the count row later shows 5.
                if (dataBean.getApply_shop_type() != null && dataBean.getApply_shop_type() == code && page_audit_status == StatusUtil.PAGEAUDITSTATUS4) {
                    resultBean.setSelect(true);
                    dataBean.setShop_number(ext4);
                } else {
                    resultBean.setSelect(false);
                }
                // ext4 is kept as the tag's size. settingFL copies it into the count row when this
                // tag is tapped.
                resultBean.setSize(ext4);
                resultBean.setId(code);
                shop_types_name.add(resultBean);
            }
            dataBean.setShop_types_name(shop_types_name);

            JSONObject shop_nature = dict.getJSONObject("shop_nature");
            List<Integer> shop_natures = dataBean.getShop_natures();
            // Same join as for shop types, without a size. A tag is preselected only when its code
            // matches the earlier shop nature in the edit case.
            for (Integer integer : shop_natures) {
                TabSelectResultBean resultBean = new TabSelectResultBean();
                JSONObject jsonObject1 = shop_nature.getJSONObject(String.valueOf(integer));
                String dict_name = jsonObject1.getString("dict_name");
                int code = jsonObject1.getInt("dict_code");
                resultBean.setName(dict_name);
                if (dataBean.getShop_nature() != null && dataBean.getShop_nature() == code && page_audit_status == StatusUtil.PAGEAUDITSTATUS4) {
                    resultBean.setSelect(true);
                } else {
                    resultBean.setSelect(false);
                }
                resultBean.setId(code);
                shop_natures_name.add(resultBean);
            }
            dataBean.setShop_natures_name(shop_natures_name);

            JSONObject figure_apply_type = dict.getJSONObject("figure_apply_type");
            List<Integer> figure_apply_types = dataBean.getFigure_apply_types();
            // Same join again for the figure apply types, which feed selector row 0.
            for (Integer figure_apply_type_s : figure_apply_types) {
                TabSelectResultBean resultBean = new TabSelectResultBean();
                JSONObject jsonObject1 = figure_apply_type.getJSONObject(String.valueOf(figure_apply_type_s));
                String dict_name = jsonObject1.getString("dict_name");
                int dict_code = jsonObject1.getInt("dict_code");
                resultBean.setName(dict_name);
                if (dataBean.getFigure_apply_type() != null && dataBean.getFigure_apply_type() == dict_code && page_audit_status == StatusUtil.PAGEAUDITSTATUS4) {
                    resultBean.setSelect(true);
                } else {
                    resultBean.setSelect(false);
                }
                resultBean.setId(dict_code);
                figure_apply_types_name.add(resultBean);
            }
            dataBean.setFigure_apply_types_name(figure_apply_types_name);
            // Runs view building on the UI thread, whichever thread delivers the callback.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    settingMessage(dataBean);
                    settingFitment(dataBean);
                    settingPanorama(dataBean);
                }
            });

        } catch (JSONException e) {
            // A missing dictionary entry for any listed id throws here. No rows are built at all
            // in that case, and the user is told so.
            e.printStackTrace();
            L.e("e--------------" + e.getMessage());
            ToastUtil.toast("字典解析错误");
        }
    }

    private void settingMessage(InitPageResultBean.DataBean dataBean) {

        // Cleared before refilling. The five values pair with the store_message labels by index.
        store_message_info.clear();
        store_message_info.add(dataBean.getShop_name());
        store_message_info.add(dataBean.getBrand_name());
        store_message_info.add(dataBean.getShop_keeper());
        store_message_info.add(dataBean.getShop_keeper_phone());
        store_message_info.add(dataBean.getShop_add());
        for (int i = 0; i < store_message.length; i++) {
            // Inflated against the container without attaching, so the container's layout params
            // apply, and then added explicitly.
            View inflate = LayoutInflater.from(this).inflate(R.layout.layout_store_massage, llStoreMassage, false);
            llStoreMassage.addView(inflate);
            setStoreMassage(inflate, i, 1);
        }
    }

    private void setStoreMassage(View inflate, int i, int flag) {
        TextView tv_store_title = inflate.findViewById(R.id.tv_store_title);
        TextView tv_store_message = inflate.findViewById(R.id.tv_store_message);
        // Flag 1 fills a store info row; flag 2 fills the fitment count row (index 2), which also
        // shows a unit.
        if (flag == 1) {
            tv_store_title.setText(store_message[i]);
            tv_store_message.setText(store_message_info.get(i));
        } else if (flag == 2) {
            tv_store_title.setText(store_fitment[i]);
            // In the edit case the count comes from store_decoration_info. Otherwise only the hint
            // shows until a shop type tag is tapped.
            if (page_audit_status == StatusUtil.PAGEAUDITSTATUS4) {
                tv_store_message.setText(store_decoration_info.get(i));

            } else {
                tv_store_message.setHint(store_fitment_hint[i]);
            }
            TextView tv_unit = inflate.findViewById(R.id.tv_unit);
            tv_unit.setVisibility(View.VISIBLE);
            tv_unit.setTextColor(getResources().getColor(R.color.tv_999));
            // The unit is wrapped in parentheses, for example index 2 reads its unit from
            // store_fitment_unit[2].
            tv_unit.setText("(" + store_fitment_unit[i] + ")");
        }

    }

    private void settingFitment(InitPageResultBean.DataBean dataBean) {
        // Only the edit case fills store_decoration_info. The eleven adds must stay in
        // store_fitment index order, because rows read it with their own index.
        if (page_audit_status == StatusUtil.PAGEAUDITSTATUS4) {
            store_decoration_info.clear();
            store_decoration_info.add(dataBean.getFigure_apply_type_name());
            store_decoration_info.add(dataBean.getApply_shop_type_name());
            store_decoration_info.add(String.valueOf(dataBean.getShop_number()));
            store_decoration_info.add(String.valueOf(dataBean.getDoor_head_length()));
            store_decoration_info.add(String.valueOf(dataBean.getDoor_head_width()));
            store_decoration_info.add(String.valueOf(dataBean.getEaves_length()));
            store_decoration_info.add(String.valueOf(dataBean.getFacade_number()));
            store_decoration_info.add(dataBean.getShop_nature_name());
            // Shop nature 0 stores "-1" in place of the lease term, and setStoreFitment hides row
            // 8 when it sees that value.
            if (dataBean.getShop_nature() == 0) {

                store_decoration_info.add(String.valueOf(-1));
            } else {
                store_decoration_info.add(String.valueOf(dataBean.getLease_term()));

            }
            store_decoration_info.add(String.valueOf(dataBean.getStation_number()));
            store_decoration_info.add(String.valueOf(dataBean.getBusi_area()));
        }
        for (int i = 0; i < store_fitment.length; i++) {
            // One child is added per index, so child i of llStoreFitment is always row i.
            if (i == 0 || i == 1 || i == 7) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.layout_tab_select, llStoreFitment, false);
                llStoreFitment.addView(inflate);
                if (i == 0)
                    setTabSelect(inflate, i, dataBean.getFigure_apply_types_name());
                else if (i == 1)
                    setTabSelect(inflate, i, dataBean.getShop_types_name());
                else if (i == 7)
                    setTabSelect(inflate, i, dataBean.getShop_natures_name());
            } else if (i == 2) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.layout_store_massage, llStoreFitment, false);
                llStoreFitment.addView(inflate);
                setStoreMassage(inflate, i, 2);
            } else {
                View inflate = LayoutInflater.from(this).inflate(R.layout.layout_store_fitment, llStoreFitment, false);
                llStoreFitment.addView(inflate);
                setStoreFitment(inflate, i);
            }
        }
    }


    private void setTabSelect(View inflate, int i, List<TabSelectResultBean> list) {
        TextView tv_store_title = inflate.findViewById(R.id.tv_store_title);
        // The row title comes from store_fitment, and the tags come from the list built in
        // getAdapterList.
        tv_store_title.setText(store_fitment[i]);
        TagFlowLayout fl_tab_select = inflate.findViewById(R.id.fl_tab_select);
        settingFL(fl_tab_select, list, i);
    }

    private void setStoreFitment(View inflate, int i) {
        TextView tv_store_title = inflate.findViewById(R.id.tv_store_title);
        tv_store_title.setText(store_fitment[i]);
        EditText et_store_fitment = inflate.findViewById(R.id.et_store_fitment);
        // Rows 6 and 9 are counts and get a number keyboard; the other text rows use
        // CashierInputFilter instead.
        if (i == 6 || i == 9) {
            et_store_fitment.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            et_store_fitment.setFilters(new InputFilter[]{new CashierInputFilter()});
        }

        if (page_audit_status == StatusUtil.PAGEAUDITSTATUS4) {
            // In the edit case, row 8 is hidden when it holds the "-1" placeholder. settingFL
            // shows it again if a non-zero shop nature is tapped.
            if (i == 8) {
                if (store_decoration_info.get(i).equals("-1")) {
                    inflate.setVisibility(View.GONE);
                } else {
                    et_store_fitment.setText(store_decoration_info.get(i));
                }
            } else {
                et_store_fitment.setText(store_decoration_info.get(i));
            }
        }
        // Every row gets its hint, which shows only while the field is empty.
        et_store_fitment.setHint(new SpannableString(store_fitment_hint[i]));
        TextView tv_unit = inflate.findViewById(R.id.tv_unit);
        tv_unit.setTextColor(getResources().getColor(R.color.tv_999));
        tv_unit.setText("(" + store_fitment_unit[i] + ")");
    }

    private void settingPanorama(InitPageResultBean.DataBean dataBean) {
        // The edit case collects the four earlier photo URLs in row order.
        if (page_audit_status == StatusUtil.PAGEAUDITSTATUS4) {
            store_picture.clear();
            store_picture.add(dataBean.getShop_img1());
            store_picture.add(dataBean.getShop_img2());
            store_picture.add(dataBean.getShop_img3());
            store_picture.add(dataBean.getShop_img4());
        }
        for (int i = 0; i < store_panorama.length; i++) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.layout_store_panorama, llStorePanorama, false);
            llStorePanorama.addView(inflate);
            setStorePanorama(inflate, i);
        }
    }

    private void setStorePanorama(View inflate, int i) {
        // Each row resets to an empty string first, so a row with no earlier URL still counts as
        // missing at submit.
        imgUrlMap.put(i, "");
        TextView tv_store_title = inflate.findViewById(R.id.tv_store_title);
        tv_store_title.setText(store_panorama[i]);
        if (TextUtils.isEmpty(store_panorama[i])) {
            tv_store_title.setVisibility(View.GONE);
        }
        TextView tv_store_content = inflate.findViewById(R.id.tv_store_content);
        if (TextUtils.isEmpty(store_panorama_hint[i])) {
            tv_store_content.setVisibility(View.GONE);
        } else {
            tv_store_content.setVisibility(View.VISIBLE);
            tv_store_content.setText(store_panorama_hint[i]);
        }
        ImageView img_store_panorama = inflate.findViewById(R.id.img_store_panorama);
        if (page_audit_status == StatusUtil.PAGEAUDITSTATUS4) {
            // In the edit case, the earlier URL goes into the map as it is, so a null or empty one
            // still blocks submission. Otherwise a placeholder is shown while the map entry stays
            // empty.
            if (i < store_picture.size()) {
                imgUrlMap.put(i, store_picture.get(i));
                BindImageUtils.displayImage(img_store_panorama, store_picture.get(i));
            }
        }else {
            BindImageUtils.activityImage(img_store_panorama,store_img_panorama[i]);
        }
        // The row index becomes the camera request code and routes the result back to this row.
        img_store_panorama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCamare(i);
            }
        });
        ImageView img_store_instantiation = inflate.findViewById(R.id.img_store_instantiation);
        BindImageUtils.activityImage(img_store_instantiation, store_img_panorama_shili[i]);
        // Every row's sample button previews the same single picture in the image watcher.
        img_store_instantiation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pictureUriList.clear();
                pictureUriList.add(PublicUtils.imageTranslateUri(StoreDecorationActivity.this, R.mipmap.stores_business_license_sample_picture));
                iwHelper.show(pictureUriList, 0);
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Only tv_address is registered with this listener, and it closes the screen.
        switch (v.getId()) {
            case R.id.tv_address:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 设置属性标签
     *
     * @param fl_tab_select 属性标签
     * @param list          数据
     * @param fieldIndex    所在行下标
     */
    private void settingFL(TagFlowLayout fl_tab_select, List<TabSelectResultBean> list, int fieldIndex) {
        // Returns when the row layout has no tag container.
        if (fl_tab_select == null)
            return;

        TabSelectBaseAdapter tabAdapter = new TabSelectBaseAdapter(this, list);
        fl_tab_select.setAdapter(tabAdapter);
        fl_tab_select.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // All tags are cleared, and then the tapped one is toggled. Because it was just
                // cleared, it always ends selected, so a tap selects exactly one tag and a row can
                // never be emptied again.
                for (TabSelectResultBean dataBean : tabAdapter.getDatas()) {
                    dataBean.setSelect(false);
                }
                tabAdapter.getDatas().get(position).setSelect(!tabAdapter.getDatas().get(position).isSelect());
                tabAdapter.notifyDataChanged();
                // Tapping a shop type writes its size into child 2's tv_store_message. That view
                // exists because row 2 is inflated from layout_store_massage.
                if (fieldIndex == 1) {
                    TextView tv_store_message = llStoreFitment.getChildAt(2).findViewById(R.id.tv_store_message);
                    tv_store_message.setText(String.valueOf(tabAdapter.getDatas().get(position).getSize()));
                } else if (fieldIndex == 7) {
                    // Tapping a shop nature with id 0 hides the lease-term row (child 8); any
                    // other id shows it.
                    View childAt = llStoreFitment.getChildAt(8);
                    if (tabAdapter.getDatas().get(position).getId() == 0) {
                        childAt.setVisibility(View.GONE);
                    } else {
                        childAt.setVisibility(View.VISIBLE);
                    }
                }
                return true;
            }
        });
    }

    /**
     * ButterKnife wires these three views to this method.
     */
    @OnClick({R.id.img_agreement, R.id.tv_agreement, R.id.tv_push})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_agreement:
                //同意装修协议
                agreement();
                break;
            case R.id.tv_agreement:
                //查看装修协议
                startActivity(new Intent(this, AgentWebActivity.class)
                        .putExtra(StatusUtil.TITLE, "装修协议"));
                break;
            case R.id.tv_push:
                //提交门店装修申请
                submitFimentApply();
                break;
        }
    }

    //是否同意装修协议
    private void agreement() {
        // Flips the flag, and the icon mirrors the new state.
        agreement = !agreement;
        if (agreement) {
            imgAgreement.setImageResource(R.mipmap.shopping_trolley_select);
        } else {
            imgAgreement.setImageResource(R.mipmap.shopping_trolley_unselected);
        }
    }

    /**
     * 照相机触发监听
     */
    private void startCamare(int requestCode) {
        // The camera helper is created on first use and reused for later rows.
        if (camareUtil == null) {
            camareUtil = new CamareUtil(this);
        }
        // The photo row index is passed as the request code, so onActivityResult knows which row
        // the picture belongs to.
        camareUtil.camera(requestCode);
    }


    /**
     * 照相机或相册返回触发接口
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. The first selected item's compressed path is used,
        // and an empty selection or missing path ends silently.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() == 0)
                return;

            String path = selectList.get(0).getCompressPath();
            if (TextUtils.isEmpty(path))
                return;

            if (path.length() == 0)
                return;

            // The request code, which is the photo row index, is passed through to the upload.
            uploaders(requestCode, path);
        }
    }


    /**
     * 上传图片
     */
    private void uploaders(int requestCode, String path) {
        UpImageRequestBean requestBean = new UpImageRequestBean();
        // The picture file is uploaded with scene FIGURE to the BaseWhiteUrl host.
        requestBean.setFile(new File(path));
        requestBean.setScene(StatusUtil.FIGURE);
        new RetrofitUtil(getSupportFragmentManager(), Url.BaseWhiteUrl).uploaders(requestBean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                UpImageResultBean bean = (UpImageResultBean) object;
                if (bean == null)
                    return;
                // Finds the child whose index equals requestCode. It shows the returned URL there
                // and stores it in imgUrlMap for submission.
                for (int i = 0; i < llStorePanorama.getChildCount(); i++) {
                    if (i == requestCode) {
                        ImageView img_store_panorama = llStorePanorama.getChildAt(i).findViewById(R.id.img_store_panorama);
                        BindImageUtils.activityImage(img_store_panorama, bean.getUrl());
                        imgUrlMap.put(i, bean.getUrl());
                        break;
                    }
                }
            }
        });
    }

    /**
     * 提交门店装修申请
     */

    private void submitFimentApply() {

        SubmitFimentApplyRequestBean requestBean = new SubmitFimentApplyRequestBean();
        // The form is read back by child index, which equals the store_fitment index. Row 2
        // matches neither branch, so its count is not put into the request.
        for (int i = 0; i < llStoreFitment.getChildCount(); i++) {
            View childAt = llStoreFitment.getChildAt(i);
            if (i == 0 || i == 1 || i == 7) {
                @SuppressWarnings("rawtypes")
                TabSelectBaseAdapter adapter = (TabSelectBaseAdapter) ((TagFlowLayout) childAt.findViewById(R.id.fl_tab_select)).getAdapter();
                if (adapter == null) {
                    return;
                }
                @SuppressWarnings("unchecked")
                List<TabSelectResultBean> datas = adapter.getDatas();
                if (datas == null)
                    return;
                // The selected tag's id goes into the request. With no tag selected, the field
                // keeps its initial value, and the -1 checks after the loop catch that.
                for (TabSelectResultBean data : datas) {
                    if (data.isSelect()) {
                        switch (i) {
                            //申请类型
                            case 0:
                                requestBean.setFigure_apply_type(data.getId());
                                break;
                            //门店类型
                            case 1:
                                requestBean.setApply_shop_type(data.getId());
                                break;
                            //自有/租赁
                            case 7:
                                requestBean.setShop_nature(data.getId());
                                break;
                        }
                    }
                }
            } else if (i > 2) {
                EditText et_store_fitment = childAt.findViewById(R.id.et_store_fitment);
                if (i == 8) {
                    // Row 7 is visited before row 8, so the shop nature is already in the request
                    // here. The lease term is required only when the nature is not 0.
                    if (requestBean.getShop_nature() != 0 && TextUtils.isEmpty(et_store_fitment.getText().toString())) {
                        ToastUtil.toast(store_fitment_hint[i]);
                        return;
                    }
                } else {
                    // Any other empty text row stops the submission and shows that row's hint as
                    // the toast; for example, an empty row 3 shows store_fitment_hint[3].
                    if (TextUtils.isEmpty(et_store_fitment.getText().toString())) {
                        ToastUtil.toast(store_fitment_hint[i]);
                        return;
                    }
                }

                switch (i) {
                    //门头长
                    case 3:
                        requestBean.setDoor_head_length(et_store_fitment.getText().toString());
                        break;
                    //门头高
                    case 4:
                        requestBean.setDoor_head_width(et_store_fitment.getText().toString());
                        break;
                    //檐口
                    case 5:
                        requestBean.setEaves_length(et_store_fitment.getText().toString());
                        break;
                    //门面数量
                    case 6:
                        requestBean.setFacade_number(et_store_fitment.getText().toString());
                        break;
                    //至今租赁有效期
                    case 8:
                        // When the shop nature is 0, "0" is sent whatever the hidden field holds.
                        if (requestBean.getShop_nature() != 0)
                            requestBean.setLease_term(et_store_fitment.getText().toString());
                        else
                            requestBean.setLease_term(String.valueOf(0));
                        break;
                    //工位个数
                    case 9:
                        requestBean.setStation_number(et_store_fitment.getText().toString());
                        break;
                    //营业面积
                    case 10:
                        requestBean.setBusi_area(et_store_fitment.getText().toString());
                        break;


                }
            }
        }
        // -1 means no tag was chosen in that selector row.
        if (requestBean.getFigure_apply_type() == -1) {
            ToastUtil.toast("请选择申请类型");
            return;
        }
        if (requestBean.getApply_shop_type() == -1) {
            ToastUtil.toast("请选择门店类型");
            return;
        }
        if (requestBean.getShop_nature() == -1) {
            ToastUtil.toast("请选择自由/租赁");
            return;
        }
        // Every photo row must have a URL. The first empty one found stops the submission with
        // that row's title in the toast.
        for (int i : imgUrlMap.keySet()) {
            if (TextUtils.isEmpty(imgUrlMap.get(i))) {
                ToastUtil.toast("请上传" + store_panorama[i]);
                return;
            }

            switch (i) {
                case 0:
                    requestBean.setShop_img1(imgUrlMap.get(i));
                    break;
                case 1:
                    requestBean.setShop_img2(imgUrlMap.get(i));
                    break;
                case 2:
                    requestBean.setShop_img3(imgUrlMap.get(i));
                    break;
                case 3:
                    requestBean.setShop_img4(imgUrlMap.get(i));
                    break;
                default:
                    break;
            }
        }
        // The 30-character limit on the remark is checked before the agreement.
        if (etFeedback != null)
            if (etFeedback.getText().toString().length() > 30) {
                ToastUtil.toast("备注信息最多输入30个字符");
                return;
            }
        if (!agreement) {
            ToastUtil.toast("请先阅读并同意装修协议");
            return;
        }
        // The remark is sent only when it is non-empty.
        if (etFeedback != null && !TextUtils.isEmpty(etFeedback.getText().toString())) {
            requestBean.setRemark(etFeedback.getText().toString());
        }
        // The edit case carries the record id, and a new application carries none.
        if (page_audit_status == StatusUtil.PAGEAUDITSTATUS4) {
            requestBean.setId(changeId);
        }

        // The request is posted only after the user confirms.
        confirmSubmit(requestBean);

    }

    /**
     * 提交门店装修申请接口
     */

    private void submitFimentApply(SubmitFimentApplyRequestBean requestBean) {
        // On success a dialog is shown. On failure msg is shown, or else message, or else nothing.
        new RetrofitUtil(getSupportFragmentManager()).submitFimentApply(requestBean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                BaseResultBean bean = (BaseResultBean) object;
                if (bean == null)
                    return;
                if (bean.isSuccess()) {
                    successDialog();
                } else {
                    if (!TextUtils.isEmpty(bean.getMsg())) {
                        ToastUtil.toast(bean.getMsg());
                    } else if (!TextUtils.isEmpty(bean.getMessage())) {
                        ToastUtil.toast(bean.getMessage());
                    }
                }
            }
        });
    }

    private void confirmSubmit(SubmitFimentApplyRequestBean requestBean) {
        PromptHDialog hDialog = new PromptHDialog();
        // Position 1 is the confirm button; any other position leaves the form as it is.
        hDialog.getDialog(getSupportFragmentManager(), "确认提交门店装修申请？", "确定");
        hDialog.setmListener(new setOnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                if (position == 1) {
                    submitFimentApply(requestBean);
                }
            }
        });
    }

    private void successDialog() {
        PromptDialog dialog = new PromptDialog();
        // Position 1 reports RESULT_OK to the starting activity and closes this screen.
        dialog.getDialog(getSupportFragmentManager(), "门店类型变更须待装修完成且广告商提交验收资料。");
        dialog.setShowAgain(false);
        dialog.setmListener(new setOnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                if (position == 1) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }
}
