/*
 * Lists goods for one activity id as a pager page, loading ten per page from searchSpuGoods with
 * pull-to-refresh and load-more. Automatic loads go through getData, which fires only once init
 * has set up the views, the page is visible and the refresh flag is set; refresh() from outside
 * skips that gate and brings its own sort, price and attribute filters. The page counter is shared
 * by every path: set to 1 for a fresh list, raised on load-more and lowered again when a later
 * page fails. Tapping a row opens the goods detail screen.
 */
package com.example.kirin.page.shoppingPage.shoppingTwoPage;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.kirin.R;
import com.example.kirin.base.BaseFragment;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.SearchSpuGoodsRequestBean;
import com.example.kirin.bean.SearchSpuGoodsResultBean;
import com.example.kirin.page.commodityInfoPage.CommodityInfoTwoActivity;
import com.example.kirin.page.shoppingPage.TireAdapter;
import com.example.kirin.util.L;
import com.example.kirin.util.PublicUtils;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CommodityFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    private TireAdapter adapter;
    private String sort;
    /**
     * Sort, price and attribute filters are supplied by refresh() and cleared by getData, so a
     * gated reload always searches without them.
     */
    private String price;
    private List<List<Integer>> goods_attr_value_list;
    /**
     * One-based page number sent as page_no; the response callback reads it to choose between
     * replacing and appending rows.
     */
    private int page = 1;
    private String searchString;
    /**
     * Holds the single activity id given to the constructor; with the no-argument constructor it
     * stays empty and activityId stays 0.
     */
    private List<Integer> activity_id_list = new ArrayList<>();
    boolean isVisible = false;
    private boolean isInit = false;
    /**
     * Gate checked by getData; setRefresh(false) suppresses the next visibility or search reload,
     * and every search response sets it back to true.
     */
    private boolean refresh = true;
    private int activityId;

    int getActivityId() {
        return activityId;
    }

    public CommodityFragment() {

    }

    CommodityFragment(int activityId) {
        this.activityId = activityId;
        activity_id_list.add(activityId);
    }

    @Override
    protected void init() {
        PublicUtils.setCorlor(Objects.requireNonNull(getActivity()), getResources().getColor(R.color.white));
        // Set before getData so the first load can pass the gate; setUserVisibleHint calls
        // arriving before init only reset page.
        isInit = true;
        settingRecyclerView();
        page = 1;
        getData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // Becoming hidden also resets page to 1, but getData then loads nothing because isVisible
        // is false.
        page = 1;
        getData();
    }

    private void getData() {
        if (isInit && isVisible && refresh) {
            if (goods_attr_value_list != null) {
                // refresh() stores the caller's list reference, so this clear() empties the
                // caller's list too.
                goods_attr_value_list.clear();
            }
            price = "";
            sort = "";
            searchSpuGoods();
        }
    }

    void setSearchString(String searchString) {
        this.searchString = searchString;
        page = 1;
        getData();
        // refreshLayout is null until the views are bound; load-more is re-enabled because a short
        // earlier page may have turned it off.
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadmore(true);
        }
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void refresh(String sort, String price, List<List<Integer>> goods_attr_value_list) {
        L.e("goods_attr_value_list-------------" + goods_attr_value_list.toString());
        this.goods_attr_value_list = goods_attr_value_list;
        this.price = price;
        this.sort = sort;
        page = 1;
        // Unlike getData, this searches at once, without checking isInit, isVisible or refresh.
        searchSpuGoods();
    }

    private void settingRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TireAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        //支持下拉刷新和上拉加载
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                searchSpuGoods();
                // Re-enabled because the previous list may have ended with a short page that
                // switched load-more off.
                refreshLayout.setEnableLoadmore(true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Raised before the request; a failed answer lowers it again so the next load-more
                // retries the same page.
                page++;
                searchSpuGoods();
            }
        });
    }

    private void searchSpuGoods() {
        // Brand and shop type are read from shared preferences on every request, so changes apply
        // to the next load.
        int brand = SharedPreferencesUtil.getBrand(getContext());
        int shop_type = SharedPreferencesUtil.getShopType(getContext());
        SearchSpuGoodsRequestBean bean = new SearchSpuGoodsRequestBean();
        bean.setActivity_id_list(activity_id_list);
        // The attribute filter is set only when it has entries; otherwise that field of the
        // request is left unset.
        if (goods_attr_value_list != null && goods_attr_value_list.size() > 0) {
            bean.setGoods_attr_value_list(goods_attr_value_list);
        }
        bean.setKeyword(searchString);
        bean.setPrice(price);
        bean.setSort(sort);
        bean.setShop_type(shop_type);
        bean.setPage_no(page);
        // Matches the check at the end that turns load-more off: with 23 results, pages 1 and 2
        // return 10 each, page 3 returns 3, and 3 < 10 disables load-more.
        bean.setPage_size(10);
        bean.setBrand(brand);
        new RetrofitUtil(getFragmentManager()).searchSpuGoods(bean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                // Page 1 came from init, a reload or pull-to-refresh, so the refresh spinner is
                // stopped; any other page came from load-more.
                if (page == 1) {
                    if (refreshLayout != null) {
                        refreshLayout.finishRefreshing();
                    }
                } else {
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadmore();
                    }
                }
                refresh = true;
                // The pager may have destroyed this page's view before the answer came.
                if (rvList == null) return;
                SearchSpuGoodsResultBean resultBean = (SearchSpuGoodsResultBean) object;
                // The empty state shows only for page 1. A failed later page keeps the rows
                // already shown, and the next load-more asks for that page again. An answer
                // without data (a refused request) counts as failed.
                if (resultBean == null || resultBean.getData() == null) {
                    if (rlEmpty != null && page == 1 && rvList != null) {
                        rlEmpty.setVisibility(View.VISIBLE);
                        rvList.setVisibility(View.GONE);
                    }
                    if (page > 1) page--;
                    return;
                }
                List<SearchSpuGoodsResultBean.DataBeanX.DataBean> beans = resultBean.getData().getData();
                // A missing inner list is handled the same way as a missing data object.
                if (beans == null) {
                    if (rlEmpty != null && page == 1 && rvList != null) {
                        rlEmpty.setVisibility(View.VISIBLE);
                        rvList.setVisibility(View.GONE);
                    }
                    if (page > 1) page--;
                    return;
                }
                // Shown again in case an earlier empty page-1 answer had hidden the list.
                rvList.setVisibility(View.VISIBLE);
                if (page == 1) {
                    if (beans.size() == 0) {
                        // An empty first page shows the empty view while the list stays visible
                        // with no rows.
                        rlEmpty.setVisibility(View.VISIBLE);
                    } else {
                        rlEmpty.setVisibility(View.GONE);
                    }
                    // setmDatas replaces the rows for page 1; addmDatas appends later pages after
                    // the rows already shown.
                    adapter.setmDatas(beans);
                } else {
                    adapter.addmDatas(beans);
                }
                if (beans.size() < 10 && refreshLayout != null) {
                    refreshLayout.setEnableLoadmore(false);
                }
            }
        });
    }

    @Override
    protected int getContentResid() {
        return R.layout.fragment_order;
    }

    @Override
    public void onItemClick(int position, Object data) {
        List<SearchSpuGoodsResultBean.DataBeanX.DataBean> datas = adapter.getmDatas();
        if (datas != null) {
            // position indexes the adapter's own data list, which is in the same order as the rows
            // on screen.
            int goods_id = datas.get(position).getGoods_id();
            // The detail screen receives isShow set to 1 and the goods id under
            // StatusUtil.GOODSID.
            startActivity(new Intent(getActivity(), CommodityInfoTwoActivity.class)
                    .putExtra("isShow", 1)
                    .putExtra(StatusUtil.GOODSID, goods_id));
        }
    }
}
