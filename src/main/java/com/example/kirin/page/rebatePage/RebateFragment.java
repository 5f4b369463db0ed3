/*
 * Loads one paged bill list, ten rows a page, into a RebateAdapter inside a
 * TwinklingRefreshLayout. Pull-to-refresh resets to page 1 and load-more advances the page; both
 * end in getData, which builds the request from the current filters and page and chooses the
 * month-bill call for type -3 or the integral bill call otherwise. The callback reads the shared
 * page field to decide whether to finish a refresh or a load-more and whether to replace or append
 * rows. A host sets filters through refresh, which reloads only after init has run and
 * setRefresh(true) was called.
 */
package com.example.kirin.page.rebatePage;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseFragment;
import com.example.kirin.bean.IntegralBillInfoRequestBean;
import com.example.kirin.bean.IntegralBillInfoResultBean;
import com.example.kirin.util.RetrofitUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

/**
 * 返利/积分账单（type -2）或月结/季度补差（type -3），可按时间和账单类型筛选，每页10条。
 */
public class RebateFragment extends BaseFragment {

    private RecyclerView rvList;
    private RelativeLayout rlEmpty;
    private TwinklingRefreshLayout refreshLayout;
    private RebateAdapter adapter;

    boolean isVisible = false;
    int integral_type;
    int type;
    /**
     * 共用标签列表里本页的 code；另一页筛选后清零
     */
    int SelectType;

    private boolean isInit = false;
    private boolean isRefresh = false;
    private int page = 1;
    private String start_time = "";
    private String end_time = "";
    private List<Integer> bill_type;

    /**
     * The no-argument constructor leaves type and integral_type at 0, so getData uses the integral
     * bill call.
     */
    public RebateFragment() {
    }

    public RebateFragment(int type, int integral_type) {
        this.type = type;
        this.integral_type = integral_type;
    }

    @Override
    protected int getContentResid() {
        return R.layout.fragment_integral;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
    }

    public void setSelectType(int selectType) {
        SelectType = selectType;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    /**
     * 筛选后从第一页重新加载；"" 表示未选时间
     */
    public void refresh(String start_time, String end_time, List<Integer> bill_type) {
        // The filters are stored even when no reload happens, so the next getData from init or a
        // pull uses them.
        this.start_time = start_time;
        this.end_time = end_time;
        this.bill_type = bill_type;
        // Before init the views and adapter are still null, so reloading waits for isInit;
        // load-more is re-enabled because a short earlier page may have turned it off.
        if (isRefresh && isInit) {
            page = 1;
            refreshLayout.setEnableLoadmore(true);
            getData();
        }
    }

    @Override
    protected void fbv(View view) {
        rvList = view.findViewById(R.id.rv_list);
        rlEmpty = view.findViewById(R.id.rl_empty);
        refreshLayout = view.findViewById(R.id.refreshLayout);
    }

    @Override
    protected void init() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RebateAdapter();
        adapter.setType(type);
        rvList.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                getData();
                // Re-enabled after a reset because a short last page turns load-more off.
                refreshLayout.setEnableLoadmore(true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // page is raised before the request so the callback sees a page above 1 and
                // appends.
                page++;
                getData();
            }
        });
        // Set before the first load so refresh calls from now on can reload.
        isInit = true;
        getData();
    }

    private void getData() {
        IntegralBillInfoRequestBean requestBean = new IntegralBillInfoRequestBean();
        requestBean.setIntegral_type(integral_type);
        requestBean.setStart_time(start_time);
        requestBean.setEnd_time(end_time);
        requestBean.setBill_type(bill_type);
        requestBean.setPage_no(page);
        requestBean.setPage_size(10);
        RetrofitUtil.onListener listener = new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                if (refreshLayout == null) {
                    return;
                }
                // Must match the gesture that started the load: page 1 closes the refresh header,
                // later pages close the load-more footer.
                if (page == 1) {
                    refreshLayout.finishRefreshing();
                } else {
                    refreshLayout.finishLoadmore();
                }
                IntegralBillInfoResultBean bean = (IntegralBillInfoResultBean) object;
                List<IntegralBillInfoResultBean.DataBean> data = bean == null ? null : bean.getData();
                // A null result on page 1 shows the empty view; on later pages the list keeps the
                // rows it already has.
                if (data == null) {
                    if (page == 1) {
                        rlEmpty.setVisibility(View.VISIBLE);
                        rvList.setVisibility(View.GONE);
                    }
                    return;
                }
                rvList.setVisibility(View.VISIBLE);
                if (page == 1) {
                    // An empty first page clears the adapter and shows the empty view over a
                    // visible but empty list.
                    rlEmpty.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
                    adapter.setmDatas(data);
                } else {
                    adapter.addmDatas(data);
                }
                // A page shorter than ten rows is taken as the last: for example 7 rows on page 3
                // turns load-more off until the next reset.
                if (data.size() < 10) {
                    refreshLayout.setEnableLoadmore(false);
                }
            }
        };
        if (type == -3) {
            new RetrofitUtil(getFragmentManager()).listMonthBillInfo(requestBean, listener);
        } else {
            new RetrofitUtil(getFragmentManager()).listIntegralBillInfo2(requestBean, listener);
        }
    }
}
