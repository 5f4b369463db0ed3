/*
 * Shows goods in a tab pager with one CommodityFragment per activity, plus a leading "全部" tab,
 * after fetching the activity list and dropping entries whose enable_click is 1. The screening
 * button asks searchSkuSaleAttr for filter options. AssemblyList turns them into popup sections in
 * popWindowList: 销量, an optional 价格区间, 活动类型, then one section per spec. showConditionPop shows
 * these through ScreeningAdapter, and choosing an activity in the popup calls back
 * onActivityClick, which reloads only the spec sections. Confirm reads the selections into sort,
 * price, activity_id_list and goods_attr_value_list, and getCondition hands them to the matching
 * fragment and switches the pager to it.
 */
package com.example.kirin.page.shoppingPage.shoppingTwoPage;

import android.text.SpannableString;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.ActivePageListResultBean;
import com.example.kirin.bean.ScreeningResultBean;
import com.example.kirin.bean.SearchSkuSaleAttrResultBean;
import com.example.kirin.interfac.setOnActivityClick;
import com.example.kirin.page.textPage.table.DensityUtils;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.zhouwei.library.CustomPopWindow;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 轮胎列表
 */
public class TireTwoActivity  extends BaseActivity implements View.OnClickListener, setOnActivityClick {
    /**
     * tl and vp are assigned by TireTwoActivity_ViewBinding, which also routes the screen's button
     * clicks to onViewClicked.
     */
    @BindView(R.id.tl)
    SlidingTabLayout tl;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * vp的页面
     */
    private ArrayList<CommodityFragment> mFragments = new ArrayList<>();
    /**
     * tl 取标题
     */
    private List<String> titleList = new ArrayList<>();
    /**
     * Besides opening the popup on click, tvScreening is the view whose window anchors the popup
     * in showConditionPop.
     */
    @BindView(R.id.tv_screening)
    TextView tvScreening;
    /**
     * 搜索框
     */
    private EditText et_search;
    /**
     * 商品筛选项
     */
    List<List<Integer>> goods_attr_value_list = new ArrayList<>();
    /**
     * 筛选列表项
     */
    private CustomPopWindow conditionPopWindow;
    /**
     * Created on the first showConditionPop and kept after that; until then it is null, and
     * AssemblyList starts from a new list instead of the adapter's data.
     */
    private ScreeningAdapter screeningAdapter;
    /**
     * Sections in display order: 销量, then 价格区间 if prices came back, 活动类型 if activities exist, then
     * one section per spec. btnSureClick and the partial reload tell them apart by name.
     */
    private List<ScreeningResultBean> popWindowList;
    /**
     * 活动id
     */
    private int activityId;
    /**
     * Activity ids sent to searchSkuSaleAttr and read by getCondition. Every path that fills it
     * adds at most one id, and onActivityClick leaves it empty when the activity is deselected.
     */
    private List<Integer> activity_id_list = new ArrayList<>();
    /**
     * 商品排序方式 传空:默认，buynum-asc:销量升序，buynum-desc：降序
     */
    private String sort = "";
    /**
     * Name of the selected price range as the server sent it, or empty when none is chosen; it is
     * passed to CommodityFragment.refresh.
     */
    private String price = "";
    /**
     * An option's index here is its sku id, and btnSureClick maps id 0 to buynum-desc and id 1 to
     * buynum-asc.
     */
    private String[] Sales = {"销量降序", "销量升序"};
    /**
     * 活动列表
     */
    private List<ActivePageListResultBean.DataBean> activePageList;

    @Override
    protected void init() {
        super.init();
        settingTitle();
        // The tabs are built only when the activity list arrives, so the pager stays empty until
        // then.
        getdata();
    }

    private void getdata() {
        /**活动列表*/
        activePageList();
    }

    private void activePageList() {
        // The result arrives through the listener; a null bean or a null data list leaves the
        // pager without tabs.
        new RetrofitUtil().activePageList(new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object classData) {
                ActivePageListResultBean resultBean = (ActivePageListResultBean) classData;
                if (resultBean == null) {
                    return;
                }
                activePageList = resultBean.getData();
                if (activePageList == null) {
                    return;
                }
                // Walks backwards so that removing index i does not shift the entries still to be
                // checked. With enable_click values [1, 0, 1], indexes 2 and 0 are removed and one
                // entry stays.
                for (int i = activePageList.size() -1; i >= 0; i--){
                    if (activePageList.get(i).getEnable_click() == 1){
                        activePageList.remove(i);
                    }
                }
                settingTabs(activePageList);
            }
        });
    }

    private void settingTitle() {
        /**左边返回按钮*/
        setLeft(null, R.mipmap.nav_button_back_black);
        setRight("搜索", 0);
        et_search = findViewById(R.id.et_search);
        editJZEnter(et_search);
        et_search.setVisibility(View.VISIBLE);
        // The hint shows the stored search string after the "大家都在搜" prefix; the field's text
        // itself stays empty.
        String searchString = SharedPreferencesUtil.getSearchString(this);
        SpannableString hint = new SpannableString("大家都在搜" + searchString);
        et_search.setHint(hint);
    }

    private void settingTabs(List<ActivePageListResultBean.DataBean> dataBeans) {
        // A "全部" entry with id -1 goes to index 0 of the passed list, which is activePageList
        // itself. From here on, activePageList, mFragments and titleList share indexes with the
        // pager pages, and the 活动类型 section includes "全部".
        ActivePageListResultBean.DataBean allBean = new ActivePageListResultBean.DataBean();
        allBean.setActivity_name("全部");
        allBean.setId(-1);
        dataBeans.add(0, allBean);
        for (ActivePageListResultBean.DataBean d : dataBeans) {
            mFragments.add(new CommodityFragment(d.getId()));
            titleList.add(d.getActivity_name());
        }
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(myPagerAdapter);
        tl.setViewPager(vp);
        // This local shadows the field. Without the extra it is 0; if no activity has that id, the
        // pager stays on page 0 and no tab is restyled until the user selects one.
        int activityId = getIntent().getIntExtra("activityId", 0);
        for (int i = 0; i < dataBeans.size(); i++) {
            if (dataBeans.get(i).getId() == activityId) {
                vp.setCurrentItem(i);
                updateTabView(i);
                break;
            }
        }
        // Both this listener and the page listener below call updateTabView, so a tab tap and a
        // swipe restyle the tabs alike.
        tl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                updateTabView(i);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                updateTabView(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * The selected tab is bold at 14sp and every other tab is plain at 12sp. Sizes are converted
     * with DensityUtils.sp2px and set in pixels, so the scaling is not applied twice.
     */
    private void updateTabView(int i) {
        int tabCount = tl.getTabCount();
        for (int j=0;j<tabCount;j++) {
            TextView tabView = tl.getTitleView(j);
            if (j == i) {
                tabView.getPaint().setFakeBoldText(true);
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.sp2px(this,14));
            } else {
                tabView.getPaint().setFakeBoldText(false);
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.sp2px(this,12));
            }
        }
    }

    /**
     * Pages and titles come from mFragments and titleList, which are filled in the same loop, so a
     * position gives a fragment and its matching title.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.tv_time, R.id.tv_address, R.id.tv_screening})
    public void onViewClicked(View view) {
        // tv_time pushes the search box text to every page, tv_address closes the screen, and
        // tv_screening opens the filter popup for the page being shown.
        switch (view.getId()) {
            case R.id.tv_time:
                for (CommodityFragment fragment : mFragments){
                    fragment.setSearchString(et_search.getText().toString());
                }
                break;
            case R.id.tv_address:
                finish();
                break;
            case R.id.tv_screening:
                activity_id_list.clear();
                for (CommodityFragment fragment  : mFragments){
                    // The first fragment reporting itself visible gives the activity id; if none
                    // does, activityId keeps its previous value, which is 0 before any assignment.
                    if (fragment.isVisible){
                        activityId = fragment.getActivityId();
                        break;
                    }
                }
                activity_id_list.add(activityId);
                /**商品筛选项*/
                searchSkuSaleAttr(0);
                break;
        }
    }


    /**
     * 商品筛选项
     */
    private void searchSkuSaleAttr(int isActive) {
        // sort is cleared before every request; a later confirm sets it again only if a 销量 option
        // is still selected.
        sort = "";
        int brand = SharedPreferencesUtil.getBrand(this);
        int shopType = SharedPreferencesUtil.getShopType(this);
        // Brand and shop type are read from preferences and sent as strings, along with the
        // current activity_id_list.
        new RetrofitUtil(getSupportFragmentManager()).searchSkuSaleAttr(activity_id_list, brand + "", shopType + "", sort, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object classData) {
                SearchSkuSaleAttrResultBean resultBean = (SearchSkuSaleAttrResultBean) classData;
                if (resultBean == null) {
                    return;
                }
                SearchSkuSaleAttrResultBean.DataBean data = resultBean.getData();
                if (data == null) {
                    return;
                }
                List<String> goodsPrice = data.getGoodsPrice();
                List<SearchSkuSaleAttrResultBean.DataBean.GoodsSpecBean> goodsSpec = data.getGoodsSpec();
                // isActive is passed through: 0 rebuilds every section, and 1 keeps the sections
                // above the specs and replaces only the specs.
                AssemblyList(isActive,goodsPrice, goodsSpec);
            }
        });

    }

    /**
     * Once the popup has been built, this starts from the adapter's data, so a partial reload
     * works on the sections already on screen along with their selections.
     */
    private void AssemblyList(int active, List<String> goodsPrice, List<SearchSkuSaleAttrResultBean.DataBean.GoodsSpecBean> goodsSpec) {
        if (screeningAdapter != null) {
            popWindowList = screeningAdapter.getmDatas();
        } else {
            popWindowList = new ArrayList<>();
        }
        if (active == 0) {
            popWindowList.clear();
            // The 销量 section always comes first, and its two options take ids 0 and 1 from the
            // order of Sales.
            ScreeningResultBean screeningResultBean_1 = new ScreeningResultBean();
            screeningResultBean_1.setName("销量");
            List<ScreeningResultBean.SkuBean> skuBeanList_1 = new ArrayList<>();
            for (int j = 0; j < Sales.length; j++) {
                ScreeningResultBean.SkuBean skuBean = new ScreeningResultBean.SkuBean();
                skuBean.setId(j);
                skuBean.setName(Sales[j]);
                skuBean.setSelect(false);
                skuBeanList_1.add(skuBean);
            }
            screeningResultBean_1.setSkuBeanList(skuBeanList_1);
            popWindowList.add(screeningResultBean_1);

            // Price options get their list index as id; btnSureClick reads back the name, not the
            // id.
            if (goodsPrice != null && goodsPrice.size() != 0) {
                ScreeningResultBean screeningResultBean = new ScreeningResultBean();
                screeningResultBean.setName("价格区间");
                List<ScreeningResultBean.SkuBean> skuBeanList = new ArrayList<>();
                for (int j = 0; j < goodsPrice.size(); j++) {
                    ScreeningResultBean.SkuBean skuBean = new ScreeningResultBean.SkuBean();
                    skuBean.setId(j);
                    skuBean.setName(goodsPrice.get(j));
                    skuBean.setSelect(false);
                    skuBeanList.add(skuBean);
                }
                screeningResultBean.setSkuBeanList(skuBeanList);
                popWindowList.add(screeningResultBean);
            }

            if (activePageList != null && activePageList.size() != 0) {
                ScreeningResultBean screeningResultBean_2 = new ScreeningResultBean();
                screeningResultBean_2.setName("活动类型");
                List<ScreeningResultBean.SkuBean> skuBeanList_2 = new ArrayList<>();
                for (ActivePageListResultBean.DataBean a : activePageList) {
                    ScreeningResultBean.SkuBean skuBean = new ScreeningResultBean.SkuBean();
                    skuBean.setId(a.getId());
                    skuBean.setName(a.getActivity_name());
                    // The activity whose id equals activityId starts selected; with activityId -1,
                    // that is the "全部" entry.
                    if (a.getId() == activityId) {
                        skuBean.setSelect(true);
                    } else {
                        skuBean.setSelect(false);
                    }
                    skuBeanList_2.add(skuBean);
                }
                screeningResultBean_2.setSkuBeanList(skuBeanList_2);
                popWindowList.add(screeningResultBean_2);
            }
        }
        if (active != 0) {
            // Keeps 销量, 价格区间 (when present) and 活动类型, and drops the spec sections after
            // them, which are rebuilt below.
            for (int i = popWindowList.size() - 1; i > 0 && !popWindowList.get(i).getName().equals("活动类型"); i--) {
                // For sections [销量, 价格区间, 活动类型, A, B], this removes index 4, then index 3, and
                // stops at index 2.
                popWindowList.remove(i);
            }
        }
        // Spec options use spec_value_id as their id and start unselected, so a partial reload
        // clears earlier spec choices.
        if (goodsSpec != null && goodsSpec.size() > 0) {
            for (SearchSkuSaleAttrResultBean.DataBean.GoodsSpecBean spec : goodsSpec) {
                ScreeningResultBean screeningResultBean = new ScreeningResultBean();
                screeningResultBean.setName(spec.getSpec_name());
                List<ScreeningResultBean.SkuBean> skuBeanList = new ArrayList<>();
                for (SearchSkuSaleAttrResultBean.DataBean.GoodsSpecBean.GoodsAllAttrValueListBean spe : spec.getGoods_all_attr_value_list()) {
                    ScreeningResultBean.SkuBean skuBean = new ScreeningResultBean.SkuBean();
                    skuBean.setId(spe.getSpec_value_id());
                    skuBean.setName(spe.getSpec_value());
                    skuBean.setSelect(false);
                    skuBeanList.add(skuBean);
                }
                screeningResultBean.setSkuBeanList(skuBeanList);
                popWindowList.add(screeningResultBean);
            }
        }
        showConditionPop(active);
    }

    /**
     * The popup view, its listeners and the adapter are built only on the first call; later calls
     * reuse them, refresh the data and show the popup again.
     */
    private void showConditionPop(int active) {
        if (conditionPopWindow == null) {
            // 创建并赋值CustomPopWindow
            View inflate = LayoutInflater.from(this).inflate(R.layout.layout_condition_pop, null);
            conditionPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(inflate)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)//显示大小
                    .enableBackgroundDark(true)
                    .setAnimationStyle(R.style.layoutConditionPop)
                    .setOutsideTouchable(false)
                    .create();
            View pop_Dismiss = inflate.findViewById(R.id.ll_pop_dismiss);
            pop_Dismiss.setOnClickListener(this);
            View ll_pop = inflate.findViewById(R.id.rl_pop);
            ll_pop.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    /**点击pop 不隐藏*/
                    return true;
                }
            });
            View tv_sure = inflate.findViewById(R.id.tv_sure);
            tv_sure.setOnClickListener(this);
            View tv_reset = inflate.findViewById(R.id.tv_reset);
            tv_reset.setOnClickListener(this);
            RecyclerView rv_list_sku = inflate.findViewById(R.id.rv_list_sku);
            rv_list_sku.setLayoutManager(new LinearLayoutManager(this));
            screeningAdapter = new ScreeningAdapter();
            rv_list_sku.setAdapter(screeningAdapter);
            // Activity selections made in the popup come back to this activity through
            // onActivityClick.
            screeningAdapter.setOnActivityClick(this);
            screeningAdapter.setmDatas(popWindowList);
        }
        // For a partial reload only the spec rows were replaced; the adapter keeps its own copy,
        // so it is handed the list again, which also tells it the new row count.
        if (active != 0) {
            screeningAdapter.setmDatas(popWindowList);
            for (int i = popWindowList.size() - 1; i > 2; i--) {
                screeningAdapter.notifyItemChanged(i);
            }
        } else {
            screeningAdapter.setmDatas(popWindowList);
            screeningAdapter.notifyDataSetChanged();
        }
        // Placed with Gravity.RIGHT in the window of tvScreening; with MATCH_PARENT size it covers
        // the screen.
        conditionPopWindow.showAtLocation(tvScreening, Gravity.RIGHT, 0, 0);
    }

    @Override
    public void onClick(View view) {
        // Only the popup's dismiss area and its reset and confirm buttons are routed here; the
        // screen's own buttons go to onViewClicked.
        switch (view.getId()) {
            case R.id.ll_pop_dismiss:
                if (conditionPopWindow != null) {
                    conditionPopWindow.dissmiss();
                }
                break;
            case R.id.tv_reset:
                /**重置按钮*/
                btnResetClick();
                break;
            case R.id.tv_sure:
                /**确定按钮*/
                btnSureClick();
                break;

        }
    }

    /**
     * Resets to the page being shown: its activity id becomes the only filter, the search text is
     * cleared on every page, and every option is unselected except that activity. The later
     * searchSkuSaleAttr(0) then rebuilds all sections.
     */
    private void btnResetClick() {
        activity_id_list.clear();
        for (CommodityFragment fragment  : mFragments){
            if (fragment.isVisible){
                activityId = fragment.getActivityId();
                break;
            }
        }
        activity_id_list.add(activityId);
        et_search.setText("");
        for (CommodityFragment fragment : mFragments){
            fragment.setSearchString(et_search.getText().toString());
        }
        List<ScreeningResultBean> mDatas = screeningAdapter.getmDatas();
        for (ScreeningResultBean bean : mDatas) {
            List<ScreeningResultBean.SkuBean> skuBeanList = bean.getSkuBeanList();
            for (ScreeningResultBean.SkuBean sku : skuBeanList) {
                sku.setSelect(false);
            }
            if (bean.getName().equals("活动类型")) {
                for (ScreeningResultBean.SkuBean sku : skuBeanList) {
                    if (sku.getId() == activityId) {
                        sku.setSelect(true);
                    }
                }
            }
        }
        screeningAdapter.notifyDataSetChanged();
        /**商品筛选项*/
        searchSkuSaleAttr(0);
    }
    /**
     * Spec selections by spec name, rebuilt on every confirm.
     */
    Map<String,List<Integer>> map = new HashMap<>();
    /**
     * Reads every section by name. sort and price take the first selected option of their section,
     * the activity list takes the first selected activity, and each other section becomes one
     * group of selected spec ids.
     */
    private void btnSureClick() {
        goods_attr_value_list.clear();
        // A price or spec not selected now is not sent.
        price = "";
        map.clear();
        List<ScreeningResultBean> mDatas = screeningAdapter.getmDatas();
        for (ScreeningResultBean bean : mDatas) {
            // When no 销量 option is selected, sort keeps the empty value set by the last
            // searchSkuSaleAttr.
            if (bean.getName().equals("销量")) {
                List<ScreeningResultBean.SkuBean> skuBeanList = bean.getSkuBeanList();
                for (ScreeningResultBean.SkuBean sku : skuBeanList) {
                    if (sku.isSelect()) {
                        if (sku.getId() == 0) {
                            sort = "buynum-desc";
                        } else if (sku.getId() == 1) {
                            sort = "buynum-asc";
                        }
                        break;
                    }
                }
            }
            if (bean.getName().equals("价格区间")) {
                List<ScreeningResultBean.SkuBean> skuBeanList = bean.getSkuBeanList();
                for (ScreeningResultBean.SkuBean sku : skuBeanList) {
                    if (sku.isSelect()) {
                        price = sku.getName();
                        break;
                    }
                }
            }
            if (bean.getName().equals("活动类型")) {
                activity_id_list.clear();
                List<ScreeningResultBean.SkuBean> skuBeanList = bean.getSkuBeanList();
                for (ScreeningResultBean.SkuBean sku : skuBeanList) {
                    if (sku.isSelect()) {
                        activity_id_list.add(sku.getId());
                        break;
                    }
                }
            }
            // Any other name is a spec section. Its group may be empty, and two sections sharing a
            // name keep only the later one, because map keys are unique.
            if (!bean.getName().equals("销量") && !bean.getName().equals("价格区间") && !bean.getName().equals("活动类型")) {
                List<Integer> integerList = new ArrayList<>();
                String beanName = bean.getName();
                List<ScreeningResultBean.SkuBean> skuBeanList = bean.getSkuBeanList();
                for (ScreeningResultBean.SkuBean sku : skuBeanList) {
                    if (sku.isSelect()) {
                        integerList.add(sku.getId());
                    }
                }
                map.put(beanName, integerList);
            }
        }
        // HashMap gives no fixed order, so the groups need not follow the popup's section order.
        for (String key : map.keySet()){
            List<Integer> goods_attr_value_list_group = map.get(key);
            goods_attr_value_list.add(goods_attr_value_list_group);
        }
        getCondition();

    }

    /**
     * With no activity selected, nothing is refreshed and the popup just closes.
     */
    private void getCondition() {
        if(activity_id_list.size()!= 0){
            int activityId = activity_id_list.get(0);
            if (activePageList != null ){
                // Index i in activePageList is the same as the pager index because of the "全部"
                // entry inserted in settingTabs. The matching page gets the filters and becomes the
                // current page.
                for (int i = 0; i < activePageList.size(); i++){
                    if (activePageList.get(i).getId() == activityId){
                        CommodityFragment commodityFragment = mFragments.get(i);
                        commodityFragment.setRefresh(false);
                        commodityFragment.setSearchString(et_search.getText().toString());
                        // Switching first creates the page's view before refresh uses it.
                        vp.setCurrentItem(i);
                        commodityFragment.refresh(sort, price, goods_attr_value_list);
                    }
                }
            }
        }
        // The popup closes whether or not a page was refreshed.
        if (conditionPopWindow != null) {
            conditionPopWindow.dissmiss();
        }
    }

    /**
     * Called through setOnActivityClick from the popup's adapter.
     */
    @Override
    public void onActivityClick(boolean isActive, int id) {
        // An unselected activity sends an empty id list. Only the spec sections are reloaded, so
        // the selections in the sections above them stay.
        activity_id_list.clear();
        if (isActive == true) {
            activity_id_list.add(id);
        }
        /**商品筛选项*/
        searchSkuSaleAttr(1);
    }

    @Override
    protected int getContentResid() {
        return R.layout.activity_tire_two_layout;
    }

}
