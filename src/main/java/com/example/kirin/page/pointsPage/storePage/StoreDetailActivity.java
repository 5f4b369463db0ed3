/*
 * Shows one shop and its point goods. init reads the "seller_id" extra, attaches a
 * PointGoodsAdapter to the list, then starts two independent requests. shopInfo fills the logo,
 * name and address views, and searchGoods loads the first 20 goods of that seller into the
 * adapter. Each callback writes to its own views, so the replies can arrive in either order.
 * Tapping a goods row opens ProjectDetalActivity with that goods id.
 */
package com.example.kirin.page.pointsPage.storePage;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.SearchGoodsRequestBean;
import com.example.kirin.bean.SearchGoodsResultBean;
import com.example.kirin.bean.ShopInfoResultBean;
import com.example.kirin.page.pointsPage.projectPage.PointGoodsAdapter;
import com.example.kirin.page.pointsPage.projectPage.ProjectDetalActivity;
import com.example.kirin.util.BindImageUtils;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.StatusUtil;

/**
 * 店铺详情：店铺信息（shopInfo）和该店的积分商品
 */
public class StoreDetailActivity extends BaseActivity implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Set from the intent in init; it is -1 when the extra is absent, and that -1 is still sent in
     * both requests.
     */
    private int seller_id;
    private PointGoodsAdapter adapter;

    @Override
    protected int getContentResid() {
        return R.layout.activity_store_detail;
    }

    @Override
    protected void init() {
        super.init();
        setTitle("店铺详情");
        setLeft("", R.mipmap.nav_button_back_black);
        findViewById(R.id.tv_address).setOnClickListener(this);
        seller_id = getIntent().getIntExtra("seller_id", -1);
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PointGoodsAdapter();
        adapter.setOnItemClickListener(this);
        rvList.setAdapter(adapter);
        shopInfo();
        searchGoods();
    }

    private void shopInfo() {
        // The seller id is sent as a string here but as an int in searchGoods.
        new RetrofitUtil(getSupportFragmentManager()).shopInfo(String.valueOf(seller_id), new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                ShopInfoResultBean bean = (ShopInfoResultBean) object;
                // A missing response or missing data leaves the header views as they are, without
                // any message.
                if (bean == null || bean.getData() == null) {
                    return;
                }
                ShopInfoResultBean.DataBean data = bean.getData();
                BindImageUtils.displayImage(findViewById(R.id.img_logo), data.getShop_logo());
                ((TextView) findViewById(R.id.tv_shop_name)).setText(data.getShop_name());
                ((TextView) findViewById(R.id.tv_shop_add)).setText(data.getShop_add());
            }
        });
    }

    private void searchGoods() {
        SearchGoodsRequestBean requestBean = new SearchGoodsRequestBean();
        // Page 1 with 20 per page means only the first 20 goods of this seller are shown; no later
        // page is requested.
        requestBean.setPage_no(1);
        requestBean.setPage_size(20);
        requestBean.setSeller_id(seller_id);
        new RetrofitUtil().searchSpuGoods(requestBean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                SearchGoodsResultBean bean = (SearchGoodsResultBean) object;
                if (bean == null || bean.getData() == null) {
                    return;
                }
                adapter.setmDatas(bean.getData().getData());
            }
        });
    }

    @Override
    public void onItemClick(int position, Object data) {
        SearchGoodsResultBean.DataBean.ListBean bean = adapter.getmDatas().get(position);
        // position indexes the adapter's own list, which holds the goods loaded by searchGoods.
        startActivity(new Intent(this, ProjectDetalActivity.class).putExtra(StatusUtil.GOODSID, bean.getGoods_id()));
    }

    @Override
    public void onClick(View v) {
        // Only tv_address is registered with this listener, so any click that reaches here closes
        // the page.
        finish();
    }
}
