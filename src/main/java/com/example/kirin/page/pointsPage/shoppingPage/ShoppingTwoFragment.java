/*
 * Builds a points-shopping screen: a vertical list of goods whose header holds a banner, the
 * user's points balance and three horizontal sections. getdata starts three independent requests
 * (banner pictures, balance, index page), and their callbacks fill the banner, the balance text,
 * the main adapter and the three section adapters. settingRecyclerView must run before getdata,
 * because those callbacks write into views and adapters that are only assigned while the header is
 * built. Pull-to-refresh reruns all three requests, a "PointRefresh" event reruns only the balance
 * request, and every click becomes an Intent carrying an id read from the tapped bean.
 */
package com.example.kirin.page.pointsPage.shoppingPage;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.kirin.R;
import com.example.kirin.base.BaseFragment;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.base.MyAppLocation;
import com.example.kirin.bean.ListFocusPictureResultBean;
import com.example.kirin.bean.LoginResultBean;
import com.example.kirin.bean.PointNumResultBean;
import com.example.kirin.bean.PointShoppingResultBean;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.interfac.setOnClickListener;
import com.example.kirin.page.homePage.GlideImageLoader;
import com.example.kirin.page.pointsPage.launch.PointsHomeLaunch;
import com.example.kirin.page.pointsPage.projectPage.PointProjectActivity;
import com.example.kirin.page.pointsPage.projectPage.ProjectDetalActivity;
import com.example.kirin.page.pointsPage.storePage.StoreDetailActivity;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the main adapter's row listener, view-click listener and per-position callback, so every
 * tap on the main list is handled by the methods at the end of this class.
 */
public class ShoppingTwoFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, View.OnClickListener, setOnClickListener {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Holds goods_list from the index page; the three sections live inside its header view, not in
     * its data.
     */
    private ShoppingTwoAdapter adapter;
    /**
     * Index-aligned with listMore and with cases 0 to 2 in setString and moreClickListener; its
     * length is the number of sections findID builds.
     */
    private String[] listTitle = {"自营商品", "推荐店铺", "热门分类"};
    private String[] listMore = {"查看更多", "全部店铺", "全部"};
    /**
     * Reused across refreshes; listFocusPicture clears it before refilling so banner pictures do
     * not pile up.
     */
    private List<String> images = new ArrayList<>();
    private Banner banner;
    /**
     * Null until findID has run; the getIndexPage callback dereferences it.
     */
    private CategoryListAdapter categoryListAdapter;
    private ShopsListAdapter shopsListAdapter;
    private SelfGoodsListAdapter selfGoodsListAdapter;
    private TextView tv_user_point;

    @Override
    protected void init() {
        settingRecyclerView();
        getdata();
    }

    private void settingRecyclerView() {
        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ShoppingTwoAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnClickListener(this);

        // With a null parent, the root layout params of the header layout are not applied when it
        // is inflated.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_header_shopping_two, null);
        adapter.setHeaderView(inflate);
        // Must follow the inflate, since findID reads the banner, the balance view and the section
        // container from this header.
        findID(inflate);

        refreshLayout.setEnableRefresh(true);
        // Only pull-down refresh is offered, which is why onLoadMore below does nothing.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The spinner is closed by whichever of the index-page or balance callbacks
                // returns first; the banner request never closes it.
                getdata();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            }
        });
    }

    private void findID(View view) {
        banner = view.findViewById(R.id.banner);
        tv_user_point = view.findViewById(R.id.tv_user_point);
        LinearLayout ll = view.findViewById(R.id.ll_rv_list);
        // One section row per title; with three titles, rows 0, 1 and 2 are appended in that
        // order.
        for (int i = 0; i < listTitle.length; i++) {
            // Inflated with attachToRoot false so the container's layout params are used, then
            // added by hand on the next line.
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_activity_list_adapter, ll, false);
            ll.addView(inflate);
            setString(inflate, i);
        }
    }

    /**
     * Fills one section row: its title and "more" text come from the arrays at index i, and i also
     * chooses which horizontal adapter and detail screen the row gets.
     */
    private void setString(View view, int i) {
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(listTitle[i]);
        TextView tv_more = view.findViewById(R.id.tv_more);
        tv_more.setText(listMore[i]);
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // i is captured by the listener, so each "more" label reports its own section
                // index.
                moreClickListener(i);
            }
        });
        RecyclerView rv_list = view.findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // An index outside 0 to 2 would leave the row's list without an adapter.
        switch (i) {
            case 0:
                selfGoodsListAdapter = new SelfGoodsListAdapter();
                rv_list.setAdapter(selfGoodsListAdapter);
                selfGoodsListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, Object model) {
                        List<PointShoppingResultBean.DataBean.SelfGoodsListBean> mDatas = selfGoodsListAdapter.getmDatas();
                        // Guards against a tap before data arrives; position itself is used as a
                        // direct index into the list.
                        if (mDatas == null) {
                            return;
                        }
                        PointShoppingResultBean.DataBean.SelfGoodsListBean bean = mDatas.get(position);
                        if (bean == null) {
                            return;
                        }
                        startActivity(new Intent(getActivity(), ProjectDetalActivity.class).putExtra(StatusUtil.GOODSID, bean.getGoods_id()));
                    }
                });
                break;
            case 1:
                shopsListAdapter = new ShopsListAdapter();
                rv_list.setAdapter(shopsListAdapter);
                shopsListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, Object model) {
                        List<PointShoppingResultBean.DataBean.ShopListBean> mDatas = shopsListAdapter.getmDatas();
                        if (mDatas == null) {
                            return;
                        }
                        PointShoppingResultBean.DataBean.ShopListBean bean = mDatas.get(position);
                        if (bean == null) {
                            return;
                        }
                        // The extra key is "seller_id", but its value is the shop's shop_id.
                        startActivity(new Intent(getActivity(), StoreDetailActivity.class).putExtra("seller_id", bean.getShop_id()));
                    }
                });
                break;
            case 2:
                categoryListAdapter = new CategoryListAdapter();
                rv_list.setAdapter(categoryListAdapter);
                categoryListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, Object model) {
                        List<PointShoppingResultBean.DataBean.CategoryListBean> mDatas = categoryListAdapter.getmDatas();
                        if (mDatas == null) {
                            return;
                        }
                        PointShoppingResultBean.DataBean.CategoryListBean bean = mDatas.get(position);
                        if (bean == null) {
                            return;
                        }
                        // Opens the project list filtered by the tapped category's id, under the
                        // same key that moreClickListener sets to -1.
                        startActivity(new Intent(getActivity(), PointProjectActivity.class).putExtra(StatusUtil.CATEGORY, bean.getCategory_id()));
                    }
                });
                break;
        }
    }

    /**
     * The three requests run independently and may finish in any order; each callback touches only
     * its own views.
     */
    private void getdata() {
        listFocusPicture();
        getMemberIntegral();
        getIndexPage();
    }

    private void listFocusPicture() {
        // The "POINT" argument is passed through to the banner-picture request.
        new RetrofitUtil().listFocusPicture("POINT", new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object data) {
                ListFocusPictureResultBean bean = (ListFocusPictureResultBean) data;
                if (bean == null) {
                    return;
                }
                List<ListFocusPictureResultBean.DataBean> d = bean.getData();
                if (d == null) {
                    return;
                }
                // Each entry's pic_url is added in response order, so the banner shows pictures in
                // that order.
                images.clear();
                for (ListFocusPictureResultBean.DataBean dataBean : d) {
                    images.add(dataBean.getPic_url());
                }
                // The banner is started only after the new image list and loader are set, so it
                // shows the list just fetched.
                banner.setImages(images).setImageLoader(new GlideImageLoader(10));
                banner.start();

            }
        });
    }

    private void getIndexPage() {
        new RetrofitUtil().getIndexPage(new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object data) {
                // Finished before the null checks, so an empty or failed response still stops the
                // spinner.
                if (refreshLayout != null) {
                    refreshLayout.finishRefreshing();
                }
                PointShoppingResultBean bean = (PointShoppingResultBean) data;
                if (bean == null) {
                    return;
                }
                PointShoppingResultBean.DataBean d = bean.getData();
                if (d == null) {
                    return;
                }

                List<PointShoppingResultBean.DataBean.GoodsListBean> goods_list = d.getGoods_list();
                // Each list is replaced only when present; a missing list leaves that adapter's
                // previous data showing.
                if (goods_list != null) {
                    adapter.setmDatas(goods_list);
                }
                List<PointShoppingResultBean.DataBean.SelfGoodsListBean> self_goods_list = d.getSelf_goods_list();
                if (self_goods_list != null) {
                    selfGoodsListAdapter.setmDatas(self_goods_list);
                }
                List<PointShoppingResultBean.DataBean.ShopListBean> shop_list = d.getShop_list();
                if (shop_list != null) {
                    shopsListAdapter.setmDatas(shop_list);
                }
                List<PointShoppingResultBean.DataBean.CategoryListBean> category_list = d.getCategory_list();
                if (category_list != null) {
                    categoryListAdapter.setmDatas(category_list);
                }
            }
        });
    }

    private void getMemberIntegral() {
        // The uid comes from the first stored login result. Without one, no request is sent and
        // this path never finishes the refresh spinner.
        List<LoginResultBean> loginResultBean = SharedPreferencesUtil.getLoginResultBean(MyAppLocation.getInstance());
        if (loginResultBean != null && loginResultBean.size() > 0 && loginResultBean.get(0).getData() != null) {
            int uid = loginResultBean.get(0).getData().getUid();
            new RetrofitUtil().getMemberIntegral(uid, new RetrofitUtil.onListener() {
                @Override
                public void OnListener(Object data) {
                    if (refreshLayout != null) {
                        refreshLayout.finishRefreshing();
                    }
                    PointNumResultBean bean = (PointNumResultBean) data;
                    if (bean == null) {
                        return;
                    }
                    PointNumResultBean.DataBean d = bean.getData();
                    if (d == null) {
                        return;
                    }
                    // Shows the balance as plain decimal text.
                    tv_user_point.setText(String.valueOf(d.getBalance()));
                }
            });
        }
    }

    /**
     * tv_address closes the host activity; tapping the search field or the search button opens the
     * project list with no filter extras.
     */
    @OnClick({R.id.tv_address, R.id.et_search, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                getActivity().finish();
                break;
            case R.id.et_search:
            case R.id.tv_search:
                startActivity(new Intent(getActivity(), PointProjectActivity.class));
                break;
        }
    }

    @Override
    protected int getContentResid() {
        return R.layout.fragment_point_shopping_two;
    }

    /**
     * Maps a section index to its "more" action: 0 opens the self-operated product list, 1
     * switches the host to tab 1, and 2 opens the project list with category -1.
     */
    public void moreClickListener(int i) {
        switch (i) {
            case 0:
                startActivity(new Intent(getActivity(), PointProjectActivity.class).putExtra(StatusUtil.SELF_OPERATED, StatusUtil.ZYSTORE));
                break;
            case 1:
                ((PointsHomeLaunch) getActivity()).selectTab(1);
                break;
            case 2:
                startActivity(new Intent(getActivity(), PointProjectActivity.class).putExtra(StatusUtil.CATEGORY, -1));
                break;
        }
    }

    /**
     * Called for taps on main-list rows; position indexes adapter.getmDatas() directly to open
     * that goods item's detail.
     */
    @Override
    public void onItemClick(int position, Object model) {
        List<PointShoppingResultBean.DataBean.GoodsListBean> mDatas = adapter.getmDatas();
        if (mDatas == null) {
            return;
        }
        PointShoppingResultBean.DataBean.GoodsListBean bean = mDatas.get(position);
        if (bean == null) {
            return;
        }
        startActivity(new Intent(getActivity(), ProjectDetalActivity.class).putExtra(StatusUtil.GOODSID, bean.getGoods_id()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_more:
                ((PointsHomeLaunch) getActivity()).selectTab(1);
                break;
        }
    }

    @Override
    public void OnClickListener(int position) {
        List<PointShoppingResultBean.DataBean.GoodsListBean> mDatas = adapter.getmDatas();
        if (mDatas == null) {
            return;
        }
        PointShoppingResultBean.DataBean.GoodsListBean bean = mDatas.get(position);
        if (bean == null) {
            return;
        }
        startActivity(new Intent(getActivity(), StoreDetailActivity.class).putExtra("seller_id", bean.getSeller_id()));
    }

    @Override
    public void messageEventBus(MessageEvent event) {
        super.messageEventBus(event);
        // Only the "PointRefresh" event reloads the balance; the banner and lists are left as they
        // are. getString() must not be null here.
        if (event.getString().equals("PointRefresh")) {
            getMemberIntegral();
        }
    }
}
