/*
 * Loads one points item by the goods id from the Intent, shows its image, name, point cost and
 * seller, and lets the user redeem it. getGoodsSkuDetailPoint stores the reply in data.
 * pointBuyNow reads the activity id and SKU id from data, so redeeming is refused until the detail
 * has loaded. A successful redeem opens BuyOrderDetalActivity in buy-now mode with isShow 2, and
 * this screen stays below it.
 */
package com.example.kirin.page.pointsPage.projectPage;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.BaseResultBean;
import com.example.kirin.bean.GoodsSkuDetailPointResultBean;
import com.example.kirin.page.orderPage.BuyOrderDetalActivity;
import com.example.kirin.util.BindImageUtils;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.ToastUtil;

/**
 * 积分商品详情：图片、名称、所需积分、店铺；立即兑换（pointBuyNow）后进入积分确认订单（isShow 2）
 */
public class ProjectDetalActivity extends BaseActivity implements View.OnClickListener {
    private ImageView imgGoods;
    private TextView tvName, tvPoint, tvSeller;
    /**
     * Set only by the detail callback. It stays null until the reply arrives, or for good if the
     * reply carries no data.
     */
    private GoodsSkuDetailPointResultBean.DataBean data;

    @Override
    protected int getContentResid() {
        return R.layout.activity_project_detal;
    }

    @Override
    protected void init() {
        super.init();
        setTitle("商品详情");
        setLeft("", R.mipmap.nav_button_back_black);
        findViewById(R.id.tv_address).setOnClickListener(this);
        findViewById(R.id.tv_exchange).setOnClickListener(this);
        imgGoods = findViewById(R.id.img_goods);
        tvName = findViewById(R.id.tv_name);
        tvPoint = findViewById(R.id.tv_point);
        tvSeller = findViewById(R.id.tv_seller);
        getGoodsSkuDetailPoint();
    }

    private void getGoodsSkuDetailPoint() {
        // A missing extra gives -1, which is still sent, as the string "-1".
        int goods_id = getIntent().getIntExtra(StatusUtil.GOODSID, -1);
        new RetrofitUtil(getSupportFragmentManager()).getGoodsSkuDetailPoint(String.valueOf(goods_id), null, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                GoodsSkuDetailPointResultBean bean = (GoodsSkuDetailPointResultBean) object;
                // A null reply or null data leaves the views on their layout defaults and data
                // null, so a tap on exchange keeps showing the loading toast.
                if (bean == null || bean.getData() == null) {
                    return;
                }
                data = bean.getData();
                BindImageUtils.displayImage(imgGoods, data.getThumbnail());
                tvName.setText(data.getGoods_name());
                tvPoint.setText(data.getExchange_point() + "积分");
                tvSeller.setText(data.getSeller_name());
            }
        });
    }

    private void pointBuyNow() {
        if (data == null) {
            ToastUtil.toast("商品信息加载中");
            return;
        }
        // Always redeems a quantity of "1" for this SKU; the user cannot choose the count.
        new RetrofitUtil(getSupportFragmentManager()).pointBuyNow(data.getActivity_id(), "1", String.valueOf(data.getSku_id()), new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                BaseResultBean bean = (BaseResultBean) object;
                // A null reply is treated as a failed redeem.
                if (bean == null) {
                    ToastUtil.toast("兑换失败");
                    return;
                }
                // The order-confirm screen opens only on success, with WAY set to BUY_NOW and
                // isShow set to 2. This activity is not finished.
                if (bean.isSuccess()) {
                    startActivity(new Intent(ProjectDetalActivity.this, BuyOrderDetalActivity.class)
                            .putExtra(StatusUtil.WAY, StatusUtil.BUY_NOW)
                            .putExtra("isShow", 2));
                } else {
                    ToastUtil.toastBaseResult(bean);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_address:
                finish();
                break;
            case R.id.tv_exchange:
                pointBuyNow();
                break;
        }
    }
}
