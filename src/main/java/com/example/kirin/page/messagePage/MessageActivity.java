/*
 * Shows the user's notices as a paged list, ten per request, with pull-to-refresh and load-more.
 * init sets the title bar, requests page 1, and then sets up the list and the refresh listeners.
 * Every request goes through listNotice, whose callback stops the spinner and then either fills
 * the adapter or shows the empty view. The page field is shared by the callback and the listeners:
 * refresh resets it to 1, load-more increments it before asking, and a later page that comes back
 * empty steps it back.
 */
package com.example.kirin.page.messagePage;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.ListNoticeResultBean;
import com.example.kirin.util.RetrofitUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

public class MessageActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * Created in settingRecyclerView. Page 1 results replace its items and later pages are
     * appended.
     */
    private MessageAdapter adapter;
    /**
     * One-based page number sent with every request. It never drops below 1, because the callback
     * only decrements it when it is above 1.
     */
    private int page = 1;

    @Override
    protected void init() {
        super.init();
        titleSetting();
        getdata();
        settingRecyclerView();
    }

    private void titleSetting() {
        setTitle("消息");
        // onClick finishes the activity whatever view was clicked, and this is the only click
        // listener the activity registers.
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
    }

    private void getdata() {

        listNotice();
    }

    /***
     * 列表查询消息
     */
    private void listNotice() {

        // Asks for page `page` with a page size of 10, the same 10 used in the short-page check
        // further down.
        new RetrofitUtil(getSupportFragmentManager()).listNotice(page, 10, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                // The page number shows which gesture started this request, so the matching
                // spinner is stopped before the result is examined, even when the result turns out
                // to be empty.
                if (page == 1) {
                    if (refreshLayout != null) {
                        refreshLayout.finishRefreshing();
                    }
                } else {
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadmore();
                    }
                }
                ListNoticeResultBean bean = (ListNoticeResultBean) (object);
                // A missing response, data wrapper or list all end the same way. On page 1 the
                // empty view replaces the list, and on later pages the items already shown stay
                // and the page is asked for again by the next load-more.
                if (bean == null) {
                    if (rlEmpty != null && page == 1) {
                        if (rvList != null) {
                            rlEmpty.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.GONE);
                        }
                    }
                    if (page > 1) page--;
                    return;
                }
                ListNoticeResultBean.DataBeanX dataBeanX = bean.getData();
                if (dataBeanX == null) {
                    if (rlEmpty != null && page == 1) {
                        if (rvList != null) {
                            rlEmpty.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.GONE);
                        }
                    }
                    if (page > 1) page--;
                    return;
                }
                List<ListNoticeResultBean.DataBeanX.DataBean> data = dataBeanX.getData();
                if (data == null) {
                    if (rlEmpty != null && page == 1) {
                        if (rvList != null) {
                            rlEmpty.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.GONE);
                        }
                    }
                    if (page > 1) page--;
                    return;
                }
                // Any non-null list, even an empty one, makes the list view visible again. On page
                // 1 an empty list also shows the empty view, so both can be visible.
                rvList.setVisibility(View.VISIBLE);
                if (page == 1) {
                    if (data.size() == 0)
                        rlEmpty.setVisibility(View.VISIBLE);
                    else
                        rlEmpty.setVisibility(View.GONE);
                    adapter.setmDatas(data);
                } else {
                    adapter.addmDatas(data);
                }
                // Fewer than 10 items means there is no further page, so load-more is turned off.
                // For example, page 3 returning 7 items appends those 7 and stops further loading.
                // Only onRefresh turns it back on.
                if (data.size() < 10) {
                    refreshLayout.setEnableLoadmore(false);
                }
            }
        });
    }

    private void settingRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(manager);
        adapter = new MessageAdapter();
        rvList.setAdapter(adapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Starting over from page 1 replaces the adapter's items and re-enables load-more
                // in case a short page had disabled it.
                page = 1;
                listNotice();
                refreshLayout.setEnableLoadmore(true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Advanced before the request, so the callback sees page > 1 and appends rather
                // than replaces.
                page++;
                listNotice();
            }
        });

    }

    @Override
    protected int getContentResid() {
        return R.layout.activity_message;
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields rvList, refreshLayout and rlEmpty to views in this activity's
        // layout.
        ButterKnife.bind(this);
    }
}
