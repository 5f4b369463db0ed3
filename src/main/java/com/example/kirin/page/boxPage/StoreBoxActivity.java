/*
 * Shows one of two lists, chosen by an int intent extra under StatusUtil.CANREFRESH. With 1, the
 * default, it loads the saved shop's goods once with no pull-to-refresh; with 2 it shows a paged
 * list of order rows for the spu_sn extra, with refresh and load-more. init reads the type and
 * shop id in titleSetting, starts the first request, then sets up the RecyclerView and refresh
 * layout from that type. Both requests fill the shared list, put a blank row at index 0 on the
 * first page and set the summary texts from the response; on page 1, an answer missing any level
 * shows the empty layout. Tapping a row opens this same activity again in mode 2, with that row's
 * spu_snX as spu_sn.
 */
package com.example.kirin.page.boxPage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.ElevenGoodsResultBean;
import com.example.kirin.interfac.setOnClickListener;
import com.example.kirin.ui.StickHeaderDecoration;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * View.OnClickListener serves the tv_address view, while the custom setOnClickListener receives
 * row positions from the adapter.
 */
public class StoreBoxActivity extends BaseActivity implements View.OnClickListener, setOnClickListener {

    @BindView(R.id.tv_box_title)
    TextView tvBoxTitle;
    @BindView(R.id.tv_left_num)
    TextView tvLeftNum;
    @BindView(R.id.tv_left_str)
    TextView tvLeftStr;
    @BindView(R.id.tv_right_num)
    TextView tvRightNum;
    @BindView(R.id.tv_right_str)
    TextView tvRightStr;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    /**
     * Saved shop id, read once in titleSetting; 0 makes both requests return without calling the
     * server.
     */
    private int shopId;
    private StoreBoxAdapter adapter;
    /**
     * 1-based page number for mode 2: a refresh resets it to 1, load-more adds one, and a failed
     * later page steps it back.
     */
    private int page = 1;
    /**
     * Rebuilt from each response before it is handed to the adapter; in mode 2 it holds only the
     * latest page's rows, plus the blank first row on page 1.
     */
    private List<ElevenGoodsResultBean.DataBeanX.ListBean> list = new ArrayList<>();

    // 1：店铺盲盒列表；2：单个盲盒的奖励订单列表
    private int type;

    @Override
    protected int getContentResid() {
        return R.layout.activity_box;
    }

    @Override
    protected void init() {
        super.init();
        // titleSetting must run first, because it sets type, which settingRecyclerView passes to
        // the adapter and uses to switch refresh on or off.
        titleSetting();
        settingRecyclerView();
    }

    private void titleSetting() {
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("返回", 0);

        shopId = SharedPreferencesUtil.getShopId(this);
        // A missing extra falls back to 1; any value other than 1 or 2 sets neither mode's labels
        // and sends no request.
        type = getIntent().getIntExtra(StatusUtil.CANREFRESH,1);
        if (type == 1) {
            tvLeftStr.setText("盲盒条数(条)");
            tvRightStr.setText("补差金额合计(元)");
            getDoubleElevenGoods();
        } else if (type == 2) {
            tvLeftStr.setText("奖励条数(条)");
            tvRightStr.setText("补差金额合计(元)");
            getDoubleElevenOrderList();
        }
    }

    private void settingRecyclerView() {
        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        adapter = new StoreBoxAdapter();
        rvList.setAdapter(adapter);
        rvList.addItemDecoration(new StickHeaderDecoration(rvList));
        adapter.setOnClickListener(this);
        adapter.setType(type);

        // Mode 1 loads only once, so over-scroll, refresh and load-more are all off there; the
        // listener below also acts only in mode 2.
        refreshLayout.setEnableOverScroll(type != 1);
        refreshLayout.setEnableRefresh(type != 1);
        refreshLayout.setEnableLoadmore(type != 1);

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                page = 1;
                // A short page may have switched load-more off, so a refresh turns it back on.
                refreshLayout.setEnableLoadmore(true);
                refreshLayout.setEnableRefresh(true);
                if (type == 2){
                    getDoubleElevenOrderList();
                }
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                page += 1;
                if (type == 2){
                    getDoubleElevenOrderList();
                }
            }
        });
    }

    private void getDoubleElevenGoods() {

        // With no saved shop nothing is requested and the empty layout is not shown either.
        if (shopId == 0) {
            return;
        }

        // Cleared before the request so a repeated call does not pile rows onto old ones; page
        // stays 1 in mode 1 because load-more is off, so the page checks below hold.
        list.clear();

        RetrofitUtil retrofitUtil = new RetrofitUtil(getSupportFragmentManager());
        retrofitUtil.getDoubleElevenGoods(shopId, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                ElevenGoodsResultBean bean = (ElevenGoodsResultBean) object;
                if (bean == null) {
                    if (rlEmpty != null && page == 1 && rvList != null) {
                        rlEmpty.setVisibility(View.VISIBLE);
                        rvList.setVisibility(View.GONE);
                    }
                    return;
                }
                ElevenGoodsResultBean.DataBeanX data = bean.getData();
                if (data == null) {
                    if (rlEmpty != null && page == 1 && rvList != null) {
                        rlEmpty.setVisibility(View.VISIBLE);
                        rvList.setVisibility(View.GONE);
                    }
                    return;
                }

                tvBoxTitle.setText(data.getShop_name());
                tvLeftNum.setText(String.valueOf(data.getTotal_count()));
                tvRightNum.setText(String.valueOf(data.getTotal_price()));
                List<ElevenGoodsResultBean.DataBeanX.ListBean> dataList = data.getList();
                if (dataList == null) {
                    if (rlEmpty != null && page == 1 && rvList != null) {
                        rlEmpty.setVisibility(View.VISIBLE);
                        rvList.setVisibility(View.GONE);
                    }
                    return;
                }

                // A new blank ListBean goes first, so the adapter's row 0 is a placeholder and
                // server rows start at index 1; for 5 goods the adapter gets 6 entries.
                ElevenGoodsResultBean.DataBeanX.ListBean titleItem = new ElevenGoodsResultBean.DataBeanX.ListBean();
                list.add(0, titleItem);
                list.addAll(dataList);
                adapter.setmDatas(list);
            }
        });
    }

    private void getDoubleElevenOrderList() {

        if (shopId == 0) {
            return;
        }

        // Read on every call, so each page and refresh uses the spu_sn this activity was opened
        // with; an empty one stops before any request.
        String spuSn = getIntent().getStringExtra("spu_sn");

        if (TextUtils.isEmpty(spuSn)) {
            return;
        }

        RetrofitUtil retrofitUtil = new RetrofitUtil(getSupportFragmentManager());
        // The request asks for the current page with size 10, matching the short-page check below.
        retrofitUtil.getDoubleElevenOrderList(page,10,shopId, spuSn, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                // The matching spinner is stopped before any early return, so every response ends
                // the refresh or load-more; a failed later page is asked for again by the next one.
                if (page == 1) {
                    if (refreshLayout != null) {
                        refreshLayout.finishRefreshing();
                    }
                } else {
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadmore();
                    }
                }
                ElevenGoodsResultBean bean = (ElevenGoodsResultBean) object;
                if (bean == null) {
                    if (rlEmpty != null && page == 1 && rvList != null) {
                        rlEmpty.setVisibility(View.VISIBLE);
                        rvList.setVisibility(View.GONE);
                    }
                    // For example, a null answer for page 3 sets page back to 2, so the next
                    // load-more asks for 3 again.
                    if (page > 1) page--;
                    return;
                }
                ElevenGoodsResultBean.DataBeanX data = bean.getData();
                if (data == null) {
                    if (rlEmpty != null && page == 1 && rvList != null) {
                        rlEmpty.setVisibility(View.VISIBLE);
                        rvList.setVisibility(View.GONE);
                    }
                    if (page > 1) page--;
                    return;
                }

                // In mode 2 the header shows the goods name, the reward count and the amount total
                // instead of the shop's figures.
                tvBoxTitle.setText(data.getGoods_name());
                tvLeftNum.setText(String.valueOf(data.getNum()));
                tvRightNum.setText(String.valueOf(data.getTotal_cpa_add_amount()));
                ElevenGoodsResultBean.DataBeanX.ElevenOrderVolistBean volistBean = data.getEleven_order_volist();
                if (volistBean == null) {
                    if (rlEmpty != null && page == 1 && rvList != null) {
                        rlEmpty.setVisibility(View.VISIBLE);
                        rvList.setVisibility(View.GONE);
                    }
                    if (page > 1) page--;
                    return;
                }
                List<ElevenGoodsResultBean.DataBeanX.ElevenOrderVolistBean.DataBean> dataList = volistBean.getData();
                if (dataList == null) {
                    if (rlEmpty != null && page == 1 && rvList != null) {
                        rlEmpty.setVisibility(View.VISIBLE);
                        rvList.setVisibility(View.GONE);
                    }
                    if (page > 1) page--;
                    return;
                }

                // Clearing only after every null check leaves the previous contents in place when
                // the answer is unusable.
                list.clear();

                for (ElevenGoodsResultBean.DataBeanX.ElevenOrderVolistBean.DataBean dataBean : dataList) {
                    ElevenGoodsResultBean.DataBeanX.ListBean listBean = new ElevenGoodsResultBean.DataBeanX.ListBean();
                    // Order fields go into ListBean's X-suffixed setters so both modes feed the
                    // adapter one row type; order_sn lands in spu_snX, which OnClickListener later
                    // reads.
                    listBean.setSpu_snX(dataBean.getOrder_sn());
                    listBean.setOrder_num(dataBean.getOrder_num());
                    listBean.setNumX(dataBean.getNum());
                    listBean.setTotal_cpa_add_amountX(dataBean.getTotal_cpa_add_amount());
                    list.add(listBean);
                }

                if (page == 1) {
                    ElevenGoodsResultBean.DataBeanX.ListBean listBean = new ElevenGoodsResultBean.DataBeanX.ListBean();
                    list.add(0, listBean);

                    // A size of 1 means only the placeholder row is present. The list may have
                    // been hidden by an earlier empty or failed answer.
                    rvList.setVisibility(View.VISIBLE);
                    if (list.size() <= 1) {
                        rlEmpty.setVisibility(View.VISIBLE);
                    } else {
                        rlEmpty.setVisibility(View.GONE);
                    }
                    adapter.setmDatas(list);
                } else {
                    // Later pages append only this page's rows, with no blank row.
                    adapter.addmDatas(list);
                }

                // On page 1 the blank row counts too: 9 orders give size 10 and load-more stays
                // on, while on a later page 9 orders give 9 and turn it off until the next
                // refresh.
                if (list.size() < 10) {
                    refreshLayout.setEnableLoadmore(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // In this class only tv_address is registered with this listener, so its click closes the
        // screen.
        finish();
    }

    @Override
    public void OnClickListener(int position) {
        // Position indexes the adapter's current list, where index 0 is the blank row added on the
        // first page.
        List<ElevenGoodsResultBean.DataBeanX.ListBean> datas = adapter.getmDatas();
        if (datas == null) {
            return;
        }
        ElevenGoodsResultBean.DataBeanX.ListBean bean = datas.get(position);
        if (bean == null) {
            return;
        }
        // Opens a new instance of this screen in mode 2; in rows built by mode 2, the spu_snX
        // passed here holds the order_sn.
        startActivity(new Intent(StoreBoxActivity.this, StoreBoxActivity.class).putExtra(StatusUtil.CANREFRESH, 2).putExtra("spu_sn", bean.getSpu_snX()));
    }
}
