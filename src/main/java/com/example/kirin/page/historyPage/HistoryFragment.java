/*
 * Shows a paged list of history batches for one quary_type, loading ten per page from historyQuery
 * into a HistoryAdapter. A fetch happens only when the fragment is both initialised and visible.
 * setUserVisibleHint and init each try to fetch, so whichever of them runs second is the one that
 * loads. The page field is shared by pull-to-refresh, load-more and the response callback: refresh
 * resets it to 1, load-more raises it first, and the callback reads it to choose between replacing
 * rows and appending them. refresh(type_model) lets the host activity set a filter that every
 * later request carries.
 */
package com.example.kirin.page.historyPage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.kirin.R;
import com.example.kirin.base.BaseFragment;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.HistoryQueryRequestBean;
import com.example.kirin.bean.HistoryQueryResultBean;
import com.example.kirin.page.scanPage.inStorePage.InStoreActivity;
import com.example.kirin.page.scanPage.outStorePage.OutOrderDetailActivity;
import com.example.kirin.util.L;
import com.example.kirin.util.RetrofitUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

/**
 * 历史轮胎信息
 */

@SuppressLint("ValidFragment")
public class HistoryFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * Sent as quary_type with every request. It is kept in the arguments, so a fragment the system
     * re-creates through the no-argument constructor reads it back in init.
     */
    private int type;

    /**
     * One-based page number of the most recent request; page 1 means replace the list, anything
     * higher means append.
     */
    private int page = 1;
    private HistoryAdapter adapter;
    public boolean isVisible = false;
    public boolean isInit = false;

    /**
     * Null until refresh is first called; it is then sent in every request as set.
     */
    private String type_model;

    @SuppressLint("ValidFragment")
    public HistoryFragment(int type) {
        Bundle args = new Bundle();
        args.putInt("quary_type", type);
        setArguments(args);
    }

    public HistoryFragment() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
        // Any visibility change, including being hidden, resets paging to 1. getdata then fetches
        // only if the fragment is now visible and already initialised.
        page = 1;
        getdata();
    }

    @Override
    protected void init() {
        if (getArguments() != null) type = getArguments().getInt("quary_type");
        // The flag is set before settingRecyclerView and getdata, so this call can fetch when the
        // fragment is already visible.
        isInit = true;
        settingRecyclerView();
        getdata();
    }

    @Override
    protected int getContentResid() {
        return R.layout.fragment_history;
    }

    public void refresh(String type_model) {
        this.type_model = type_model;
        page = 1;
        getdata();
        if (refreshLayout != null) {
            // Load-more is turned back on because an earlier short page may have switched it off.
            refreshLayout.setEnableLoadmore(true);
        }
    }

    private void getdata() {
        if (!isVisible || !isInit) {
            return;
        }
        HistoryQueryRequestBean requestBean = new HistoryQueryRequestBean();
        // The limit of 10 matches the "fewer than 10 means last page" check in the callback.
        requestBean.setLimit(10);
        requestBean.setPage(page);
        requestBean.setQuary_type(type);
        requestBean.setType_model(type_model);
        L.e("requestBean---------" + requestBean.toString());
        new RetrofitUtil(getFragmentManager()).historyQuery(requestBean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {

                // Stops whichever indicator started this request, decided by the page number sent.
                if (page == 1) {
                    if (refreshLayout != null) {
                        refreshLayout.finishRefreshing();
                    }
                } else {

                    if (refreshLayout != null) {
                        refreshLayout.finishLoadmore();
                    }
                }

                HistoryQueryResultBean bean = (HistoryQueryResultBean) o;
                if (bean == null) {
                    // Only a failed first page shows the empty view. A failed later page keeps the
                    // rows already shown and steps page back, so the next load-more asks for it
                    // again.
                    if (rlEmpty != null && page == 1 && rvList != null) {
                        rlEmpty.setVisibility(View.VISIBLE);
                        rvList.setVisibility(View.GONE);
                    }
                    if (page > 1) {
                        page--;
                    }
                    return;
                }
                List<HistoryQueryResultBean.DataBean> data = bean.getData();
                // Missing data is handled exactly like a missing reply.
                if (data == null) {
                    if (rlEmpty != null && page == 1 && rvList != null) {
                        rlEmpty.setVisibility(View.VISIBLE);
                        rvList.setVisibility(View.GONE);
                    }
                    if (page > 1) {
                        page--;
                    }
                    return;
                }
                rvList.setVisibility(View.VISIBLE);
                if (page == 1) {
                    // An empty first page shows the empty view and loads the empty list, so no old
                    // rows remain on screen.
                    if (data.size() == 0) {
                        rlEmpty.setVisibility(View.VISIBLE);
                    } else {
                        rlEmpty.setVisibility(View.GONE);
                    }
                    adapter.setmDatas(data);
                } else {
                    adapter.addmDatas(data);
                }

                // A short page marks the end of the list. For example, 7 rows on page 2 disables
                // load-more until the next refresh. A last page of exactly 10 rows costs one more
                // request, which then returns fewer.
                if (data.size() < 10) {
                    refreshLayout.setEnableLoadmore(false);
                }
            }
        });
    }

    private void settingRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(manager);
        adapter = new HistoryAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and re-enables load-more in case the previous list
                // ended early.
                page = 1;
                getdata();
                refreshLayout.setEnableLoadmore(true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // page is advanced before the request, and the callback reads it to tell load-more
                // from refresh (and steps it back when the page fails).
                page = page + 1;
                getdata();
            }
        });

    }

    @Override
    public void onItemClick(int position, Object o) {
        // The position indexes the adapter's current list, which is the first page plus every page
        // appended after it.
        List<HistoryQueryResultBean.DataBean> mDatas = adapter.getmDatas();
        // scan_type values other than 3 and 4 open nothing.
        int scan_type = mDatas.get(position).getScan_type();
        //scan_type 扫码类型 3:入库，4:出库
        if (scan_type == 3) {
            startActivity(new Intent(getActivity(), InStoreActivity.class)
                    .putExtra("form", "HistoryFragment")
                    .putExtra("batch_no", mDatas.get(position).getBatch_no()));
        } else if (scan_type == 4) {
            startActivity(new Intent(getActivity(), OutOrderDetailActivity.class)
                    .putExtra("batch_no", mDatas.get(position).getBatch_no()));
        }
    }
}
