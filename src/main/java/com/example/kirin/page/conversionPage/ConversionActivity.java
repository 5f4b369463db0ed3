/*
 * Shows exchange categories as a row of tappable labels above a list of the selected category's
 * exchange goods. init sets up the views and adapter, then requests the categories. The category
 * callback inflates one label per category and loads the first category's goods straight away.
 * Each later label tap requests that category's goods and hands the result to the same adapter,
 * and rlEmpty follows whichever response arrived last.
 */
package com.example.kirin.page.conversionPage;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.PromotionsCatsListResultBean;
import com.example.kirin.bean.PromotionsGoodsListResultBean;
import com.example.kirin.util.RetrofitUtil;

import java.util.List;

/**
 * 兑换：上方兑换分类（promotions/exchange/cats/list），点分类显示该分类的兑换商品。
 */
public class ConversionActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds one inflated label per category; it is filled only in the category callback and never
     * cleared.
     */
    private LinearLayout llCats;
    private RecyclerView rvList;
    private RelativeLayout rlEmpty;
    private ConversionAdapter adapter;

    @Override
    protected int getContentResid() {
        return R.layout.activity_conversion;
    }

    @Override
    protected void init() {
        super.init();
        setTitle("兑换券");
        // The view with id tv_address serves as the back control here: its click reaches onClick,
        // which finishes the activity.
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
        llCats = findViewById(R.id.ll_cats);
        rvList = findViewById(R.id.rv_list);
        rlEmpty = findViewById(R.id.rl_empty);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created and attached before any request, so a response arriving later
        // always finds it in place.
        adapter = new ConversionAdapter();
        rvList.setAdapter(adapter);
        promotionsCatsList();
    }

    private void promotionsCatsList() {
        new RetrofitUtil(getSupportFragmentManager()).promotionsCatsList(new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                PromotionsCatsListResultBean bean = (PromotionsCatsListResultBean) object;
                // A null bean and a null or empty list are treated the same: the empty view is
                // shown and no goods request is made.
                List<PromotionsCatsListResultBean.DataBean> data = bean == null ? null : bean.getData();
                if (data == null || data.size() == 0) {
                    rlEmpty.setVisibility(View.VISIBLE);
                    return;
                }
                for (final PromotionsCatsListResultBean.DataBean cat : data) {
                    // attachToRoot is false, so llCats only supplies layout params and each label
                    // is added exactly once by addView below.
                    TextView tv = (TextView) LayoutInflater.from(ConversionActivity.this).inflate(R.layout.item_conversion_cat, llCats, false);
                    tv.setText(cat.getName());
                    // cat is final so the anonymous listener can capture it, and each label keeps
                    // its own category id.
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            promotionsGoodsList(cat.getId());
                        }
                    });
                    llCats.addView(tv);
                }
                // The early return guarantees at least one element, so get(0) cannot go out of
                // range and the first category's goods appear without a tap.
                promotionsGoodsList(data.get(0).getId());
            }
        });
    }

    private void promotionsGoodsList(int cat_id) {
        // Every argument after cat_id is fixed ("", 1, 20), so each tap sends the same request
        // shape and no further page is ever requested.
        new RetrofitUtil(getSupportFragmentManager()).promotionsGoodsList(cat_id, "", 1, 20, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                PromotionsGoodsListResultBean bean = (PromotionsGoodsListResultBean) object;
                List<PromotionsGoodsListResultBean.DataBeanX.DataBean> data = bean == null || bean.getData() == null ? null : bean.getData().getData();
                // Visibility comes from the same null/empty check before the list reaches the
                // adapter; for example, an empty list shows rlEmpty and a list of 3 hides it.
                rlEmpty.setVisibility(data == null || data.size() == 0 ? View.VISIBLE : View.GONE);
                adapter.setmDatas(data);
            }
        });
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
