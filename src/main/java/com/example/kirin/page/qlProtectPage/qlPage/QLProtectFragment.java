/*
 * Shows a paged list of instance documents for one search type and search key, and opens a detail
 * screen when a row is tapped. A request runs only once the fragment is both initialised and
 * visible to the user. Each visibility change, `setRefresh` and pull-to-refresh start again from
 * page 1, and load-more asks for the next page. The response callback replaces or appends adapter
 * data, depending on which page the request asked for. It also switches the empty view and turns
 * load-more off when a page comes back short.
 */
package com.example.kirin.page.qlProtectPage.qlPage;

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
import com.example.kirin.page.scanPage.outStorePage.OutOrderDetailActivity;
import com.example.kirin.util.RetrofitUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QLProtectFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener{
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    private QLProtectAdapter adapter;
    /**
     * 1-based number of the page the next request asks for. Visibility changes, `setRefresh` and
     * the refresh listener reset it to 1, and `onLoadMore` adds one to it.
     */
    private int page = 1;

    /**
     * Search key sent with every request, empty by default. Only `setRefresh` replaces it.
     */
    private String search_str = "";

    public QLProtectFragment() {
    }
    /**
     * Kept in the arguments, so a fragment the system recreates through the no-arg constructor
     * reads it back in init. It is also passed to the adapter and decides which detail screen a
     * click opens.
     */
    private int search_type;
    public QLProtectFragment(int search_type) {
        Bundle args = new Bundle();
        args.putInt("search_type", search_type);
        setArguments(args);
    }

    @Override
    protected int getContentResid() {
        return R.layout.fragment_ql_protect;
    }

    /**
     * Both flags must be true before `getData` sends a request. `setUserVisibleHint` can run
     * before `init` has bound the views, and the `isInit` check makes those early calls do
     * nothing.
     */
    public boolean isVisible = false;
    public boolean isInit = false;
    @Override
    protected void init() {
        // Set before the first `getData`, so a fragment that was already marked visible loads
        // straight away.
        isInit = true;
        if (getArguments() != null) {
            search_type = getArguments().getInt("search_type");
        }
        settingRecyclerView();
        getData();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        page = 1;
        getData();
    }

    /**
     * Stores the new key even when no request is sent now, so the next visible load uses it.
     * Load-more is switched back on because an earlier short page may have turned it off.
     */
    public void setRefresh(String search_str){
        this.search_str = search_str;
        page = 1;
        getData();
        if (refreshLayout!=null){
            refreshLayout.setEnableLoadmore(true);
        }
    }

    private void getData() {
        if (isVisible && isInit) {
            listInstanceDoc();
        }
    }

    private void listInstanceDoc() {
        // The page this request asks for: the response is judged by it, even if a refresh or a
        // visibility change has reset the field meanwhile.
        final int page = this.page;
        QLBRequestBean bean = new QLBRequestBean();
        bean.setPage_no(page);
        bean.setSearch_key(search_str);
        bean.setSearch_type(search_type);

        new RetrofitUtil(getFragmentManager()).listInstanceDoc(bean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                // The request's page decides which spinner to stop. Page 1 came from a refresh or
                // a first load; any later page came from load-more.
                if (page == 1) {
                    if (refreshLayout != null)
                        refreshLayout.finishRefreshing();
                } else {
                    if (refreshLayout != null)
                        refreshLayout.finishLoadmore();
                }
                InstanceResultBean bean = (InstanceResultBean) o;
                // A missing response shows the empty view only for page 1. On later pages the rows
                // already loaded stay on screen.
                if (bean == null) {
                    if (rlEmpty != null && page == 1) {
                        if (rvList != null) {
                            rlEmpty.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.GONE);
                        }
                    }
                    return;
                }
                List<InstanceResultBean.DataBean> datas = bean.getData();
                if (datas == null) {
                    if (rlEmpty != null && page == 1) {
                        if (rvList != null) {
                            rlEmpty.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.GONE);
                        }
                    }
                    return;
                }
                // An earlier empty page-1 response may have hidden the list, so any non-null data
                // shows it again.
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
                    // Page 1 replaces the adapter's rows, and every later page is appended to
                    // them.
                    adapter.setmDatas(datas);
                } else {
                    adapter.addmDatas(datas);
                }
                // A page with fewer than 10 rows is taken as the last one. For example, a response
                // with 7 rows turns load-more off until a refresh or `setRefresh` turns it on
                // again.
                if (datas.size() < 10) {
                    if (refreshLayout != null)
                        refreshLayout.setEnableLoadmore(false);
                }
            }
        });
    }

    private void settingRecyclerView() {
        // The cast relies on the list's item animator being a `SimpleItemAnimator`. Turning off
        // change animations makes a changed row redraw without the cross-fade.
        SimpleItemAnimator animator = (SimpleItemAnimator) rvList.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new QLProtectAdapter();
        // `init` has already read `search_type` from the arguments, so the adapter gets the real
        // value here and not the default 0.
        adapter.setSearch_type(search_type);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter(){
                       @Override
                       public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                           // Refresh reloads page 1 and posts "NumberChange" so that
                           // QLProtectActivity reloads its tab counts.
                           page = 1;
                           // Posting "NumberChange" lets the hosting activity reload its tab
                           // counts along with the list.
                           getData();
                           refreshLayout.setEnableLoadmore(true);

                           MessageEvent event = new MessageEvent();
                           event.setString("NumberChange");
                           EventBus.getDefault().post(event);
                       }

                       @Override
                       public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                           // Advances the page first, so the request built in `listInstanceDoc`
                           // asks for the next page.
                           page ++;
                           getData();
                       }

                   }
        );
    }

    @Override
    public void onItemClick(int position, Object o) {
        // `position` indexes the adapter's current list, which holds every page loaded so far.
        List<InstanceResultBean.DataBean> lists = adapter.getmDatas();
        if (lists==null){
            return;
        }
        InstanceResultBean.DataBean model = lists.get(position);
        if (model==null){
            return;
        }
        // 麒麟保跳转逻辑
        if (search_type==1){
            // Search type 1 opens the outbound order detail screen by batch number, and marks
            // which screen it came from.
            startActivity(new Intent(getActivity(), OutOrderDetailActivity.class)
                    .putExtra("form","HistoryFragment").putExtra("batch_no", lists.get(position).getBatch_no()));
            return;
        }


        // Every other search type opens the protection detail screen by bar code.
        startActivity(new Intent(getActivity(), QLProtectDetailActivity.class).putExtra("bar_code",model.getBar_code()));
    }
}
