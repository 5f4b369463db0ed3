/*
 * Shows a two-tab page of RebateFragment lists under a balance header, with a popup that filters
 * the visible tab by bill type and date range. init reads the intent title to set the header
 * labels and tab titles, reads integral_type and builds both fragments, then fetches the balance
 * and frozen amounts unless integral_type is -1. Tapping tv_time runs screening, which picks a tag
 * code from the visible fragment, fetches or reuses the tag list, and opens the popup. Confirm
 * copies the pending choices into bill_type and the date fields and refreshes the visible
 * fragment. Reset clears them, and dismiss rolls back unconfirmed choices. popWindowList,
 * startTime, endTime and bill_type are shared by both tabs.
 */
package com.example.kirin.page.rebatePage;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.DiscountInfoResultBean;
import com.example.kirin.bean.ListSelectTagsResultBean;
import com.example.kirin.bean.ScreeningResultBean;
import com.example.kirin.dialog.PromptDialog;
import com.example.kirin.page.shoppingPage.shoppingTwoPage.ScreeningAdapter;
import com.example.kirin.util.PickUtil;
import com.example.kirin.util.PublicUtils;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.ToastUtil;
import com.example.zhouwei.library.CustomPopWindow;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener so that onClick handles the header views, the popup buttons and
 * the two date fields; only ll_freeze_rebate goes through onViewClicked.
 */
public class RebateActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tl)
    SlidingTabLayout tl;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.ll_freeze_rebate)
    LinearLayout llFreezeRebate;
    @BindView(R.id.tv_header_title_left)
    TextView tvHeaderTitleLeft;
    @BindView(R.id.tv_header_title_right)
    TextView tvHeaderTitleRight;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_freeze)
    TextView tvFreeze;
    /**
     * These stay null until showConditionPop first inflates the time header, which is why
     * getSelectData checks them for null.
     */
    TextView tvStartTime, tvEndTime;
    /**
     * Index 0 holds the type -2 fragment and index 1 the type -3 fragment; screening and
     * btnSureClick cast every entry to RebateFragment.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Filled by settingLL, which must run before settingTabLayout passes it to the tab layout.
     */
    private String[] mTitles;
    /**
     * Compared with "可用积分" to choose the header labels, the tab titles and the text of the freeze
     * dialog.
     */
    private String title;
    /**
     * 筛选
     */
    private CustomPopWindow conditionPopWindow;
    /**
     * Holds at most one group, "账单类型", built from the last tag fetch; it is cleared whenever a
     * different tag code is requested.
     */
    private List<ScreeningResultBean> popWindowList = new ArrayList<>();
    /**
     * The placeholder text also marks "no date chosen". It is compared by equality and turned into
     * "" before refresh.
     */
    private String startTime = "开始时间", endTime = "结束时间";
    private ScreeningAdapter screeningAdapter;
    /**
     * Ids of the confirmed tags, rebuilt in place on every confirm or reset.
     */
    private List<Integer> bill_type;
    /**
     * Created lazily by whichever of the picker or the date check needs it first.
     */
    private PickUtil pickUtil;
    /**
     * -1 时不请求余额数据
     */
    private int integral_type;

    @Override
    protected int getContentResid() {
        return R.layout.activity_rebate;
    }

    @Override
    protected void init() {
        super.init();
        titleSetting();
        // settingLL must run before settingTabLayout because it fills mTitles, and
        // settingTabLayout must run before getdata because it assigns integral_type.
        settingLL();
        settingTabLayout();
        getdata();
    }

    /**
     * 获取数据
     */
    private void getdata() {
        if (integral_type != -1) {
            getDiscountInfo2();
        }
    }

    private void getDiscountInfo2() {
        // The result arrives in a callback. A null bean, null data or null field leaves the
        // TextView's current text unchanged.
        new RetrofitUtil(getSupportFragmentManager()).getDiscountInfo2(integral_type, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                DiscountInfoResultBean discountInfoResultBean = (DiscountInfoResultBean) object;
                if (discountInfoResultBean == null) {
                    return;
                }
                DiscountInfoResultBean.DataBean data = discountInfoResultBean.getData();
                if (data == null) {
                    return;
                }
                if (data.getBalance() != null) {
                    tvBalance.setText(PublicUtils.getBigDecimalToString(data.getBalance()));
                }
                if (data.getFreeze() != null) {
                    tvFreeze.setText(PublicUtils.getBigDecimalToString(data.getFreeze()));
                }
            }

        });
    }

    /**
     * 设置左边右边标题
     */
    private void settingLL() {
        // When the title is not "可用积分", the header labels keep whatever text the layout gives
        // them.
        title = getIntent().getStringExtra(StatusUtil.TITLE);
        if (title.equals("可用积分")) {
            tvHeaderTitleLeft.setText(title);
            tvHeaderTitleRight.setText("冻结积分");
            // Two titles, matching the two fragments added in settingTabLayout in the same order.
            mTitles = new String[]{"积分账单", "月结/季度补差"};
        } else {
            mTitles = new String[]{"返利账单", "月结/季度补差"};
        }
    }

    /**
     * 设置标题
     */
    private void titleSetting() {
        // The local title shadows the field, which is assigned later in settingLL.
        String title = getIntent().getStringExtra(StatusUtil.TITLE);
        setTitle(title);
        // tv_address acts as the back button and tv_time opens the filter; both are routed through
        // onClick.
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
        setRight("筛选", 0);
        findViewById(R.id.tv_time).setOnClickListener(this);
    }

    private void settingTabLayout() {
        integral_type = getIntent().getIntExtra("integral_type", -1);
        // The type values -2 and -3 are what screening branches on to choose a tag code.
        mFragments.add(new RebateFragment(-2, integral_type));
        mFragments.add(new RebateFragment(-3, integral_type));
        tl.setViewPager(vp, mTitles, this, mFragments);
        // The StatusUtil.ORDER extra selects the starting tab and defaults to 0, the first tab.
        tl.setCurrentTab(getIntent().getIntExtra(StatusUtil.ORDER, 0));
    }

    /**
     * 筛选
     */
    private void screening() {
        // The tag code comes from the visible fragment. For integral_type 6, type -2 gives 2 and
        // any other type gives 5; otherwise type -2 gives 4 and any other type gives 3. For
        // example, the second tab with integral_type 6 requests code 5.
        for (Fragment fragment : mFragments) {
            RebateFragment rebateFragment = (RebateFragment) fragment;
            if (rebateFragment.isVisible) {
                if (rebateFragment.integral_type == 6) {
                    if (rebateFragment.type == -2) {
                        // The fragment's stored SelectType is passed so getSelectData can reuse
                        // the cached tag list when it already equals codeX; the code fetched is
                        // stored back.
                        getSelectData(2, rebateFragment.SelectType);
                        rebateFragment.setSelectType(2);
                    } else {
                        getSelectData(5, rebateFragment.SelectType);
                        rebateFragment.setSelectType(5);
                    }
                } else {
                    if (rebateFragment.type == -2) {
                        getSelectData(4, rebateFragment.SelectType);
                        rebateFragment.setSelectType(4);
                    } else {
                        getSelectData(3, rebateFragment.SelectType);
                        rebateFragment.setSelectType(3);
                    }
                }
            } else {
                // The shared tag list now holds the shown tab's types, so this tab fetches its own again.
                rebateFragment.setSelectType(0);
            }
        }
    }

    /**
     * Wired by RebateActivity_ViewBinding through a debouncing listener.
     */
    @OnClick(R.id.ll_freeze_rebate)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_freeze_rebate:
                dialogShow();
                break;
        }
    }

    private void dialogShow() {
        PromptDialog promptDialog = new PromptDialog();
        if (title.equals("可用积分")) {
            promptDialog.getDialog(getSupportFragmentManager(), getResources().getString(R.string.dialog_freeze_integral));
        } else {
            promptDialog.getDialog(getSupportFragmentManager(), getResources().getString(R.string.dialog_freeze));
        }
    }

    /**
     * 根据接口获取数据
     *
     * @param codeX      需要获取的codeX
     * @param selectType 上一次需要获取的code
     */
    private void getSelectData(int codeX, int selectType) {
        // A differing code clears the list, resets both date labels to their placeholders and
        // fetches again. A matching code reopens the popup with the cached list. For example,
        // after tab 1 loads code 2 and tab 2 is filtered, tab 1's SelectType is 0, so returning to
        // it refetches code 2.
        if (selectType != codeX) {
            popWindowList.clear();
            // Null before the popup has been built for the first time.
            if (tvStartTime != null) {
                startTime = "开始时间";
                tvStartTime.setText(startTime);
                tvStartTime.setTextColor(getResources().getColor(R.color.tv_999));
            }
            if (tvEndTime != null) {
                endTime = "结束时间";
                tvEndTime.setText(endTime);
                tvEndTime.setTextColor(getResources().getColor(R.color.tv_999));
            }
            // The popup opens only after a non-null response; on failure a toast is shown and no
            // popup appears.
            new RetrofitUtil(getSupportFragmentManager()).listSelectTags(codeX, new RetrofitUtil.onListener() {

                @Override
                public void OnListener(Object object) {
                    ListSelectTagsResultBean listSelectTagsResultBean = (ListSelectTagsResultBean) object;
                    if (listSelectTagsResultBean == null) {
                        ToastUtil.toast("数据获取失败");
                        return;
                    }
                    List<ListSelectTagsResultBean.DataBean> data = listSelectTagsResultBean.getData();
                    if (data == null) {
                        ToastUtil.toast("数据获取失败");
                        return;
                    }
                    // Each tag becomes one unselected SkuBean whose id is the tag's codeX, all
                    // under a single group.
                    ScreeningResultBean screeningResultBean = new ScreeningResultBean();
                    screeningResultBean.setName("账单类型");
                    List<ScreeningResultBean.SkuBean> skuBeanList = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        ScreeningResultBean.SkuBean skuBean = new ScreeningResultBean.SkuBean();
                        skuBean.setId(data.get(i).getCodeX());
                        skuBean.setName(data.get(i).getName());
                        skuBean.setSelect(false);
                        skuBean.setSureSelect(false);
                        skuBeanList.add(skuBean);
                    }
                    screeningResultBean.setSkuBeanList(skuBeanList);
                    popWindowList.add(screeningResultBean);
                    showConditionPop();
                }
            });
        } else {
            showConditionPop();
        }
    }

    /**
     * 显示筛选的view,隐藏
     */
    private void showConditionPop() {
        // Built once and reused, so the adapter, listeners and time header are created only on the
        // first show.
        if (conditionPopWindow == null) {
            final View contentView = LayoutInflater.from(this).inflate(R.layout.layout_condition_pop, null);
            conditionPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(contentView)
                    .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                    .enableBackgroundDark(true)
                    .setAnimationStyle(R.style.layoutConditionPop)
                    .setOutsideTouchable(false)
                    .create();
            contentView.findViewById(R.id.ll_pop_dismiss).setOnClickListener(this);
            // Returning true consumes every touch on rl_pop, so touches on the panel stop there.
            contentView.findViewById(R.id.rl_pop).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            contentView.findViewById(R.id.tv_sure).setOnClickListener(this);
            contentView.findViewById(R.id.tv_reset).setOnClickListener(this);
            RecyclerView rvListSku = contentView.findViewById(R.id.rv_list_sku);
            rvListSku.setLayoutManager(new LinearLayoutManager(this));
            screeningAdapter = new ScreeningAdapter();
            // The date-range row is the adapter's header, and findID keeps its two TextViews in
            // fields.
            View inflate = LayoutInflater.from(this).inflate(R.layout.layout_time_select, null);
            screeningAdapter.setHeaderView(inflate);
            findID(inflate);
            rvListSku.setAdapter(screeningAdapter);
        }
        // The adapter gets the current shared list on every show, whether it was just fetched or
        // cached.
        screeningAdapter.setmDatas(popWindowList);
        conditionPopWindow.showAtLocation(tvTime, Gravity.RIGHT, 0, 0);
    }

    private void findID(View inflate) {
        tvStartTime = inflate.findViewById(R.id.tv_start_time);
        tvEndTime = inflate.findViewById(R.id.tv_end_time);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_address://返回
                finish();
                break;
            case R.id.tv_time://筛选
                screening();
                break;
            case R.id.ll_pop_dismiss://筛选dismiss
                // Guards against a dismiss before the popup has ever been created.
                if (conditionPopWindow != null) {
                    dissmiss();
                }
                break;
            case R.id.tv_reset://重置
                btnResetClick();
                break;
            case R.id.tv_sure://确定
                btnSureClick(true);
                break;
            case R.id.tv_start_time:
                onYearMonthDayPicker(tvStartTime);
                break;
            case R.id.tv_end_time:
                onYearMonthDayPicker(tvEndTime);
                break;
        }
    }

    /**
     * 点击外面消失弹窗
     */
    private void dissmiss() {
        // Closing without confirming rolls back pending choices. Each tag's select flag reverts to
        // its confirmed flag, and the date labels revert to the last confirmed startTime and
        // endTime. For example, a date picked and then abandoned disappears from the label.
        for (ScreeningResultBean screeningResultBean : screeningAdapter.getmDatas()) {
            for (ScreeningResultBean.SkuBean skuBean : screeningResultBean.getSkuBeanList()) {
                skuBean.setSelect(skuBean.isSureSelect());
            }
        }
        if (startTime.equals("开始时间")) {
            tvStartTime.setTextColor(getResources().getColor(R.color.tv_999));
        }
        if (endTime.equals("结束时间")) {
            tvEndTime.setTextColor(getResources().getColor(R.color.tv_999));
        }
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
        conditionPopWindow.dissmiss();
    }


    /**
     * 确定
     *
     * @param dismissPop 是否关闭弹窗
     */
    private void btnSureClick(boolean dismissPop) {
        // bill_type is rebuilt from scratch, so confirming with nothing selected leaves it empty
        // rather than null.
        if (bill_type == null) {
            bill_type = new ArrayList<>();
        } else {
            bill_type.clear();
        }
        for (ScreeningResultBean screeningResultBean : screeningAdapter.getmDatas()) {
            for (ScreeningResultBean.SkuBean skuBean : screeningResultBean.getSkuBeanList()) {
                // Pending selections become confirmed here, before the date check, so they stay
                // committed even if that check returns early.
                skuBean.setSureSelect(skuBean.isSelect());
                if (skuBean.isSureSelect()) {
                    bill_type.add(Integer.valueOf(skuBean.getId()));
                }
            }
        }

        // The labels' text becomes the confirmed range, placeholders included.
        startTime = tvStartTime.getText().toString();
        endTime = tvEndTime.getText().toString();
        // The range is checked only when both ends are set; a single date passes straight through.
        if (!startTime.equals("开始时间") && !endTime.equals("结束时间")) {
            if (pickUtil == null) {
                pickUtil = new PickUtil(this);
            }
            // When judgmentTime rejects the range, no fragment is refreshed and the popup stays
            // open.
            if (!pickUtil.judgmentTime(startTime, endTime)) {
                return;
            }
        }
        for (Fragment fragment : mFragments) {
            RebateFragment rebateFragment = (RebateFragment) fragment;
            // Only the visible fragment is refreshed, and placeholder dates are sent as empty
            // strings.
            if (rebateFragment.isVisible) {
                rebateFragment.setRefresh(true);
                rebateFragment.refresh(startTime.equals("开始时间") ? "" : startTime, endTime.equals("结束时间") ? "" : endTime, bill_type);
                // Reset passes false, so the popup stays open after it clears the filters.
                if (dismissPop) {
                    conditionPopWindow.dissmiss();
                }
            }
        }
    }

    /**
     * 重置
     */
    private void btnResetClick() {
        // Clears both the confirmed and the pending state. It redraws the list and then confirms,
        // which refreshes the visible tab with no dates and an empty bill_type.
        startTime = "开始时间";
        tvStartTime.setText(startTime);
        tvStartTime.setTextColor(getResources().getColor(R.color.tv_999));
        endTime = "结束时间";
        tvEndTime.setText(endTime);
        tvEndTime.setTextColor(getResources().getColor(R.color.tv_999));
        if (bill_type == null) {
            bill_type = new ArrayList<>();
        } else {
            bill_type.clear();
        }
        for (ScreeningResultBean screeningResultBean : screeningAdapter.getmDatas()) {
            for (ScreeningResultBean.SkuBean skuBean : screeningResultBean.getSkuBeanList()) {
                skuBean.setSelect(false);
                skuBean.setSureSelect(false);
            }
        }
        screeningAdapter.notifyDataSetChanged();
        btnSureClick(false);
    }

    /**
     * 年月日选择器
     */
    private void onYearMonthDayPicker(TextView tvDate) {
        if (pickUtil == null) {
            pickUtil = new PickUtil(this);
        }
        pickUtil.onYearMonthDayPicker(new PickUtil.onListener() {
            @Override
            public void OnListener(String time) {
                // Only the label changes here, in the darker colour; the date becomes part of the
                // filter only on confirm.
                tvDate.setTextColor(getResources().getColor(R.color.tv_333));
                tvDate.setText(time);
            }
        });
    }
}
