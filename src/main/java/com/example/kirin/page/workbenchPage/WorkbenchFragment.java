/*
 * Builds the workbench screen. It fills two rows of shortcut tiles from fixed title and icon
 * arrays, sends every tile, scan and year-goods tap to one click handler, and loads monthly
 * figures, news articles, two activity lists and a banner through separate RetrofitUtil requests.
 * refresh() reruns the figure, list and banner requests and is called again on every onResume. The
 * version check, the articles and the uncertified prompt load only from init(). The eyesOpen flag
 * decides whether the stored figures are shown or masked, and sub-members are turned away with a
 * toast from most destinations.
 */
package com.example.kirin.page.workbenchPage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.kirin.R;
import com.example.kirin.base.BaseFragment;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.base.MyAppLocation;
import com.example.kirin.bean.ArticleResultBean;
import com.example.kirin.bean.HomeActiveListResultBean;
import com.example.kirin.bean.ListFocusPictureResultBean;
import com.example.kirin.bean.ShowStatusResultBean;
import com.example.kirin.bean.UncertifiedOfferResultBean;
import com.example.kirin.bean.WorkBenchInfoResultBean;
import com.example.kirin.enumerate.BrandEnum;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.interfac.setOnSwitchClickListener;
import com.example.kirin.page.assistantPage.TextSwitchView;
import com.example.kirin.page.boxPage.StoreBoxActivity;
import com.example.kirin.page.changeBrandPage.ChangeBrandActivity;
import com.example.kirin.page.customerPage.CustomerActivity;
import com.example.kirin.page.dataPage.OperationDataActivity;
import com.example.kirin.page.historyPage.InOutHistoryActivity;
import com.example.kirin.page.homePage.SquareImageLoader;
import com.example.kirin.page.messagePage.MessageActivity;
import com.example.kirin.page.pointsPage.launch.PointsHomeLaunch;
import com.example.kirin.page.protocolPage.AgentWebActivity;
import com.example.kirin.page.qlProtectPage.qlPage.QLProtectActivity;
import com.example.kirin.page.qlProtectPage.verificationPage.VerifyActivity;
import com.example.kirin.page.rankingPage.RankingListActivity;
import com.example.kirin.page.rebatePage.PredictRebateActivity;
import com.example.kirin.page.scanPage.ScanOneActivity;
import com.example.kirin.page.shoppingPage.shoppingTwoPage.TireTwoActivity;
import com.example.kirin.util.PermissUtil;
import com.example.kirin.util.PublicUtils;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.ToastUtil;
import com.example.kirin.util.UpdataAPKUtil;
import com.example.kirin.util.UserTypeUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment is its own listener for tiles, for the article ticker through onClick(String), and
 * for the lower activity list. The upper activity list gets an anonymous listener instead, so
 * onItemClick only ever reads the lower adapter.
 */
public class WorkbenchFragment extends BaseFragment implements View.OnClickListener, setOnSwitchClickListener, BaseRecyclerAdapter.OnItemClickListener {


    @BindView(R.id.ll_scan)
    LinearLayout llScan;
    @BindView(R.id.ll_article)
    LinearLayout llArticle;
    @BindView(R.id.tsv_title)
    TextSwitchView tsvTitle;
    @BindView(R.id.img_eyes)
    ImageView imgEyes;
    @BindView(R.id.tv_month_rebate)
    TextView tvMonthRebate;
    @BindView(R.id.tv_month_integral)
    TextView tvMonthIntegral;
    @BindView(R.id.tv_month_stock_num)
    TextView tvMonthStockNum;
    @BindView(R.id.tv_month_task_ratio)
    TextView tvMonthTaskRatio;
    @BindView(R.id.ll_item_click)
    LinearLayout llItemClick;
    @BindView(R.id.ll_item_click_second)
    LinearLayout llItemClickSencond;
    @BindView(R.id.ll_year_goods)
    LinearLayout llYearGoods;
    @BindView(R.id.tv_change_brand)
    TextView tvChangeBrand;
    @BindView(R.id.img_box)
    ImageView imgBox;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_activity_list)
    RecyclerView rvActivityList;
    /**
     * Null until the first activity-list response builds it. homeActiveList uses that null to
     * choose between building the grid and only updating it.
     */
    private WorkBenchActivityAdapter workBenchActivityAdapter;
    @BindView(R.id.rv_activity_list_top)
    RecyclerView rvActivityListTop;
    /**
     * Same role for the upper list, built by the first listActivityFocusPicture response that has
     * data and a bound view.
     */
    private WorkBenchActivityAdapter workBenchActivityAdapterTop;

    /**
     * Titles and icons pair by index: tile i shows itemTitle[i] with itemImg[i]. The tile's
     * position in llItemClick picks its action in the first switch of onClick(View), so the two
     * arrays and that switch must keep the same order.
     */
    private String[] itemTitle = new String[]{"出入库查询", "客户回访", "运营数据"};
    private int[] itemImg = new int[]{R.mipmap.home_icon_for_the, R.mipmap.home_icon_customer, R.mipmap.home_icon_data};
    /**
     * Second-row counterpart, read by setString when type is 2. Its order must match the cases of
     * the second switch in onClick(View).
     */
    private String[] itemTitleSecond = new String[]{"积分商城", "麒麟保", "麒麟保核销"};
    private int[] itemImgSecond = new int[]{R.mipmap.home_icon_integral, R.mipmap.home_icon_insurance, R.mipmap.home_icon_insurance_1};
    /**
     * True shows the real figures and false shows the masked placeholder text.
     * See settingText().
     */
    private boolean eyesOpen = true;
    private BigDecimal month_rebate;//本月返利金额
    private BigDecimal month_integral;//本月可用积分
    private int month_stock_num;//本月采购数量
    private double month_task_ratio;//本月进货任务完成率
    //权限
    PermissUtil permissUtil;
    //权限类型，0扫码入库，1扫码出库
    private int scanType;
    /**
     * Built with one span per item. The response handlers reset the span count when the item count
     * changes, so the row keeps holding every item.
     */
    private GridLayoutManager gridLayoutManager;
    private GridLayoutManager gridLayoutManagerTop;
    //活动列表头部数据
    List<HomeActiveListResultBean.DataBean> dataTop = new ArrayList<>();


    @Override
    protected int getContentResid() {
        return R.layout.fragment_workbench;
    }

    @Override
    protected void init() {
        // The tiles are built synchronously here. The requests started by getdata fill the rest of
        // the screen later, through their callbacks.
        settingItem();
        getdata();
        // Sub-members start masked. The eye toggle in onViewClicked refuses them, so their figures
        // stay hidden even after workBenchInfo calls settingEyes.
        if (UserTypeUtil.getSubMember()) {
            eyesOpen = false;
            settingEyes();
        }
    }


    private void getdata() {
        checkVersion();
        //新闻资讯
        article();
        //未认证弹框
        uncertifiedOffer();
        // The three calls above run only from init. refresh is also called from onResume, so the
        // requests inside it repeat every time the fragment resumes.
        refresh();
    }

    public void refresh() {
        //数量信息
        workBenchInfo();
        //获取活动列表
        homeActiveList();
        //获取活动列表头部banner
        listActivityFocusPicture();
        //获取轮播图列表
        listFocusPicture();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handlers reuse adapters that already exist, so each resume updates the lists in
        // place instead of rebuilding them.
        refresh();
    }


    /**
     * 设置活动RecyclerViewTop
     */
    private void settingRecyclerViewTop(List<HomeActiveListResultBean.DataBean> activeList) {
        // An empty list changes nothing. A missing view stops the method before any layout manager
        // or adapter is made, which leaves the adapter null so the next response tries to build it
        // again.
        if (activeList.size() > 0) {
            if (rvActivityListTop == null) {
                return;
            }
            // One span per item puts the whole list in a single row. The width of each item comes
            // from getImgWidth().
            gridLayoutManagerTop = new GridLayoutManager(getContext(), activeList.size());
            rvActivityListTop.setLayoutManager(gridLayoutManagerTop);
            workBenchActivityAdapterTop = new WorkBenchActivityAdapter();
            rvActivityListTop.setAdapter(workBenchActivityAdapterTop);
            workBenchActivityAdapterTop.setmDatas(activeList);
            // Reads the adapter's current list, not activeList, so a tap indexes whatever data the
            // latest setmDatas supplied.
            workBenchActivityAdapterTop.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int pos, Object o) {
                    //获取adapter中的数据
                    List mdatas = workBenchActivityAdapterTop.getmDatas();
                    startTireTwo((HomeActiveListResultBean.DataBean) mdatas.get(pos));
                }
            });
        }
    }

    /**
     * 设置活动RecyclerView
     */
    private void settingRecyclerView(List<HomeActiveListResultBean.DataBean> activeList) {
        if (activeList.size() > 0) {
            if (rvActivityList == null) {
                return;
            }
            // As in the upper list, one column per activity keeps all of them in a single row.
            gridLayoutManager = new GridLayoutManager(getContext(), activeList.size());
            rvActivityList.setLayoutManager(gridLayoutManager);
            workBenchActivityAdapter = new WorkBenchActivityAdapter();
            rvActivityList.setAdapter(workBenchActivityAdapter);
            workBenchActivityAdapter.setmDatas(activeList);
            workBenchActivityAdapter.setOnItemClickListener(this);
        }
    }

    //动态设置转盘大小
    private Integer getImgWidth(int size) {
        // Works in dp. The screen width from getWW goes through px2dip, then the 36 of total
        // padding and a 3 gap between each pair of neighbours are subtracted, and the rest is
        // split evenly. With a converted width of 360 and size 3: 360 - (2*3 + 36) = 318, and 318
        // / 3 = 106 per item. Integer division drops any remainder.
        int startWW = PublicUtils.getWW(getActivity());
        int WW = PublicUtils.px2dip(getContext(), startWW);
        //减去总padding 36，每个间隔 3
        WW = WW - ((size - 1) * 3 + 36);
        //每个item宽度
        return WW / size;
    }

    /**
     * 获取首页活动列表
     */
    private void homeActiveList() {

        RetrofitUtil retrofitUtil = new RetrofitUtil();
        retrofitUtil.homeActiveList(new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object t) {
                HomeActiveListResultBean homeActiveListResultBean = (HomeActiveListResultBean) t;
                // A null bean returns at once, so the list keeps both its visibility and its data.
                if (homeActiveListResultBean == null) {
                    return;
                }
                final List<HomeActiveListResultBean.DataBean> data = homeActiveListResultBean.getData();
                // An empty result only hides the row and keeps the old adapter. A later response
                // with data then just shows the row again and swaps in the new items.
                if (data == null || data.size() == 0) {
                    if (rvActivityList != null)
                        rvActivityList.setVisibility(View.GONE);
                    return;
                }
                if (rvActivityList != null)
                    rvActivityList.setVisibility(View.VISIBLE);
                // Each item gets the same width, computed from the item count of this response.
                for (HomeActiveListResultBean.DataBean model : data) {
                    //设置转盘宽度
                    model.setImgWidth(getImgWidth(data.size()));
                }
                // The first response builds the grid and the adapter. Later responses reuse them,
                // setting the grid to the new count before handing over the data.
                if (workBenchActivityAdapter == null) {
                    settingRecyclerView(data);
                } else {
                    if (data.size() != 0) {
                        gridLayoutManager.setSpanCount(data.size());
                    }
                    workBenchActivityAdapter.setmDatas(data);
                }
            }
        });
    }


    /**
     * 获取Bannertop轮播图列表
     */
    private void listActivityFocusPicture() {

        RetrofitUtil retrofitUtil = new RetrofitUtil();
        retrofitUtil.listActivityFocusPicture(new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object t) {
                ListFocusPictureResultBean bean = (ListFocusPictureResultBean) t;
                if (bean == null) {
                    return;
                }
                final List<ListFocusPictureResultBean.DataBean> data = bean.getData();
                if (data == null || data.size() == 0) {
                    if (rvActivityListTop != null)
                        rvActivityListTop.setVisibility(View.GONE);
                    return;
                }
                if (rvActivityListTop != null)
                    rvActivityListTop.setVisibility(View.VISIBLE);
                // dataTop is one list that is reused, so it is emptied here to keep repeated
                // refreshes from piling up old pictures.
                dataTop.clear();
                for (ListFocusPictureResultBean.DataBean model : data) {
                    HomeActiveListResultBean.DataBean dataBean = new HomeActiveListResultBean.DataBean();
                    // Each focus picture is wrapped as an activity item, so it reuses the lower
                    // list's adapter and goes through startTireTwo on a tap.
                    dataBean.setHome_page_pic(model.getPic_url());
                    // The picture's operation_param becomes the activity id that is opened on a
                    // tap. Integer.valueOf throws NumberFormatException when that value is null or
                    // not a decimal integer.
                    dataBean.setId(Integer.valueOf(model.getOperation_param()));
                    dataBean.setImgWidth(getImgWidth(data.size()));
                    dataTop.add(dataBean);
                }
                if (workBenchActivityAdapterTop == null) {
                    settingRecyclerViewTop(dataTop);
                } else {
                    if (dataTop.size() != 0) {
                        gridLayoutManagerTop.setSpanCount(dataTop.size());
                    }
                    workBenchActivityAdapterTop.setmDatas(dataTop);
                }
            }
        });
    }

    /**
     * 获取数量信息
     */
    private void workBenchInfo() {

        RetrofitUtil retrofitUtil = new RetrofitUtil();
        retrofitUtil.workBenchInfo(new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object t) {
                WorkBenchInfoResultBean workBenchInfoResultBean = (WorkBenchInfoResultBean) t;
                if (workBenchInfoResultBean == null) {
                    return;
                }
                WorkBenchInfoResultBean.DataBean data = workBenchInfoResultBean.getData();
                if (data == null) {
                    return;
                }
                // The values are kept in fields so that settingText can redraw them whenever the
                // eye is toggled, without a new request.
                month_rebate = data.getMonth_rebate();
                month_integral = data.getMonth_integral();
                month_stock_num = data.getMonth_stock_num();
                month_task_ratio = data.getMonth_task_ratio();
                // settingEyes sets the icon and writes all four figures, showing the placeholder
                // text instead when eyesOpen is false.
                settingEyes();
            }
        });
    }

    /**
     * 获取新闻资讯
     */
    private void article() {

        RetrofitUtil retrofitUtil = new RetrofitUtil();
        retrofitUtil.article(new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object t) {
                ArticleResultBean articleResultBean = (ArticleResultBean) t;
                // If the article request yields no bean, or an empty list, the ticker row is
                // hidden.
                if (articleResultBean == null) {
                    if (llArticle != null)
                        llArticle.setVisibility(View.GONE);
                    return;
                }
                articleList = articleResultBean.getData();
                if (articleList == null || articleList.size() == 0) {
                    if (llArticle != null)
                        llArticle.setVisibility(View.GONE);
                    return;
                }
                if (llArticle != null)
                    llArticle.setVisibility(View.VISIBLE);
                // articleString feeds the ticker. articleList keeps the full beans so that
                // newsToStart can map a displayed name back to its content.
                for (ArticleResultBean.DataBean model : articleList) {
                    articleString.add(model.getArticle_name());
                }
                settingSwitvh();
            }
        });
    }

    /**
     * Set by article(). While it is still null, newsToStart treats it as having nothing to open.
     */
    List<ArticleResultBean.DataBean> articleList;

    /**
     * 未认证弹框
     */
    private void uncertifiedOffer() {

        RetrofitUtil retrofitUtil = new RetrofitUtil();
        retrofitUtil.uncertifiedOffer(new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object t) {
                UncertifiedOfferResultBean uncertifiedOfferResultBean = (UncertifiedOfferResultBean) t;
                if (uncertifiedOfferResultBean == null) {
                    return;
                }
                UncertifiedOfferResultBean.DataBean data = uncertifiedOfferResultBean.getData();
                if (data == null) {
                    return;
                }
                //店铺认证界面展示图
                SharedPreferencesUtil.putImageString(getContext(), data.getImg4());

                // The event is posted only after putImageString, so a subscriber that handles it
                // finds the new image already stored.
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setString("img2");
                EventBus.getDefault().post(messageEvent);
                //被邀请的权限
                SharedPreferencesUtil.putPermission(getContext(), data.getPermission());
                //提示内容
                List<String> text = data.getText();
                SharedPreferencesUtil.putListString(getContext(), text);
            }
        });
    }


    /**
     * 设置详情
     */
    private void settingItem() {
        // Every child of each container gets this fragment as its listener. onClick(View) then
        // tells them apart only by their index within the container.
        for (int i = 0; i < llScan.getChildCount(); i++) {
            llScan.getChildAt(i).setOnClickListener(this);
        }
        for (int i = 0; i < itemTitle.length; i++) {
            // Inflated against the parent with attachToRoot false, so the layout params come from
            // llItemClick while addView does the attaching.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_click, llItemClick, false);
            llItemClick.addView(view);
            setString(view, i, 1);
        }
        for (int i = 0; i < llItemClick.getChildCount(); i++) {
            llItemClick.getChildAt(i).setOnClickListener(this);
        }
        for (int i = 0; i < itemTitle.length; i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_click, llItemClickSencond, false);
            llItemClickSencond.addView(view);
            setString(view, i, 2);
        }
        for (int i = 0; i < llItemClickSencond.getChildCount(); i++) {
            llItemClickSencond.getChildAt(i).setOnClickListener(this);
        }
        for (int i = 0; i < llYearGoods.getChildCount(); i++) {
            llYearGoods.getChildAt(i).setOnClickListener(this);
        }

    }


    /**
     * 设置文字和图片
     */
    private void setString(View view, int i, int type) {
        // Type 1 reads the first-row arrays and type 2 the second. Any other type leaves the
        // inflated tile unchanged. i must lie within the chosen arrays, or an
        // ArrayIndexOutOfBoundsException follows.
        ImageView img = view.findViewById(R.id.img_item_click);
        TextView tv = view.findViewById(R.id.tv_item_click);
        if (type == 1) {
            tv.setText(itemTitle[i]);
            img.setImageDrawable(getResources().getDrawable(itemImg[i]));
        } else if (type == 2) {
            tv.setText(itemTitleSecond[i]);
            img.setImageDrawable(getResources().getDrawable(itemImgSecond[i]));
        }

    }

    private List<String> articleString = new ArrayList<>();
    private void settingSwitvh() {
        // This runs only after article() has found at least one name, so the ticker never receives
        // an empty array from it.
        String[] itemTitle = articleString.toArray(new String[articleString.size()]);
        tsvTitle.setResources(itemTitle);
        tsvTitle.setTextStillTime(3000L);
        tsvTitle.setOnSwitchClickListener(this);
    }

    @OnClick({R.id.img_box, R.id.img_eyes, R.id.tv_more, R.id.img_message, R.id.tv_change_brand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_eyes:
                if (UserTypeUtil.getSubMember()) {
                    ToastUtil.toast( getResources().getString(R.string.sub_member));
                    return;
                }
                // Toggling redraws the icon and all four figures from the stored fields. No
                // request is sent.
                eyesOpen = !eyesOpen;
                settingEyes();
                break;
            case R.id.tv_more:
                // Opens the article the ticker is showing at that moment, matched by its name.
                newsToStart(tsvTitle.getText());
                break;
            case R.id.img_message:
                //消息
                if (UserTypeUtil.getSubMember()) {
                    ToastUtil.toast( getResources().getString(R.string.sub_member));
                    return;
                }
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.tv_change_brand:
                startActivity(new Intent(getActivity(), ChangeBrandActivity.class));
                break;
            case R.id.img_box:
                startActivity(new Intent(getActivity(), StoreBoxActivity.class).putExtra(StatusUtil.CANREFRESH, 1));
                break;
            default:
                break;
        }
    }

    /**
     * 设置眼睛开关是否打开
     */
    private void settingEyes() {
        if (eyesOpen) {
            imgEyes.setImageResource(R.mipmap.workbench_eyes);
        } else {
            imgEyes.setImageResource(R.mipmap.workbench_close);
        }
        settingText();
    }

    //设置眼睛关闭或打开状态
    private void settingText() {
        // When open, the rebate and the points go through getBigDecimalToString, the stock count
        // is shown as a plain integer, and the ratio gets a percent sign, so 85.5 becomes 85.5%.
        // When closed, all four fields show the eyesClose string.
        if (eyesOpen) {
            if (tvMonthRebate != null)
                tvMonthRebate.setText(PublicUtils.getBigDecimalToString(month_rebate));
            if (tvMonthIntegral != null)
                tvMonthIntegral.setText(PublicUtils.getBigDecimalToString(month_integral));
            if (tvMonthStockNum != null)
                tvMonthStockNum.setText(String.valueOf(month_stock_num));
            if (tvMonthTaskRatio != null)
                tvMonthTaskRatio.setText(month_task_ratio + "%");
        } else {
            if (tvMonthRebate != null)
                tvMonthRebate.setText(getResources().getText(R.string.eyesClose));
            if (tvMonthIntegral != null)
                tvMonthIntegral.setText(getResources().getText(R.string.eyesClose));
            if (tvMonthStockNum != null)
                tvMonthStockNum.setText(getResources().getText(R.string.eyesClose));
            if (tvMonthTaskRatio != null)
                tvMonthTaskRatio.setText(getResources().getText(R.string.eyesClose));
        }
    }

    //跳转新闻
    @Override
    public void onClick(String currentText) {
        newsToStart(currentText);
    }

    //跳转新闻
    private void newsToStart(String currentText) {
        // Nothing opens when the articles have not loaded or the text is empty. Every article
        // whose name equals the text exactly opens its content URL in AgentWebActivity.
        if (articleList == null || articleList.size() == 0 || TextUtils.isEmpty(currentText)) {
            return;
        }
        for (ArticleResultBean.DataBean model : articleList) {
            if (model.getArticle_name().equals(currentText)) {
                startActivity(new Intent(getActivity(), AgentWebActivity.class).putExtra(StatusUtil.TITLE, "新闻资讯").putExtra("url", model.getContent()));
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The getUserType check gates every tile and scan button, and a false result ends the tap.
        // The view is then looked up in each container in turn. indexOfChild returns -1 for a view
        // that is not a child there, so only the container that holds the view matches a case.
        if (!UserTypeUtil.getUserType(getFragmentManager(), getActivity())) {
            return;
        }
        int indexOfChild = llItemClick.indexOfChild(view);
        switch (indexOfChild) {
            case 0:
                //出入库查询
                startActivity(new Intent(getActivity(), InOutHistoryActivity.class));
                break;
            case 1:
                //客户回访
                if (UserTypeUtil.getSubMember()) {
                    ToastUtil.toast( getResources().getString(R.string.sub_member));
                    return;
                }
                startActivity(new Intent(getActivity(), CustomerActivity.class).putExtra(StatusUtil.TITLE, "回访客户").putExtra(StatusUtil.TYPE, 2));
                break;
            case 2:
                //运营数据
                if (UserTypeUtil.getSubMember()) {
                    ToastUtil.toast( getResources().getString(R.string.sub_member));
                    return;
                }
                startActivity(new Intent(getActivity(), OperationDataActivity.class));
                break;
        }
        // This lookup is reached only when no case above returned, since a return inside any case
        // ends the whole method.
        indexOfChild = llItemClickSencond.indexOfChild(view);
        switch (indexOfChild) {
            case 0:
                //积分商城
                if (UserTypeUtil.getSubMember()) {
                    ToastUtil.toast( getResources().getString(R.string.sub_member));
                    return;
                }
                startActivity(new Intent(getActivity(), PointsHomeLaunch.class));
                break;
            case 1:
                //麒麟保
                if (UserTypeUtil.getSubMember()) {
                    ToastUtil.toast( getResources().getString(R.string.sub_member));
                    return;
                }
                startActivity(new Intent(getActivity(), QLProtectActivity.class));
                break;
            case 2:
                //麒麟保核销
                if (UserTypeUtil.getSubMember()) {
                    ToastUtil.toast( getResources().getString(R.string.sub_member));
                    return;
                }
                startActivity(new Intent(getActivity(), VerifyActivity.class));
                break;
        }
        // Only scanType is recorded here. getPermiss reads it, and onRequestPermissionsResult
        // reads it again if the scan continues from there.
        indexOfChild = llScan.indexOfChild(view);
        switch (indexOfChild) {
            case 0:
                //扫码入库
                scanType = 0;
                getPermiss();
                break;
            case 1:
                //扫码出库
                scanType = 1;
                getPermiss();
                break;
        }
        indexOfChild = llYearGoods.indexOfChild(view);
        switch (indexOfChild) {
            case 0:
                //预计返利
                if (UserTypeUtil.getSubMember()) {
                    ToastUtil.toast( getResources().getString(R.string.sub_member));
                    return;
                }
                // Both year-goods entries open PredictRebateActivity. Only the integral_type extra
                // (8 here, 7 below) and the title differ.
                startActivity(new Intent(getActivity(), PredictRebateActivity.class).putExtra("integral_type", 8).putExtra(StatusUtil.TITLE, "预计返利"));
                break;
            case 1:
                //预计积分
                if (UserTypeUtil.getSubMember()) {
                    ToastUtil.toast( getResources().getString(R.string.sub_member));
                    return;
                }
                startActivity(new Intent(getActivity(), PredictRebateActivity.class).putExtra("integral_type", 7).putExtra(StatusUtil.TITLE, "预计积分"));
                break;
        }
    }

    /**
     * 检查版本
     */
    private void checkVersion() {
        UpdataAPKUtil updataAPKUtil = new UpdataAPKUtil();
        // A new UpdataAPKUtil is made for each call. The check is started only from getdata,
        // during init.
        updataAPKUtil.getVerson(getActivity(), false);
    }

    /**
     * 获取权限
     */
    private void getPermiss() {
        // permissUtil is created on the first scan tap and then reused, which is why
        // onRequestPermissionsResult has to allow it to be null.
        if (permissUtil == null) {
            permissUtil = new PermissUtil(getActivity());
        }
        //相机权限，扫码
        if (permissUtil.getEstimate(StatusUtil.CAMERA)) {
            //获取用户信息
            if (!UserTypeUtil.getUserType(getFragmentManager(), getActivity())) {
                return;
            }
            // When getEstimate returns false, nothing starts here, and the scan can only go on
            // from onRequestPermissionsResult, which repeats this same branch on scanType.
            if (scanType == 0) {
                //扫码入库
                startActivity(new Intent(getActivity(), ScanOneActivity.class).putExtra(StatusUtil.TITLE, "扫码入库").putExtra(StatusUtil.TYPE, 3));
            } else if (scanType == 1) {
                //扫码出库
                startActivity(new Intent(getActivity(), ScanOneActivity.class).putExtra(StatusUtil.TITLE, "扫码出库").putExtra(StatusUtil.TYPE, 4));
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A camera result from another request (e.g. store certification) arrives before the scan made permissUtil.
        boolean requestPermissionsResult = permissUtil != null && permissUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The scan continues only for request code 1 with a result that permissUtil accepts. The
        // user check and the scanType branch repeat getPermiss, so the titles and the TYPE values
        // 3 and 4 must be changed in both places.
        if (requestCode == 1 && requestPermissionsResult) {
            //获取用户信息
            if (!UserTypeUtil.getUserType(getFragmentManager(), getActivity())) {
                return;
            }
            if (scanType == 0) {
                //扫码入库
                startActivity(new Intent(getActivity(), ScanOneActivity.class).putExtra(StatusUtil.TITLE, "扫码入库").putExtra(StatusUtil.TYPE, 3));
            } else if (scanType == 1) {
                //扫码出库
                startActivity(new Intent(getActivity(), ScanOneActivity.class).putExtra(StatusUtil.TITLE, "扫码出库").putExtra(StatusUtil.TYPE, 4));
            }
        }
    }

    @Override
    public void onItemClick(int pos, Object o) {
        // Reads only the lower adapter. The upper list has its own listener, so pos here always
        // indexes workBenchActivityAdapter.
        HomeActiveListResultBean.DataBean dataBean = workBenchActivityAdapter.getmDatas().get(pos);
        startTireTwo(dataBean);
    }

    private void startTireTwo(HomeActiveListResultBean.DataBean dataBean) {
        // Two user checks run first. Then enable_click 0 opens TireTwoActivity with the activity
        // id, unless the user is a sub-member. Any other value shows the item's msg as a toast
        // instead. A null item does nothing.
        if (!UserTypeUtil.getUserType(getFragmentManager(), getActivity())) {
            return;
        }
        if (!UserTypeUtil.getUserTypePublic(getFragmentManager(), getActivity())) {
            return;
        }
        if (dataBean != null) {
            if (dataBean.getEnable_click() == 0) {
                if (UserTypeUtil.getSubMember()) {
                    ToastUtil.toast( getResources().getString(R.string.sub_member));
                    return;
                }
                startActivity(new Intent(getActivity(), TireTwoActivity.class).putExtra("activityId", dataBean.getId()));
            } else {
                ToastUtil.toast(dataBean.getMsg());
            }
        }
    }


    @Override
    public void messageEventBus(MessageEvent messageEvent) {
        super.messageEventBus(messageEvent);
        // The demo branch shows the brand switcher only when the stored demo status is 1, labelled
        // with what BrandEnum gives for the stored brand code. Otherwise it hides the switcher.
        // The second recognised string reloads the box visibility. Any other string does nothing
        // here beyond the superclass call.
        if (messageEvent.getString().equals("演示门店标识")) {
            if (SharedPreferencesUtil.getDemoStatus(getContext()) == 1) {
                tvChangeBrand.setVisibility(View.VISIBLE);
                tvChangeBrand.setText("当前品牌: " + BrandEnum.getByCode(SharedPreferencesUtil.getBrand(getContext())));
            } else {
                tvChangeBrand.setVisibility(View.GONE);
            }
        } else if (messageEvent.getString().equals("双十一入口")) {
            //判断双十一活动展示
            getShowStatus();
        }
    }

    /**
     * 展示宝箱接口，判断是否展示双十一活动
     */
    private void getShowStatus() {

        int shopId = SharedPreferencesUtil.getShopId(getContext());
        // A shop id of 0 sends no request and leaves the box as it was.
        if (shopId == 0) {
            return;
        }
        RetrofitUtil retrofitUtil = new RetrofitUtil();
        retrofitUtil.getShowStatus(shopId, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object t) {
                ShowStatusResultBean showStatusResultBean = (ShowStatusResultBean) t;
                if (showStatusResultBean == null) {
                    return;
                }
                // A value of 0 hides the box. Any other value shows it only for a main account
                // whose stored check status is 3, and in every other case leaves its visibility
                // untouched.
                if (showStatusResultBean.getData() == 0) {
                    imgBox.setVisibility(View.GONE);
                } else {
                    //认证过并且不是子账号
                    if (SharedPreferencesUtil.getShopCheckStatus(MyAppLocation.getInstance()) == 3 &&
                            !UserTypeUtil.getSubMember()) {
                        imgBox.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    //轮播图区域
    private List<String> images = new ArrayList<>();

    /**
     * 获取轮播图列表
     */
    private void listFocusPicture() {
        RetrofitUtil retrofitUtil = new RetrofitUtil();
        retrofitUtil.listFocusPicture("banner", new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object t) {
                ListFocusPictureResultBean bean = (ListFocusPictureResultBean) t;
                // A null bean or a null data list leaves the current banner untouched. An empty
                // list hides the banner in settingBanner.
                if (bean == null) {
                    return;
                }
                final List<ListFocusPictureResultBean.DataBean> data = bean.getData();
                if (data == null) {
                    return;
                }
                //设置轮播图
                settingBanner(data);
            }
        });
    }

    //设置轮播图
    private void settingBanner(List<ListFocusPictureResultBean.DataBean> data) {
        // images is cleared first, so each response replaces the carousel pictures instead of
        // adding to them.
        images.clear();
        for (ListFocusPictureResultBean.DataBean model : data) {
            images.add(model.getPic_url());
        }
        if (images.size() > 0) {
            PublicUtils.setImgAutoHeight(getActivity(), banner, 0.257);
            banner.setVisibility(View.VISIBLE);
            //设置图片加载器
            banner.setImages(images).setImageLoader(new SquareImageLoader());
            banner.setDelayTime(2000);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Taps pass the same two user checks as the activity lists. Only a picture
                    // whose operation_param equals StatusUtil.RANKING opens anything, and all
                    // other taps are ignored. The listener looks up data, the list from this
                    // response, by the tapped position.
                    if (!UserTypeUtil.getUserType(getFragmentManager(), getActivity())) {
                        return;
                    }
                    if (!UserTypeUtil.getUserTypePublic(getFragmentManager(), getActivity())) {
                        return;
                    }
                    //排行榜
                    if (data.get(position).getOperation_param() != null && data.get(position).getOperation_param().equals(StatusUtil.RANKING)) {
                        startActivity(new Intent(getActivity(), RankingListActivity.class));
                    }
                }
            });
            //banner设置方法全部调用完毕时最后调用
            banner.start();
        } else {
            banner.setVisibility(View.GONE);
        }
    }
}
