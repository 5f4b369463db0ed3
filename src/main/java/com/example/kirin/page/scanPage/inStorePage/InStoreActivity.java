/*
 * Shows one inbound batch: init sets up the header, back button and an InStoreAdapter in inbound
 * mode, then queryDetail fetches the batch by the batch_no extra. The callback fills the creation
 * time, total count and goods list; a missing batch number or a null response leaves the screen
 * with its layout defaults.
 */
package com.example.kirin.page.scanPage.inStorePage;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.HistoryQueryRequestBean;
import com.example.kirin.bean.ScannerSubmitResultBean;
import com.example.kirin.util.RetrofitUtil;

/**
 * 入库记录详情：按 "batch_no" 查询（quary_type 3），显示入库时间、商品列表和总条数。
 */
public class InStoreActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView rvList;
    private TextView tvCreateDatetime;
    private TextView tvTotal;
    private InStoreAdapter adapter;

    @Override
    protected int getContentResid() {
        return R.layout.activity_in_store;
    }

    @Override
    protected void init() {
        super.init();
        setTitle("入库记录详情");
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
        tvCreateDatetime = findViewById(R.id.tv_create_datetime);
        tvTotal = findViewById(R.id.tv_total);
        rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InStoreAdapter();
        // Any non-empty type makes the adapter list barcodes with order numbers instead of the
        // bar_codes entries.
        adapter.setType("in");
        rvList.setAdapter(adapter);
        queryDetail();
    }

    private void queryDetail() {
        String batch_no = getIntent().getStringExtra("batch_no");
        // Without a batch number no request is sent and the list stays empty.
        if (TextUtils.isEmpty(batch_no)) {
            return;
        }
        HistoryQueryRequestBean requestBean = new HistoryQueryRequestBean();
        requestBean.setBatch_no(batch_no);
        requestBean.setQuary_type(3);//入库
        new RetrofitUtil(getSupportFragmentManager()).queryDetail(requestBean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                ScannerSubmitResultBean resultBean = (ScannerSubmitResultBean) o;
                if (resultBean == null || resultBean.getData() == null) {
                    return;
                }
                ScannerSubmitResultBean.DataBean data = resultBean.getData();
                tvCreateDatetime.setText(data.getCreate_datetime());
                tvTotal.setText("共计：" + data.getTotal_num() + "条");
                // A null goods list leaves the adapter untouched while the time and total are
                // still shown.
                if (data.getGmodes() != null) {
                    adapter.setmDatas(data.getGmodes());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // tv_address is the only view that registers this listener, so every click closes the
        // screen.
        finish();
    }
}
