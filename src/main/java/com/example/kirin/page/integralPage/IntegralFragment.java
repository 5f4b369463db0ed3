/*
 * Loads the points bill list one page at a time into a RecyclerView, with an empty view and a
 * TwinklingRefreshLayout for load-more. init reads integral_type, builds the list, then asks for
 * page 1, and each load-more asks for the next page. The shared page field decides what is sent
 * and how the response is applied: page 1 replaces the adapter rows and later pages append to
 * them. A short page turns load-more off, and only onRefresh turns it back on.
 */
package com.example.kirin.page.integralPage;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.example.kirin.R;
import com.example.kirin.base.BaseFragment;
import com.example.kirin.bean.IntegralBillInfoResultBean;
import com.example.kirin.util.PublicUtils;
import com.example.kirin.util.RetrofitUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegralFragment extends BaseFragment {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    private IntegralAdapter adapter;

    /**
     * Sent as page_no and starts at 1; onRefresh sets it back to 1 and onLoadMore raises it by
     * one.
     */
    private int page = 1;

    private int integralType;

    public IntegralFragment() {
    }

    /**
     * integralType is sent as integral_type. It is kept in the arguments, so a fragment the system
     * re-creates through the no-arg constructor reads it back in init.
     */
    public IntegralFragment(int integralType) {
        super();
        Bundle args = new Bundle();
        args.putInt("integral_type", integralType);
        setArguments(args);
    }

    @Override
    protected int getContentResid() {
        return R.layout.fragment_integral;
    }

    @Override
    protected void init() {
        // With no arguments integralType stays 0, and getInt also gives 0 when the key is absent.
        if (getArguments() != null) integralType = getArguments().getInt("integral_type");
        PublicUtils.setCorlor(getActivity(),getResources().getColor(R.color.white));
        // The adapter is created before the request because the response handler calls setmDatas
        // or addmDatas on it.
        settingRecyclerView();
        getdata();
    }

    private void getdata() {
        listIntegralBillInfo();
    }

    //列表查询积分账单信息
    private void listIntegralBillInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("integral_type", String.valueOf(integralType));
        map.put("page_no", String.valueOf(page));
        new RetrofitUtil().listIntegralBillInfo(map, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object result) {

                // page shows which load is pending. The first load and a refresh use page 1 and
                // end the refresh state; a load-more uses a higher page and ends the load-more
                // state. This runs before the null checks, so a failed response still stops the
                // spinner.
                if (page == 1) {
                    if (refreshLayout != null) {
                        refreshLayout.finishRefreshing();
                    }
                } else {
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadmore();
                    }
                }

                IntegralBillInfoResultBean resultBean = (IntegralBillInfoResultBean) result;
                // Views can be null here, so each one is checked before use. A null result shows
                // the empty view only on page 1. On later pages the rows already shown stay as
                // they are, and the page goes back so the next load-more asks for it again.
                if (resultBean == null) {
                    if (rlEmpty == null) {
                        return;
                    }
                    if (page == 1) {
                        if (rvList == null) {
                            return;
                        }
                        rlEmpty.setVisibility(View.VISIBLE);
                        rvList.setVisibility(View.GONE);
                    }
                    if (page > 1) page--;
                    return;
                }
                List<IntegralBillInfoResultBean.DataBean> data = resultBean.getData();
                if (data == null) {
                    if (rlEmpty == null) {
                        return;
                    }
                    if (page == 1) {
                        if (rvList == null) {
                            return;
                        }
                        rlEmpty.setVisibility(View.VISIBLE);
                        rvList.setVisibility(View.GONE);
                    }
                    if (page > 1) page--;
                    return;
                }
                // From here on all three views are needed, and if any is gone the rows are left
                // untouched.
                if (rvList == null || rlEmpty == null || refreshLayout == null) {
                    return;
                }
                // An empty page 1 shows the empty view while the list stays visible.
                rvList.setVisibility(View.VISIBLE);
                if (page == 1) {
                    if (data.size() == 0) {
                        rlEmpty.setVisibility(View.VISIBLE);
                    } else {
                        rlEmpty.setVisibility(View.GONE);
                    }
                    adapter.setmDatas(data);
                } else {
                    adapter.addmDatas(data);
                }
                // A page is taken to hold 10 rows, so fewer rows means it is the last one.
                // Example: 25 rows load as 10, 10 and 5, and the third page has 5 < 10, so
                // load-more is turned off. An empty page 1 turns it off too.
                if (data.size() < 10) {
                    refreshLayout.setEnableLoadmore(false);
                }
            }
        });
    }


    /**
     * Change animations are off so rows updated in place do not flash. Pull-to-refresh is disabled
     * and load-more is enabled. onRefresh enables load-more again after a short page has turned it
     * off.
     */
    private void settingRecyclerView() {
        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new IntegralAdapter();
        rvList.setAdapter(adapter);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                getdata();
                refreshLayout.setEnableLoadmore(true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // page is incremented before the request, so the response is handled as that new
                // page; a failed response takes it back.
                page++;
                getdata();
            }
        });
    }

}
