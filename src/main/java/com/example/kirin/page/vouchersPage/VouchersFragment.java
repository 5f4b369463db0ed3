/*
 * Shows one tab of coupons: its arguments fix a coupon_type and a used_status, and those pick
 * which of three adapters fills the list. listCouponInfo asks RetrofitUtil for 10 items per page;
 * page 1 replaces the adapter's data and later pages append to it. Pull-to-refresh resets the page
 * to 1 and load-more increments it before each request. Load-more is switched off once a page
 * returns fewer than 10 items and switched back on by a refresh.
 */
package com.example.kirin.page.vouchersPage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.kirin.R;
import com.example.kirin.base.BaseFragment;
import com.example.kirin.bean.CouponInfoResultBean;
import com.example.kirin.page.shoppingPage.shoppingTwoPage.TireTwoActivity;
import com.example.kirin.util.PublicUtils;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.ToastUtil;
import com.example.kirin.util.UserTypeUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VouchersFragment extends BaseFragment {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.img_suspension_use)
    ImageView imgSuspensionUse;


    /**
     * 使用状态，作为 used_status 上传
     */
    private int usedStatus;

    /**
     * 卡券类型，作为 coupon_type 上传
     */
    private int ticketType;
    /**
     * Next page to request, starting at 1; the refresh listener resets it and load-more increments
     * it, each before calling getData.
     */
    private int page = 1;
    /**
     * Only one of the three adapters is created, chosen in settingRecyclerView; the other two stay
     * null, so the response handler must choose with the same conditions.
     */
    private VouchersAdapter adapter;
    private CouponAdapter couponAdapter;
    private CouponNotAdapter couponNotAdapter;

    /**
     * Used by the system when it recreates the fragment; the types come back from the arguments
     * in init.
     */
    public VouchersFragment() {
    }

    /**
     * The types go into the arguments Bundle rather than fields, so a recreated fragment, built
     * through the empty constructor, still gets them in init.
     */
    public VouchersFragment(int usedStatus, int ticketType) {
        Bundle args = new Bundle();
        args.putInt("usedStatus", usedStatus);
        args.putInt("ticketType", ticketType);
        setArguments(args);
    }


    @Override
    protected void init() {
        // Without arguments both stay 0, which selects VouchersAdapter and sends used_status 0.
        if (getArguments() != null) {
            usedStatus = getArguments().getInt("usedStatus");
            ticketType = getArguments().getInt("ticketType");
        }
        PublicUtils.setCorlor(getActivity(), getResources().getColor(R.color.white));
        // The request starts before settingRecyclerView, on the next line, creates the adapter;
        // the response handler relies on that adapter existing when it runs.
        getData();
        settingRecyclerView();

        // The floating use button is made visible only on the usedStatus 1 tab; other tabs keep
        // the layout's visibility.
        if (usedStatus == 1) {
            imgSuspensionUse.setVisibility(View.VISIBLE);
        }
    }


    private void getData() {
        listCouponInfo(ticketType, usedStatus);
    }


    //获取卡券列表
    private void listCouponInfo(int ticketType, int usedStatus) {
        // The page this request asks for: the response is judged by it, even if a refresh has
        // reset the field meanwhile.
        final int page = this.page;
        Map<String, String> map = new HashMap<>();
        map.put("coupon_type", String.valueOf(ticketType));
        map.put("used_status", String.valueOf(usedStatus));
        map.put("page_no", String.valueOf(page));
        map.put("page_size", String.valueOf(10));
        // The callback gets an Object and casts it to CouponInfoResultBean. A null bean or null
        // data shows the empty view only for page 1; for a later page the list is left as it was.
        new RetrofitUtil(getFragmentManager()).listCouponInfoPage2(map, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object bean) {
                // Ends whichever gesture started the request, judged by the page it asked for.
                if (page == 1) {
                    if (refreshLayout != null) {
                        refreshLayout.finishRefreshing();
                    }
                } else {
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadmore();
                    }
                }

                CouponInfoResultBean result = (CouponInfoResultBean) bean;
                if (result == null) {
                    if (rlEmpty != null && page == 1 && rvList != null) {
                        rlEmpty.setVisibility(View.VISIBLE);
                        rvList.setVisibility(View.GONE);
                    }
                    return;
                }
                List<CouponInfoResultBean.DataBean> data = result.getData();
                if (data == null) {
                    if (rlEmpty != null && page == 1 && rvList != null) {
                        rlEmpty.setVisibility(View.VISIBLE);
                        rvList.setVisibility(View.GONE);
                    }
                    return;
                }
                // The views are gone if the user left before the answer came.
                if (rvList != null) {
                    rvList.setVisibility(View.VISIBLE);
                }

                // Page 1 replaces the adapter's items with setmDatas; any later page appends with
                // addmDatas.
                if (page == 1) {
                    // An empty first page disables load-more; pull-to-refresh stays on so the tab
                    // can be reloaded.
                    if (data.size() == 0) {
                        if (refreshLayout != null) {
                            refreshLayout.setEnableLoadmore(false);
                        }
                        if (rlEmpty != null) {
                            rlEmpty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (rlEmpty != null) {
                            rlEmpty.setVisibility(View.GONE);
                        }
                    }
                    // These conditions must match settingRecyclerView exactly, since only the
                    // adapter built there is non-null: ticketType 2 with usedStatus 0 uses
                    // CouponNotAdapter, other ticketType 2 tabs use CouponAdapter, and every other
                    // type uses VouchersAdapter.
                    if (ticketType == 2 && usedStatus == 0) {
                        couponNotAdapter.setmDatas(data);
                    } else if (ticketType == 2) {
                        couponAdapter.setmDatas(data);
                    } else {
                        adapter.setmDatas(data);
                    }

                } else {
                    if (ticketType == 2 && usedStatus == 0) {
                        couponNotAdapter.addmDatas(data);
                    } else if (ticketType == 2) {
                        couponAdapter.addmDatas(data);
                    } else {
                        adapter.addmDatas(data);
                    }
                }

                // Example: page 3 returning 4 items turns load-more off. A full page of 10 leaves
                // it on, and if the next page comes back empty, its size 0 turns it off then.
                if (data.size() < 10) {//不足一页，禁止上拉加载
                    if (refreshLayout != null) {
                        refreshLayout.setEnableLoadmore(false);
                    }
                }
            }
        });
    }


    private void settingRecyclerView() {
        // Change animations are turned off so that the notifyItemChanged from VouchersAdapter's
        // expand toggle redraws the row in place without a cross-fade; the cast expects the
        // default item animator, which is a SimpleItemAnimator.
        SimpleItemAnimator animator = (SimpleItemAnimator) rvList.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        if (ticketType == 2 && usedStatus == 0) {
            couponNotAdapter = new CouponNotAdapter();
            rvList.setAdapter(couponNotAdapter);
        } else if (ticketType == 2) {
            couponAdapter = new CouponAdapter();
            rvList.setAdapter(couponAdapter);
        } else {
            adapter = new VouchersAdapter();
            rvList.setAdapter(adapter);
        }

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting page before getData makes the snapshot in listCouponInfo equal 1, so
                // the response replaces the list; load-more is re-enabled because a short page may
                // have turned it off.
                page = 1;
                getData();
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadmore(true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Incremented before the request, so the snapshot in listCouponInfo asks for the
                // next page.
                page++;
                getData();
            }
        });
    }

    @OnClick(R.id.img_suspension_use)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_suspension_use) {
            // Three gates run in order: getUserType must pass, sub-members get a toast and stop,
            // then getUserTypePublic must pass before TireTwoActivity opens with activityId -1.
            if (UserTypeUtil.getUserType(getFragmentManager(), getActivity())) {
                if (UserTypeUtil.getSubMember()) {
                    ToastUtil.toast(getResources().getString(R.string.sub_member));
                    return;
                }
                if (UserTypeUtil.getUserTypePublic(getFragmentManager(), getActivity())) {
                    startActivity(new Intent(getActivity(), TireTwoActivity.class).putExtra("activityId", -1));
                }
            }
        }
    }


    @Override
    protected int getContentResid() {
        // The layout must contain the four views bound above, since ButterKnife looks them up by
        // these ids.
        return R.layout.fragment_vouchers;
    }
}
