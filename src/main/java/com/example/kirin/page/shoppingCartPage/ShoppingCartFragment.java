/*
 * Shows the shopping cart as SKUs grouped under cart entries and keeps it in step with the server
 * instead of editing rows locally. Every user change (tick, quantity, tick all, delete) is sent as
 * a request. The shared reload listener then refetches the whole cart through refresh(). refresh()
 * replaces cartList, hands it to the adapter and recomputes the empty view, the total and the
 * tick-all state. Delete and checkout read the ticked SKU ids from cartList at click time, and a
 * successful checkout opens the order confirmation screen in cart mode.
 */
package com.example.kirin.page.shoppingCartPage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseFragment;
import com.example.kirin.bean.BaseResultBean;
import com.example.kirin.bean.CartAllSkuResultBean;
import com.example.kirin.bean.SkuListBean;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.page.orderPage.BuyOrderDetalActivity;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.StringUtil;
import com.example.kirin.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车（底部第三个tab，也由 ShoppingCartTwoActivity 承载）：商品列表、勾选、数量、删除、结算
 */
public class ShoppingCartFragment extends BaseFragment implements View.OnClickListener, ShoppingCartAdapter.OnCartClickListener {

    /**
     * 购物车结算方式，确认订单页用它取已勾选商品
     */
    public static final String WAY_CART = "CART";

    private RecyclerView rvList;
    private View rlEmpty;
    private TextView tvSelectAll;
    private TextView tvTotalPrice;
    private ShoppingCartAdapter adapter;
    /**
     * Last cart entries received from the server. Each refresh replaces the whole list, and
     * allSku() reads it, so ticked ids reflect the latest response and not requests still in
     * flight.
     */
    private List<CartAllSkuResultBean.DataBean.CartListBean> cartList = new ArrayList<>();

    @Override
    protected int getContentResid() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    protected void fbv(View view) {
        rvList = view.findViewById(R.id.rv_list);
        rlEmpty = view.findViewById(R.id.rl_empty);
        tvSelectAll = view.findViewById(R.id.tv_select_all);
        tvTotalPrice = view.findViewById(R.id.tv_total_price);
        tvSelectAll.setOnClickListener(this);
        view.findViewById(R.id.tv_delete).setOnClickListener(this);
        view.findViewById(R.id.tv_checkout).setOnClickListener(this);
    }

    @Override
    protected void init() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ShoppingCartAdapter();
        adapter.setOnCartClickListener(this);
        rvList.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * 重新获取购物车
     */
    public void refresh() {
        // adapter is created in init(), so a call that comes before init() is ignored instead of
        // failing on a null adapter.
        if (adapter == null) {
            return;
        }
        new RetrofitUtil().cartAllSku(WAY_CART, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                CartAllSkuResultBean resultBean = (CartAllSkuResultBean) o;
                // The adapter is checked again because the response arrives later. A null body or
                // missing data leaves the previous list on screen.
                if (resultBean == null || resultBean.getData() == null || adapter == null) {
                    return;
                }
                CartAllSkuResultBean.DataBean data = resultBean.getData();
                // A missing cart_list counts as empty, so the empty view shows and allSku()
                // returns nothing.
                cartList = data.getCart_list() == null ? new ArrayList<>() : data.getCart_list();
                adapter.setmDatas(cartList);
                rlEmpty.setVisibility(cartList.size() == 0 ? View.VISIBLE : View.GONE);
                // A missing total_price block shows a total of 0.
                double total = data.getTotal_price() == null ? 0 : data.getTotal_price().getTotal_price();
                tvTotalPrice.setText("合计：¥" + StringUtil.moneyNeedTwo(total));
                List<SkuListBean> all = allSku();
                // Tick-all is lit only when there is at least one SKU and every SKU is ticked.
                // With 3 SKUs and 2 ticked it stays off, and an empty cart leaves it off instead
                // of treating 0 == 0 as all.
                tvSelectAll.setSelected(all.size() > 0 && checkedIds().size() == all.size());
            }
        });
    }

    @Override
    public void messageEventBus(MessageEvent event) {
        super.messageEventBus(event);
        //商品详情加入购物车后刷新
        if ("购物车".equals(event.getString())) {
            refresh();
        }
    }

    /**
     * Flattens the SKUs of every cart entry into one list, in cart order. An entry with a null
     * sku_list adds nothing.
     */
    private List<SkuListBean> allSku() {
        List<SkuListBean> list = new ArrayList<>();
        for (CartAllSkuResultBean.DataBean.CartListBean cart : cartList) {
            if (cart.getSku_list() != null) {
                list.addAll(cart.getSku_list());
            }
        }
        return list;
    }

    //已勾选商品的sku_id
    private List<String> checkedIds() {
        List<String> ids = new ArrayList<>();
        for (SkuListBean sku : allSku()) {
            // Only checked == 1 counts as ticked; any other value is treated as unticked.
            if (sku.getChecked() == 1) {
                ids.add(String.valueOf(sku.getSku_id()));
            }
        }
        return ids;
    }

    /**
     * Shared completion for every cart-changing request. A response that reports failure shows its
     * message, or a generic one when the message is empty. The cart is then refetched in every
     * case, including a null response, so the screen falls back to server state.
     */
    private RetrofitUtil.onListener reload = new RetrofitUtil.onListener() {
        @Override
        public void OnListener(Object o) {
            BaseResultBean resultBean = (BaseResultBean) o;
            if (resultBean != null && !resultBean.isSuccess()) {
                ToastUtil.toast(TextUtils.isEmpty(resultBean.getMsg()) ? "操作失败" : resultBean.getMsg());
            }
            refresh();
        }
    };

    @Override
    public void onSelect(SkuListBean sku) {
        Map<String, Object> map = new HashMap<>();
        // Sends the opposite of the current flag: 1 becomes 0, and any other value becomes 1. The
        // row itself is not changed here; it updates when reload calls refresh().
        map.put("checked", sku.getChecked() == 1 ? 0 : 1);
        new RetrofitUtil().updateCartSku(String.valueOf(sku.getSku_id()), map, reload);
    }

    @Override
    public void onNumChange(SkuListBean sku, int num) {
        Map<String, Object> map = new HashMap<>();
        // The quantity is sent as given, with no range check here. The next refresh shows whatever
        // the server kept.
        map.put("num", num);
        new RetrofitUtil().updateCartSku(String.valueOf(sku.getSku_id()), map, reload);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_all:
                Map<String, Object> map = new HashMap<>();
                // The direction comes from tvSelectAll's selected state as set by the last
                // refresh. If it is lit, the request unticks all (0); otherwise it ticks all (1).
                map.put("checked", tvSelectAll.isSelected() ? 0 : 1);
                new RetrofitUtil().updateAllSkuCheckedStatu(map, reload);
                break;
            case R.id.tv_delete:
                // With nothing ticked, no request is sent.
                if (checkedIds().size() == 0) {
                    ToastUtil.toast("请选择商品");
                    return;
                }
                // Ticked ids are joined with commas, so ids 12 and 15 are sent as "12,15".
                new RetrofitUtil(getFragmentManager()).deleteCartSku(TextUtils.join(",", checkedIds()), reload);
                break;
            case R.id.tv_checkout:
                if (checkedIds().size() == 0) {
                    ToastUtil.toast("请选择商品");
                    return;
                }
                // Checkout sends the same comma-joined ids. The next screen receives only the cart
                // mode and isShow, not the items themselves.
                new RetrofitUtil(getFragmentManager()).checkout(TextUtils.join(",", checkedIds()), new RetrofitUtil.onListener() {
                    @Override
                    public void OnListener(Object o) {
                        BaseResultBean resultBean = (BaseResultBean) o;
                        // A null response ends silently, with no toast and no navigation.
                        if (resultBean == null) {
                            return;
                        }
                        if (resultBean.isSuccess()) {
                            startActivity(new Intent(getActivity(), BuyOrderDetalActivity.class).putExtra(StatusUtil.WAY, WAY_CART).putExtra("isShow", 1));
                        } else {
                            ToastUtil.toast(TextUtils.isEmpty(resultBean.getMsg()) ? "结算失败" : resultBean.getMsg());
                        }
                    }
                });
                break;
        }
    }
}
