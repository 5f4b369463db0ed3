/*
 * Shows a paged list of monthly shop fund records using RebateAdapter set to type -3, and opens a
 * FundDialog for a tapped row. Refresh resets page to 1, load-more increments it, and both call
 * listMonthShopFund through getData. The request's callback stops the spinner and either replaces
 * or appends rows. It also rolls page back when a later page fails. A page with fewer than ten
 * rows turns load-more off until the next refresh.
 */
package com.example.kirin.page.fundPage;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.example.kirin.R;
import com.example.kirin.base.BaseFragment;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.BaseRequestBean;
import com.example.kirin.bean.IntegralBillInfoResultBean;
import com.example.kirin.dialog.FundDialog;
import com.example.kirin.page.rebatePage.RebateAdapter;
import com.example.kirin.util.RetrofitUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

public class FundFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    private RebateAdapter adapter;
    /**
     * 1-based page number that the request, the rollback on failure and the replace-or-append
     * choice all share.
     */
    private int page = 1;

    @Override
    protected int getContentResid() {
        return R.layout.fragment_order;
    }

    @Override
    protected void init() {
        settingRecyclerView();
        getData();
    }

    private void settingRecyclerView() {
        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RebateAdapter();
        adapter.setType(-3);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                getData();
                // Re-enabled because a previous short page may have switched load-more off.
                refreshLayout.setEnableLoadmore(true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Incremented before the request. If that page fails, the callback lowers page
                // again so the same page is retried.
                page++;
                getData();
            }
        });
    }

    private void getData() {
        listMonthShopFund();
    }

    private void listMonthShopFund() {
        BaseRequestBean bean = new BaseRequestBean();
        // Only the page number is sent, yet the callback treats fewer than 10 rows as the last
        // page.
        bean.setPage_no(page);

        new RetrofitUtil().listMonthShopFund(bean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                // The views may already be unbound when the response arrives, so they are
                // null-checked; a failed later page is asked for again by the next load-more.
                if (page == 1) {
                    if (refreshLayout != null)
                        refreshLayout.finishRefreshing();
                } else {
                    if (refreshLayout != null)
                        refreshLayout.finishLoadmore();
                }

                IntegralBillInfoResultBean bean = (IntegralBillInfoResultBean) object;

                if (bean == null) {
                    if (rlEmpty != null && page == 1 && rvList != null) {
                        rlEmpty.setVisibility(View.VISIBLE);
                        rvList.setVisibility(View.GONE);
                    }
                    // Example: a failed page 4 puts page back to 3, so the next load-more asks for
                    // page 4 again.
                    if (page > 1) page--;
                    return;
                }
                List<IntegralBillInfoResultBean.DataBean> lists = bean.getData();
                if (lists == null) {
                    if (rlEmpty != null && page == 1 && rvList != null) {
                        rlEmpty.setVisibility(View.VISIBLE);
                        rvList.setVisibility(View.GONE);
                    }
                    if (page > 1) page--;
                    return;
                }
                // Every row's busi_type_code is overwritten with -1 before it reaches the adapter,
                // whatever the server sent.
                for (IntegralBillInfoResultBean.DataBean row : lists) {
                    row.setBusi_type_code(-1);
                }
                // The rows are marked before this check, but nothing is shown if the views are
                // already unbound.
                if (rvList == null)
                    return;
                rvList.setVisibility(View.VISIBLE);
                // Page 1 replaces the adapter's rows and shows the empty view when there are none.
                // Later pages append.
                if (page == 1) {
                    if (lists.size() == 0) {
                        rlEmpty.setVisibility(View.VISIBLE);
                    } else {
                        rlEmpty.setVisibility(View.GONE);
                    }
                    adapter.setmDatas(lists);
                } else {
                    adapter.addmDatas(lists);
                }

                // Fewer than 10 rows is taken as the last page. For example, 4 rows turn load-more
                // off.
                if (lists.size() < 10)
                    refreshLayout.setEnableLoadmore(false);
            }
        });
    }

    @Override
    public void onItemClick(int position, Object data) {
        List<IntegralBillInfoResultBean.DataBean> datas = adapter.getmDatas();
        if (datas == null)
            return;

        // Ignores positions outside the current rows.
        if (position > -1 && position < datas.size()) {
            getFundDialog(datas.get(position));
        }
    }

    private void getFundDialog(IntegralBillInfoResultBean.DataBean data) {
        // The dialog receives the tapped row's bean as shown, including its busi_type_code of -1.
        new FundDialog().getDialog(getFragmentManager(), data);
    }


}
