/*
 * Shows the read-only result of a store decoration application: an audit-status header, store
 * details, fitment details and panorama photos. On init it sets up the title bar and the photo
 * viewer, then fetches three dictionaries, and only after that response fetches the page data, so
 * the dictionary text is ready when the page data is parsed. getAdapterList turns dictionary codes
 * into display names on the data bean, then rebuilds each of the four containers on the UI thread,
 * one inflated row per label. Tapping the header's check text opens StoreEffectActivity, and an OK
 * result reloads the page data against the dictionary already held.
 */
package com.example.kirin.page.storeDecorationPage;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import byc.imagewatcher.ImageWatcherHelper;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.DictRequestBean;
import com.example.kirin.bean.InitPageResultBean;
import com.example.kirin.enumerate.ExceptionCode;
import com.example.kirin.url.Url;
import com.example.kirin.util.BindImageUtils;
import com.example.kirin.util.GlideSimpleLoader;
import com.example.kirin.util.L;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.StringUtil;
import com.example.kirin.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreDecorationSuccessActivity extends BaseActivity implements  View.OnClickListener {

    @BindView(R.id.ll_store_state)
    LinearLayout llStoreState;

    @BindView(R.id.ll_store_massage)
    LinearLayout llStoreMassage;

    @BindView(R.id.ll_store_fitment)
    LinearLayout llStoreFitment;

    @BindView(R.id.ll_store_panorama)
    LinearLayout llStorePanorama;

    @BindView(R.id.tv_store_message)
    TextView tvStoreMessage;

    @BindView(R.id.ll_remark)
    LinearLayout llRemark;


    /**
     * Record id from the page data. When it is null, settingState relabels the header and hides
     * the check text; otherwise it is passed to StoreEffectActivity.
     */
    private Integer id;

    /**
     * Raw dictionary response text. It is set once in getDict and reused by every later initPage
     * call, including reloads after StoreEffectActivity.
     */
    private String dictJsonString;
    private ImageWatcherHelper iwHelper;
    /**
     * Set in settingState and forwarded to StoreEffectActivity when the check text is tapped.
     */
    private int shop_audit_status;

    @Override
    protected void init() {
        super.init();
        titleSetting();
        settingImgWatcher();
        getdata();
    }

    private void titleSetting() {
        // The caller passes the title text under StatusUtil.TITLE; tapping tv_address closes the
        // activity through onClick.
        setTitle(getIntent().getStringExtra(StatusUtil.TITLE));
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("",R.mipmap.nav_button_back_black);
    }

    private void settingImgWatcher() {
        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader())
                .setErrorImageRes(R.mipmap.error_picture);
    }

    private void getdata() {
        getDict();
    }

    private void getDict() {

        // getAdapterList later reads the shop_type, shop_nature and figure_apply_type entries from
        // this response. A missing entry surfaces as the dictionary error toast.
        List<String> paraCodeList = new ArrayList<>();
        paraCodeList.add(StatusUtil.shoptype);
        paraCodeList.add(StatusUtil.figureapplytype);
        paraCodeList.add(StatusUtil.shopnature);

        DictRequestBean dictRequestBean = new DictRequestBean();
        dictRequestBean.setPara_codes(paraCodeList);

        //访问字典信息
        new RetrofitUtil(Url.BaseWhiteUrl).getDictApp(dictRequestBean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                //将对象转换成json字串；请求失败时是 "null"，解析时报字典错误
                dictJsonString = String.valueOf(object);
                // initPage is chained here rather than called from init, so page data is never
                // parsed before dictJsonString is set.
                initPage();
            }
        });
    }

    private void initPage() {
        // Also the reload entry point: onActivityResult calls this again without refetching the
        // dictionary.
        new RetrofitUtil(getSupportFragmentManager()).initPage(new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {

                InitPageResultBean resultBean = (InitPageResultBean) object;

                // A null result or null data leaves the page unchanged and shows no message.
                if (resultBean == null)
                    return;

                InitPageResultBean.DataBean data = resultBean.getData();
                if(data == null)
                    return;

                // id is stored before the rows are built because settingState reads it to choose
                // the header text.
                id = data.getId();
                //组装数据，显示在界面上
                getAdapterList(data);

                if(!TextUtils.isEmpty(data.getRemark())){
                    llRemark.setVisibility(View.VISIBLE);
                    tvStoreMessage.setText(data.getRemark());
                }else{
                    llRemark.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Looks up each code at attributes.dict.<type>.<code>. For example, an apply_shop_type of 2
     * reads shop_type["2"], taking dict_name as the type name and ext4 as shop_number. A null code
     * is skipped and leaves its name unset. A missing key throws JSONException before the
     * runOnUiThread block, so no section is rebuilt and only the toast shows.
     */
    private void getAdapterList( InitPageResultBean.DataBean data)  {

        try {
            JSONObject dictResult = new JSONObject(dictJsonString);
            JSONObject attributes = dictResult.getJSONObject("attributes");
            JSONObject dict = attributes.getJSONObject("dict");


            //所有字典
            JSONObject shop_type = dict.getJSONObject("shop_type");
            if(data.getApply_shop_type()!=null){
                String dictName = shop_type.getJSONObject(String.valueOf(data.getApply_shop_type())).getString("dict_name");
                data.setApply_shop_type_name(dictName);
                int ext4 = shop_type.getJSONObject(String.valueOf(data.getApply_shop_type())).getInt("ext4");
                data.setShop_number(ext4);
            }

            JSONObject shop_nature = dict.getJSONObject("shop_nature");
            if(data.getShop_nature()!=null){
                String dictName = shop_nature.getJSONObject(String.valueOf(data.getShop_nature())).getString("dict_name");
                data.setShop_nature_name(dictName);
            }

            JSONObject figure_apply_type = dict.getJSONObject("figure_apply_type");
            if(data.getFigure_apply_type()!=null){
                String dictName = figure_apply_type.getJSONObject(String.valueOf(data.getFigure_apply_type())).getString("dict_name");
                data.setFigure_apply_type_name(dictName);
            }

            // runOnUiThread keeps the view changes on the UI thread whichever thread the callback
            // used; it runs the block at once if already on that thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    settingState(data);
                    settingMessage(data);
                    settingFitment(data);
                    settingPanorama(data);
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
            L.e("e--------------"+e.getMessage());

            ToastUtil.toast("字典解析错误");
        }
    }
    
    /**
     * Rebuilds the header as one inflated layout_store_effect_img. Separate chains pick the step
     * image and the status text, and the id check at the end can override the text.
     */
    private void settingState(InitPageResultBean.DataBean data) {

        int page_audit_status = data.getPage_audit_status();
        
        // The check comes after reading page_audit_status but before any view work, so a missing
        // container skips the whole header.
        if(llStoreState == null)
            return;
        
        llStoreState.removeAllViews();

        int fitment_audit_status = data.getFitment_audit_status();
        int accept_audit_status = data.getAccept_audit_status();
        int budget_audit_status = data.getBudget_audit_status();
        shop_audit_status = data.getShop_audit_status();


        //title
        View view = LayoutInflater.from(this).inflate(R.layout.layout_store_effect_img, llStoreState, false);
        TextView tvEffect = view.findViewById(R.id.tv_effect);
        TextView tvEffectCheck = view.findViewById(R.id.tv_effect_check);
        tvEffectCheck.setVisibility(View.GONE);
        // The check text is wired to this activity's onClick on each rebuild. It starts hidden,
        // and only the status branches below show it.
        tvEffectCheck.setOnClickListener(this);
        TextView tvCountDown = view.findViewById(R.id.tv_count_down);
        tvCountDown.setVisibility(View.GONE);

        View llPicture = view.findViewById(R.id.ll_picture);
        View llStateItem = view.findViewById(R.id.ll_store_state);
        ImageView imgStoreState = view.findViewById(R.id.img_store_state);

        // The picture area shows only for pageAuditStatus3 here, but the shopAuditStatus5 branch
        // below shows it again.
        if(page_audit_status != ExceptionCode.pageAuditStatus3.getCode()){
            llPicture.setVisibility(View.GONE);
        }else{
            llPicture.setVisibility(View.VISIBLE);
        }

        // The first match wins. Example: fitment status ZXYSC with shop status shopAuditStatus2
        // skips the third branch. It then takes the fourth branch if the budget status is YSSDTJ,
        // YSSDSP or YSSYBH, or the fifth if it is YSSDSH; the final else also uses
        // icon_five_decorate.
        if(fitment_audit_status==StatusUtil.ZXDSP){
            imgStoreState.setImageResource(R.mipmap.icon_one_submit);
        }else if(fitment_audit_status==StatusUtil.ZXDSH || fitment_audit_status==StatusUtil.ZXDSC){
            imgStoreState.setImageResource(R.mipmap.icon_two_build_store);
        }else if(fitment_audit_status==StatusUtil.ZXYSC && shop_audit_status != ExceptionCode.shopAuditStatus2.getCode()){
            imgStoreState.setImageResource(R.mipmap.icon_three_through);
        }else if( (shop_audit_status == ExceptionCode.shopAuditStatus2.getCode())
                && (budget_audit_status == StatusUtil.YSSDTJ || budget_audit_status == StatusUtil.YSSDSP || budget_audit_status == StatusUtil.YSSYBH)) {
            imgStoreState.setImageResource(R.mipmap.icon_four_confirm);
        }else if(budget_audit_status == StatusUtil.YSSDSH){
            imgStoreState.setImageResource(R.mipmap.icon_five_decorate);
        }else if((shop_audit_status == ExceptionCode.shopAuditStatus5.getCode() || accept_audit_status == StatusUtil.YSKCP)
                && !TextUtils.isEmpty(data.getNext_fitment_date())){
            imgStoreState.setImageResource(R.mipmap.icon_six_complete);
        }else{
            imgStoreState.setImageResource(R.mipmap.icon_five_decorate);
        }


        // The color is reset on each rebuild; only shop statuses 3 and 4 turn it red.
        tvEffect.setTextColor(getResources().getColor(R.color.tv_333));

        if(shop_audit_status == ExceptionCode.shopAuditStatus0.getCode()){
            tvEffect.setText(ExceptionCode.shopAuditStatus0.getMsg());
        }else if(shop_audit_status == ExceptionCode.shopAuditStatus1.getCode()){
            tvEffect.setText(ExceptionCode.shopAuditStatus1.getMsg());
            tvEffectCheck.setVisibility(View.VISIBLE);
        }else if(shop_audit_status == ExceptionCode.shopAuditStatus2.getCode()){
            tvEffect.setText(ExceptionCode.shopAuditStatus2.getMsg());
            tvEffectCheck.setVisibility(View.VISIBLE);

            // When acceptance is YSKCP and a next-application date exists, the countdown replaces
            // the step-image row. The date is inserted into HTML in red.
            if(accept_audit_status == StatusUtil.YSKCP){
                if(!TextUtils.isEmpty(data.getNext_fitment_date()) ){
                    tvCountDown.setVisibility(View.VISIBLE);
                    llStateItem.setVisibility(View.GONE);
                    tvCountDown.setText(Html.fromHtml("距离下次装修申请时间还有 <font color='#EB3218'>" + data.getNext_fitment_date() + "</font>"));
                }
            }

        }else if(shop_audit_status == ExceptionCode.shopAuditStatus3.getCode()){
            tvEffect.setText(ExceptionCode.shopAuditStatus3.getMsg());
            tvEffect.setTextColor(getResources().getColor(R.color.tv_red));
            tvEffectCheck.setVisibility(View.VISIBLE);
        }else if(shop_audit_status == ExceptionCode.shopAuditStatus4.getCode()){
            tvEffect.setText(ExceptionCode.shopAuditStatus4.getMsg());
            tvEffect.setTextColor(getResources().getColor(R.color.tv_red));
            tvEffectCheck.setVisibility(View.VISIBLE);
        }else if(shop_audit_status == ExceptionCode.shopAuditStatus5.getCode()){
            llPicture.setVisibility(View.VISIBLE);
            tvEffect.setText(ExceptionCode.shopAuditStatus5.getMsg());
            tvEffectCheck.setVisibility(View.VISIBLE);

            // Same countdown swap as status 2, but acceptance status is not checked.
            if(!TextUtils.isEmpty(data.getNext_fitment_date())){
                tvCountDown.setVisibility(View.VISIBLE);
                llStateItem.setVisibility(View.GONE);
                tvCountDown.setText(Html.fromHtml("距离下次装修申请时间还有 <font color='#EB3218'>" + data.getNext_fitment_date() + "</font>"));
            }
        }

        //待申请的时候
        if(id == null){
            // This runs last, so it overrides any status text and hides the check button when
            // there is no record id to pass on.
            tvEffect.setText("装修效果图");
            tvEffectCheck.setVisibility(View.GONE);
        }
        llStoreState.addView(view);
    }

    /**
     * Position i pairs with entry i of store_message_info, which settingMessage fills in the same
     * order.
     */
    private String[] store_message = {"门店名称", "品牌", "店主", "店主手机号","门店地址"};

    /**
     * Shared by every panorama click listener and cleared on each tap.
     */
    private List<Uri> pictureUriList = new ArrayList<>();
    private List<String> store_message_info = new ArrayList<>();

    /**
     * The container and the list are cleared first so a reload does not duplicate rows.
     */
    private void settingMessage(InitPageResultBean.DataBean data) {
        if(llStoreMassage == null)
            return;
        llStoreMassage.removeAllViews();
        store_message_info.clear();
        store_message_info.add(data.getShop_name());
        store_message_info.add(data.getBrand_name());
        store_message_info.add(data.getShop_keeper());
        store_message_info.add(data.getShop_keeper_phone());
        store_message_info.add(data.getShop_add());

        for (int i = 0; i < store_message.length; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_store_massage, llStoreMassage, false);
            llStoreMassage.addView(view);
            setStoreMassage(view, i, 1);
        }
    }

    /**
     * With flag 1 the row is filled from store_message and store_message_info, and the unit is
     * hidden. With flag 2 it is filled from store_fitment, store_decoration_info and
     * store_fitment_unit, and the unit is shown. Other flags leave the row as inflated. The size
     * check leaves the message text unset when the info list is shorter than the labels.
     */
    private void setStoreMassage(View view, int index , int flag) {

        TextView tv_store_title = view.findViewById(R.id.tv_store_title);
        TextView tv_store_message = view.findViewById(R.id.tv_store_message);
        tv_store_message.setTextColor(getResources().getColor(R.color.tv_333));
        TextView tv_unit = view.findViewById(R.id.tv_unit);

        if(flag == 1){

            tv_unit.setVisibility(View.GONE);
            tv_store_title.setText(store_message[index]);
            if(index<store_message_info.size()){
                tv_store_message.setText(store_message_info.get(index));
            }

        }else if(flag == 2){

            tv_store_title.setText(store_fitment[index]);
            if(index < store_decoration_info.size()){
                tv_store_message.setText(store_decoration_info.get(index));
            }
            tv_unit.setVisibility(View.VISIBLE);
            tv_unit.setText(store_fitment_unit[index]);
        }
    }

    /**
     * store_fitment, store_fitment_unit and the eleven entries added in settingFitment are aligned
     * by index, so a new row must go in the same position in all three.
     */
    private  String [] store_fitment = {"申请类型","门店类型","任务量","门头长","门头高","檐口","门面数量","自有/租赁","至今租赁有效期","工位个数","营业面积"};
    private String [] store_fitment_unit = {"","","条", "米", "米","米","个","", "年","个","平方米"};
    private List<String> store_decoration_info = new ArrayList<>();

    private void settingFitment(InitPageResultBean.DataBean data) {
        if(llStoreFitment == null)
            return;

        llStoreFitment.removeAllViews();
        store_decoration_info.clear();

        store_decoration_info.add(data.getFigure_apply_type_name());
        store_decoration_info.add(data.getApply_shop_type_name());
        store_decoration_info.add(String.valueOf(data.getShop_number()));
        // Lengths, lease term and area go through StringUtil.moneyNeedTwo; counts go through
        // String.valueOf.
        store_decoration_info.add(StringUtil.moneyNeedTwo(data.getDoor_head_length()));
        store_decoration_info.add(StringUtil.moneyNeedTwo(data.getDoor_head_width()));
        store_decoration_info.add(StringUtil.moneyNeedTwo(data.getEaves_length()));
        store_decoration_info.add(String.valueOf(data.getFacade_number()));
        store_decoration_info.add(data.getShop_nature_name());
        store_decoration_info.add(StringUtil.moneyNeedTwo(data.getLease_term()));
        store_decoration_info.add(String.valueOf(data.getStation_number()));
        store_decoration_info.add(StringUtil.moneyNeedTwo(data.getBusi_area()));

        for (int i = 0; i < store_fitment.length; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_store_massage, llStoreFitment, false);
            llStoreFitment.addView(view);
            setStoreMassage(view, i, 2);
        }

        // lease term row is only shown for non-owned shops
        View child = llStoreFitment.getChildAt(8);
        if(data.getShop_nature() != null && data.getShop_nature() !=0 ){

            child.setVisibility(View.VISIBLE);
        }else{
            child.setVisibility(View.GONE);
        }
    }

    /**
     * The fourth title is empty, so setStorePanorama hides its title and shows only the fourth
     * image.
     */
    private String [] store_panorama = {"门头全景照", "室内全景照", "门口路况照",""};
    private List<String> store_picture = new ArrayList<>();

    private void settingPanorama(InitPageResultBean.DataBean data) {

        if(llStorePanorama == null)
            return;

        llStorePanorama.removeAllViews();
        store_picture.clear();

        store_picture.add(data.getShop_img1());
        store_picture.add(data.getShop_img2());
        store_picture.add(data.getShop_img3());
        store_picture.add(data.getShop_img4());

        for (int i = 0; i < store_panorama.length; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_store_img, llStorePanorama, false);
            llStorePanorama.addView(view);
            setStorePanorama(view, i);
        }
    }

    private void setStorePanorama(View view, int index) {
        TextView tv_store_title = view.findViewById(R.id.tv_store_title);
        tv_store_title.setText(store_panorama[index]);

        if(TextUtils.isEmpty(store_panorama[index]))
            tv_store_title.setVisibility(View.GONE);

        ImageView img_store_panorama = view.findViewById(R.id.img_store_panorama);
        if(index < store_picture.size()){

            BindImageUtils.displayImage(img_store_panorama,store_picture.get(index));
            img_store_panorama.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Each tap opens the viewer with just the tapped URL at position 0. A null URL
                    // makes the tap do nothing.
                    pictureUriList.clear();
                    if(store_picture.get(index) != null){
                        pictureUriList.add(Uri.parse(store_picture.get(index)));
                        iwHelper.show(pictureUriList, 0);
                    }
                }
            });
        }else{
            // Reached only when store_picture holds fewer entries than store_panorama has titles.
            img_store_panorama.setImageResource(R.mipmap.default_image);
        }
    }


    @Override
    public void onClick(View v) {

        // tv_address closes the page. tv_effect_check opens StoreEffectActivity with the record id
        // and the latest audit status, using request code 1000, which onActivityResult matches.
        switch (v.getId()){
            case R.id.tv_address:
                finish();
                break;
            case R.id.tv_effect_check:
                startActivityForResult(new Intent(this, StoreEffectActivity.class).putExtra("id",id).putExtra("shop_audit_status", shop_audit_status), 1000);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1000 reloads the page; any other result leaves it as it
        // is.
        if(requestCode == 1000){
            if(resultCode == RESULT_OK){
                initPage();
            }
        }
    }

    @Override
    protected int getContentResid() {
        // BaseActivity inflates this layout before init runs the binding-dependent setup.
        return R.layout.activity_store_decoration_success;
    }
}
