/*
 * Shows the home tab: a header with an image banner, a gradient-titled activity grid and a search
 * hint, above a goods list driven by HomePageAdapter. init first builds the list and header, where
 * findID loads the activity grid through activePageList. It then calls getdata to load banner
 * pictures and the latest search term. The goods list itself is fetched only by getPageData, which
 * runs on pull-to-refresh or when a MessageEvent carrying "楼层" arrives. Each click that opens
 * another screen first passes the UserTypeUtil checks and shows a toast to sub members instead.
 */
package com.example.kirin.page.homePage;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.kirin.R;
import com.example.kirin.base.BaseFragment;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.base.MyAppLocation;
import com.example.kirin.bean.ActivePageListResultBean;
import com.example.kirin.bean.GoodsSearchResultBean;
import com.example.kirin.bean.ListFocusPictureResultBean;
import com.example.kirin.bean.PageDataResultBean;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.page.commodityInfoPage.CommodityInfoTwoActivity;
import com.example.kirin.page.shoppingPage.shoppingTwoPage.JZLinearLayoutManager;
import com.example.kirin.page.shoppingPage.shoppingTwoPage.TireTwoActivity;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.ToastUtil;
import com.example.kirin.util.UserTypeUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomePageFragment extends BaseFragment implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    private HomePageAdapter adapter;
    private Banner banner;
    /**
     * Banner picture URLs; listFocusPicture appends to this list and hands the whole list to the
     * banner.
     */
    private List<String> images = new ArrayList<>();
    private TextView tv_search;
    private LinearLayout ll_activity;
    private RecyclerView rv_activity_list;
    private HomeActivityAdapter homeActivityAdapter;

    @Override
    protected int getContentResid() {
        return R.layout.fragment_home_page;
    }

    @Override
    protected void init() {
        settingRecyclerView();
        getdata();
    }

    @Override
    protected void fbv(View view) {
        super.fbv(view);
        tv_search = view.findViewById(R.id.tv_search);
        tv_search.setOnClickListener(this);
    }

    private void settingRecyclerView(){
        // The permission stored in preferences decides the initial pull-to-refresh state: only a
        // value of 2 enables it.
        int permission = SharedPreferencesUtil.getPermission(MyAppLocation.getInstance());

        adapter = new HomePageAdapter();
        // Inflated without a parent, then attached to the adapter as its header; findID must run
        // on this view so that banner and the activity grid exist before getdata and onStart use
        // them.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.head_home_page, null);
        TextView tv_activity_name = headView.findViewById(R.id.tv_activity_name);
        // Runs before the header is shown, so the gradient width is sized from the title text that
        // the layout already holds.
        setTextViewStyles(tv_activity_name);

        adapter.setHeaderView(headView);
        findID(headView);
        // Until getType() runs on a tab click, the list uses a plain LinearLayoutManager.
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        if (permission == 2) {
            refreshLayout.setEnableRefresh(true);
        } else {
            refreshLayout.setEnableRefresh(false);
        }
        // Load-more is off, which is why onLoadMore below is empty; the goods list is replaced
        // whole on each fetch.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                getPageData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            }
        });
    }

    private void setTextViewStyles(TextView textView) {
        // The gradient runs horizontally from x = 0 to textSize × character count; CLAMP holds the
        // end colour beyond that. Example: a 40px text size and 4 characters give a 160px span.
        Shader mShader = new LinearGradient(0, 0, textView.getPaint().getTextSize() * textView.getText().length(), 0, Color.parseColor("#FC6A00"), Color.parseColor("#FF9700"), Shader.TileMode.CLAMP);
        textView.getPaint().setShader(mShader);
        textView.invalidate();
    }

    private void findID( View view) {
        banner = view.findViewById(R.id.banner);
        ll_activity = view.findViewById(R.id.ll_activity);
        rv_activity_list = view.findViewById(R.id.rv_activity_list);

        // Two columns, with vertical scrolling turned off so that drags inside the header grid
        // scroll the outer goods list instead.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                //竖直方向是否可以滚动 ，默认true ，RecyclerView嵌套RecyclerView内部滑动问题
                return false;
            }
        };
        rv_activity_list.setLayoutManager(gridLayoutManager);
        homeActivityAdapter = new HomeActivityAdapter();
        rv_activity_list.setAdapter(homeActivityAdapter);
        homeActivityAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                // Same gate as the other clicks: the user-type check must pass, sub members only
                // get a toast, and the public-type check must also pass before anything opens.
                if (UserTypeUtil.getUserType(getFragmentManager(), getActivity())) {
                    if (UserTypeUtil.getSubMember()) {
                        ToastUtil.toast(getResources().getString(R.string.sub_member));
                        return;
                    }
                    if (UserTypeUtil.getUserTypePublic(getFragmentManager(),getActivity())){
                        List<ActivePageListResultBean.DataBean> lists = homeActivityAdapter.getmDatas();
                        if (lists == null) {
                            return;
                        }
                        ActivePageListResultBean.DataBean dataBean = lists.get(position);
                        if (dataBean == null) {
                            return;
                        }
                        // An enable_click of 0 opens TireTwoActivity for this activity's id. Any
                        // other value only shows the entry's msg, and nothing happens if msg is
                        // empty.
                        if (dataBean.getEnable_click() == 0) {
                            startActivity(new Intent(getActivity(), TireTwoActivity.class).putExtra("activityId", dataBean.getId()));
                        } else {
                            if (!TextUtils.isEmpty(dataBean.getMsg())) {
                                ToastUtil.toast(dataBean.getMsg());
                            }
                        }
                    }

                }
            }
        });

        // Runs during settingRecyclerView, so the activity grid request starts before getdata's
        // requests.
        activePageList();
    }

    private void getdata() {
        listFocusPicture();
        searchHistory();
    }


    /**
     * Reloads the activity grid and reapplies the list's scrolling and refresh settings for the
     * current user type.
     */
    public void refresh() {
        activePageList();
        getType();
    }

    /**
     * Overrides the permission-based refresh flag set in settingRecyclerView. A public-type user
     * gets a normal scrolling list with refresh and overscroll. Other users get a
     * JZLinearLayoutManager with setScrollEnabled(false), and refresh and overscroll are turned
     * off.
     */
    private void getType() {
        if (UserTypeUtil.getUserTypePublic(getFragmentManager(),getActivity())){
            rvList.setLayoutManager(new LinearLayoutManager(getContext()));
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableOverScroll(true);
        }else {
            JZLinearLayoutManager jzLinearLayoutManager = new JZLinearLayoutManager(getContext());
            jzLinearLayoutManager.setScrollEnabled(false);
            rvList.setLayoutManager(jzLinearLayoutManager);
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableOverScroll(false);
        }
    }

    private void searchHistory() {
        new RetrofitUtil().searchHistory(new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                GoodsSearchResultBean resultBean = (GoodsSearchResultBean) object;
                if (resultBean == null) {
                    return;
                }
                List<GoodsSearchResultBean.DataBean> dataBeans = resultBean.getData();
                if (dataBeans == null || dataBeans.size() == 0) {
                    return;
                }
                // Only the first entry is used: it is stored in preferences and shown after the
                // "大家都在搜" prefix. An empty name leaves just the prefix.
                String search_name = dataBeans.get(0).getSearch_name();
                SharedPreferencesUtil.putSearchString(getContext(), search_name);
                tv_search.setText("大家都在搜"+(TextUtils.isEmpty(search_name)?"":search_name));
            }
        });
    }

    private void activePageList(){
        new RetrofitUtil().activePageList(new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                ActivePageListResultBean resultBean = (ActivePageListResultBean) object;
                if (resultBean == null) {
                    return;
                }
                List<ActivePageListResultBean.DataBean> dataBeans = resultBean.getData();
                // An empty or missing list hides the whole activity section, so a stale grid from
                // an earlier load is not left on screen.
                if (dataBeans == null || dataBeans.size() == 0) {
                    if (ll_activity != null) {
                        ll_activity.setVisibility(View.GONE);
                    }
                    return;
                }
                if (ll_activity != null) {
                    ll_activity.setVisibility(View.VISIBLE);
                }
                if (homeActivityAdapter != null) {
                    homeActivityAdapter.setmDatas(dataBeans);
                }
            }
        });
    }

    private void getPageData() {
        int brand = SharedPreferencesUtil.getBrand(getContext());
        // A brand of 0 means none is stored, so no request is made and a pull-to-refresh ends here.
        if (brand == 0) {
            if (refreshLayout != null) {
                refreshLayout.finishRefreshing();
            }
            return;
        }
        int shopType = SharedPreferencesUtil.getShopType(getContext());
        // Requests the WAP INDEX page for the stored brand and shop type, with both numbers sent
        // as strings.
        new RetrofitUtil().getPageData("WAP", "INDEX", String.valueOf(brand), String.valueOf(shopType), new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                // Refreshing ends before the result is checked, so the spinner stops even when the
                // response is empty.
                if (refreshLayout!=null){
                    refreshLayout.finishRefreshing();
                }
                PageDataResultBean resultBean = (PageDataResultBean) object;
                if (resultBean == null) {
                    return;
                }
                PageDataResultBean.DataBean datas = resultBean.getData();
                if (datas == null) {
                    return;
                }
                List<PageDataResultBean.DataBean.ListBean> listBeans = datas.getList();
                // Replaces the goods list entirely with the new page's list.
                adapter.setmDatas(listBeans);
            }
        });
    }


    private void listFocusPicture() {
        new RetrofitUtil().listFocusPicture("WAP", new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                ListFocusPictureResultBean resultBean = (ListFocusPictureResultBean) object;
                if (resultBean == null) {
                    return;
                }
                List<ListFocusPictureResultBean.DataBean> lists = resultBean.getData();
                if (lists == null) {
                    return;
                }

                // Each picture URL is added to images before the banner is configured and started
                // in one pass.
                for (ListFocusPictureResultBean.DataBean bean : lists) {
                    images.add(bean.getPic_url());
                }
                banner.setImages(images).setImageLoader(new GlideImageLoader(10));
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // The results of both user-type checks are discarded here; a banner click
                        // only ever leads to the sub-member toast.
                        UserTypeUtil.getUserType(getFragmentManager(), getActivity());
                        UserTypeUtil.getUserTypePublic(getFragmentManager(),getActivity());
                        if (UserTypeUtil.getSubMember()) {
                            ToastUtil.toast(getResources().getString(R.string.sub_member));
                        }
                    }
                });
                banner.start();
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                // Search opens only for users who pass the user-type check and the public-type
                // check, and sub members get a toast.
                boolean userType = UserTypeUtil.getUserType(getFragmentManager(), getActivity());
                if (!userType) return;
                if (UserTypeUtil.getSubMember()) {
                    ToastUtil.toast(getResources().getString(R.string.sub_member));
                    return;
                }
                if (UserTypeUtil.getUserTypePublic(getFragmentManager(),getActivity())) {
                    // Opens the same screen as an activity tile, but passes -1 as activityId
                    // instead of an activity's id.
                    startActivity(new Intent(getActivity(), TireTwoActivity.class).putExtra("activityId", -1));
                }

                break;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    @Override
    public void onItemClick(int position, Object data) {
        if (UserTypeUtil.getUserType(getFragmentManager(), getActivity())) {
            if (UserTypeUtil.getSubMember()) {
                ToastUtil.toast(getResources().getString(R.string.sub_member));
                return;
            }
            if (UserTypeUtil.getUserTypePublic(getFragmentManager(),getActivity())){
                List<PageDataResultBean.DataBean.ListBean> listBeans = adapter.getmDatas();
                if (listBeans == null) {
                    return;
                }
                int goods_id = listBeans.get(position).getGoods_id();
                startActivity(new Intent(getActivity(), CommodityInfoTwoActivity.class)
                        .putExtra("isShow", 1)
                        .putExtra(StatusUtil.GOODSID, goods_id));
            }
        }
    }

    @Override
    public void messageEventBus(MessageEvent event) {
        super.messageEventBus(event);
        String message = event.getString();
        // Only the "楼层" message reloads the goods list; other event strings are ignored here after
        // the base class handles them.
        if (message.equals("楼层")) {
            getPageData();
        }
    }
}
