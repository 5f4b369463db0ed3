/*
 * Shows one tab of verification sales, search type 0 or 1, as a paged list. `init` reads the type,
 * sets up the list and loads page 1. `getData`, also called by the activity on restart, always
 * starts again at page 1. Load-more asks for the next page through `listVerifySales` directly. The
 * response callback replaces or appends rows and turns load-more off after a short page, and a
 * tapped row opens the protection detail screen by bar code.
 */
package com.example.kirin.page.qlProtectPage.verificationPage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.example.kirin.R;
import com.example.kirin.base.BaseFragment;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.InstanceResultBean;
import com.example.kirin.bean.QLBRequestBean;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.page.qlProtectPage.detailPage.QLProtectDetailActivity;
import com.example.kirin.util.RetrofitUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VerificationFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener{
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    /**
     * Also gets the search type and the host activity, which it needs for its labels and phone
     * calls.
     */
    private VerificationgAdapter adapter;
    /**
     * 1-based page for the next request. `getData` resets it, and load-more adds one to it.
     */
    private int page = 1;
    /**
     * 0 or 1 as the activity passes it. It is sent with every request and decides how the adapter
     * lays out its rows.
     */
    private int search_type;

    public VerificationFragment() {
    }

    /**
     * Keeps the type in the arguments, so a fragment the system recreates through the no-arg
     * constructor still finds it in `init`.
     */
    public VerificationFragment(int search_type) {
        Bundle args = new Bundle();
        args.putInt("search_type", search_type);
        setArguments(args);
    }

    @Override
    protected int getContentResid() {
        return R.layout.fragment_ql_protect;
    }

    @Override
    protected void init() {
        // Read back from the arguments, which survive the system recreating the fragment.
        if (getArguments() != null) {
            search_type = getArguments().getInt("search_type");
        }
        settingRecyclerView();
        getData();
    }

    /**
     * Package-private so that the activity's onRestart can reload it. It starts again from page 1;
     * load-more requests the next page itself.
     */
    void getData() {
        page = 1;
        listVerifySales();
    }

    private void listVerifySales() {
        // The page this request asks for: the response is judged by it, even if a refresh has
        // reset the field meanwhile.
        final int page = this.page;
        QLBRequestBean bean = new QLBRequestBean();
        bean.setPage_no(page);
        bean.setSearch_type(search_type);

        new RetrofitUtil().listVerifySales(bean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                // The request's page decides whether refresh or load-more is finished.
                if (page == 1) {
                    if (refreshLayout != null)
                        refreshLayout.finishRefreshing();
                } else {
                    if (refreshLayout != null)
                        refreshLayout.finishLoadmore();
                }
                InstanceResultBean bean=(InstanceResultBean)o;
                // A missing response shows the empty view only for page 1, and keeps the rows
                // already loaded on later pages.
                if (bean == null) {
                    if (rlEmpty != null && page == 1) {
                        if (rvList != null) {
                            rlEmpty.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.GONE);
                        }
                    }
                    return;
                }
                List<InstanceResultBean.DataBean> datas=bean.getData();
                if (datas == null) {
                    if (rlEmpty != null && page == 1) {
                        if (rvList != null) {
                            rlEmpty.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.GONE);
                        }
                    }
                    return;
                }
                // A non-null data list shows the list again in case an earlier empty response hid
                // it.
                if (rvList != null) {
                    rvList.setVisibility(View.VISIBLE);
                }
                if (page == 1) {
                    if (datas.size() == 0) {
                        if (rlEmpty != null)
                            rlEmpty.setVisibility(View.VISIBLE);
                    } else {
                        if (rlEmpty != null)
                            rlEmpty.setVisibility(View.GONE);
                    }
                    // Page 1 replaces the rows, and later pages are appended to them.
                    adapter.setmDatas(datas);
                } else {
                    adapter.addmDatas(datas);
                }
                // Fewer than 10 rows counts as the last page. For example, 4 rows turn load-more
                // off until the next refresh turns it on.
                if (datas.size() < 10) {
                    if (refreshLayout != null)
                        refreshLayout.setEnableLoadmore(false);
                }
            }
        });
    }
    private void settingRecyclerView() {
        SimpleItemAnimator animator = (SimpleItemAnimator) rvList.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new VerificationgAdapter();
        adapter.setSearch_type(search_type);
        // The adapter needs the activity to start phone calls from rows.
        adapter.setActivity(getActivity());
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(this);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter(){
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                page = 1;
                getData();
                // Load-more is switched back on because a short page may have turned it off. The
                // event lets `VerificationActivity` fetch its tab counts again.
                refreshLayout.setEnableLoadmore(true);

                MessageEvent event = new MessageEvent();
                event.setString("NumberChange");
                EventBus.getDefault().post(event);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Calls `listVerifySales` and not `getData`, because `getData` would reset the
                // page to 1.
                page ++;
                listVerifySales();
            }
        });
    }

    @Override
    public void onItemClick(int position, Object o) {
        List<InstanceResultBean.DataBean> lists = adapter.getmDatas();
        if (lists==null){
            return;
        }
        // Taps outside the loaded rows are ignored.
        if (position<lists.size())
            startActivity(new Intent(getActivity(), QLProtectDetailActivity.class).putExtra("bar_code",lists.get(position).getBar_code()));
    }
}
