/*
 * Lists shops in the store tab of the point mall. fbv builds the list and its adapter. init
 * requests the first page of 20 shops and either shows the empty view or hands the rows to the
 * adapter. A tapped row opens StoreDetailActivity for that shop. fbv has to run before init,
 * because the request callback writes into the adapter.
 */
package com.example.kirin.page.pointsPage.storePage;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseFragment;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.ShopListResultBean;
import com.example.kirin.util.RetrofitUtil;

/**
 * 积分商城“店铺”标签：推荐卖家列表（shopList），点开店铺详情
 */
public class PointStoreFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {
    private StoreListAdapter adapter;
    private View rlEmpty;

    @Override
    protected int getContentResid() {
        return R.layout.fragment_point_store;
    }

    @Override
    protected void fbv(View view) {
        rlEmpty = view.findViewById(R.id.rl_empty);
        RecyclerView rvList = view.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new StoreListAdapter();
        adapter.setOnItemClickListener(this);
        rvList.setAdapter(adapter);
    }

    @Override
    protected void init() {
        new RetrofitUtil().shopList("", "", "", 1, 20, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                ShopListResultBean bean = (ShopListResultBean) object;
                // A missing response, missing data or an empty list all show rl_empty and leave
                // the adapter's rows unchanged.
                if (bean == null || bean.getData() == null || bean.getData().getData() == null || bean.getData().getData().size() == 0) {
                    if (rlEmpty != null) rlEmpty.setVisibility(View.VISIBLE);
                    return;
                }
                if (rlEmpty != null) rlEmpty.setVisibility(View.GONE);
                adapter.setmDatas(bean.getData().getData());
            }
        });
    }

    @Override
    public void onItemClick(int position, Object data) {
        // position indexes the adapter's own data list. The shop id is sent under "seller_id",
        // which StoreDetailActivity reads with getIntExtra and a default of -1.
        ShopListResultBean.DataBean.ListBean bean = adapter.getmDatas().get(position);
        startActivity(new Intent(getActivity(), StoreDetailActivity.class).putExtra("seller_id", bean.getShop_id()));
    }
}
