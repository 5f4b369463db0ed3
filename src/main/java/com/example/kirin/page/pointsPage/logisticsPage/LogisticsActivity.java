/*
 * Shows shipment tracking for one order. The goods image, item count and waybill number come from
 * Intent extras, and the carrier name and track list come from RetrofitUtil.express. init creates
 * the views and the adapter before it fires the request, because the callback writes into them.
 * The empty view appears when the reply holds no track entries.
 */
package com.example.kirin.page.pointsPage.logisticsPage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.ExpressResultBean;
import com.example.kirin.util.BindImageUtils;
import com.example.kirin.util.RetrofitUtil;

/**
 * 查看物流：商品图、件数、快递公司与单号、物流轨迹
 */
public class LogisticsActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvExpressName, tvShipNo;
    private View rlEmpty;
    /**
     * Holds the track entries; it is filled only from the express callback.
     */
    private LogisticsAdapter adapter;

    @Override
    protected int getContentResid() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void init() {
        super.init();
        setTitle("查看物流");
        setLeft("", R.mipmap.nav_button_back_black);
        findViewById(R.id.tv_address).setOnClickListener(this);
        ImageView imgGoods = findViewById(R.id.img_goods);
        BindImageUtils.displayImage(imgGoods, getIntent().getStringExtra("img_url"));
        TextView tvGoodsNum = findViewById(R.id.tv_goods_num);
        // goods_no is read as a String extra and placed between the prefix and the suffix, so "3"
        // gives "共3件商品".
        tvGoodsNum.setText("共" + getIntent().getStringExtra("goods_no") + "件商品");
        tvExpressName = findViewById(R.id.tv_express_name);
        tvShipNo = findViewById(R.id.tv_ship_no);
        String ship_no = getIntent().getStringExtra("ship_no");
        tvShipNo.setText("物流单号：" + (ship_no == null ? "-" : ship_no));
        rlEmpty = findViewById(R.id.rl_empty);
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LogisticsAdapter();
        rvList.setAdapter(adapter);
        // logi_id defaults to 0 when its extra is missing. ship_no is sent exactly as it was read,
        // including null.
        express(getIntent().getIntExtra("logi_id", 0), ship_no);
    }

    private void express(int logi_id, String ship_no) {
        new RetrofitUtil(getSupportFragmentManager()).express(logi_id, ship_no, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                ExpressResultBean bean = (ExpressResultBean) object;
                // A null at any level of the reply, or an empty list, counts as no data. In that
                // case the carrier name keeps its layout text and the adapter keeps whatever it
                // held before.
                if (bean == null || bean.getData() == null || bean.getData().getData() == null || bean.getData().getData().size() == 0) {
                    rlEmpty.setVisibility(View.VISIBLE);
                    return;
                }
                rlEmpty.setVisibility(View.GONE);
                tvExpressName.setText("快递公司：" + bean.getData().getName());
                adapter.setmDatas(bean.getData().getData());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // tv_address is the only view given this listener, so any click that arrives here closes
        // the screen.
        finish();
    }
}
