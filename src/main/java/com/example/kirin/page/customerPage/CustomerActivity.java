/*
 * Lists customers from one request of up to 100 entries. Depending on the TYPE extra, a tap either
 * hands the tapped customer back to the caller or dials that customer's phone. init reads the
 * title and type extras, installs the adapter with this activity as its item listener and starts
 * the request. The callback fills the adapter, and onItemClick reads the tapped row back out of
 * the adapter by position.
 */
package com.example.kirin.page.customerPage;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.CustomerResultBean;
import com.example.kirin.bean.HistoryQueryRequestBean;
import com.example.kirin.util.PublicUtils;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.StatusUtil;

import java.util.List;

/**
 * 客户列表（customer/sc）。TYPE 1 选择客户：点击返回 "dataBean"；TYPE 2 回访客户：点击拨打电话。
 * 标题取 "title"。
 */
public class CustomerActivity extends BaseActivity implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {

    private CustomerAdapter adapter;
    /**
     * Comes from the TYPE extra and defaults to 1 when it is absent; only 2 selects dialing, and
     * every other value returns a result.
     */
    private int type;

    @Override
    protected int getContentResid() {
        return R.layout.activity_customer;
    }

    @Override
    protected void init() {
        super.init();
        setTitle(getIntent().getStringExtra(StatusUtil.TITLE));
        type = getIntent().getIntExtra(StatusUtil.TYPE, 1);
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CustomerAdapter();
        rvList.setAdapter(adapter);
        // The listener is attached before any data arrives; onItemClick indexes getmDatas, so taps
        // depend on the list handed over in customer().
        adapter.setOnItemClickListener(this);
        customer();
    }

    private void customer() {
        HistoryQueryRequestBean requestBean = new HistoryQueryRequestBean();
        requestBean.setPage(1);
        // Page 1 with limit 100 is the only request made, so customers past the first 100 are
        // never loaded.
        requestBean.setLimit(100);
        new RetrofitUtil(getSupportFragmentManager()).customer(requestBean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                CustomerResultBean bean = (CustomerResultBean) o;
                List<CustomerResultBean.DataBean> data = bean == null ? null : bean.getData();
                boolean empty = data == null || data.size() == 0;
                findViewById(R.id.rl_empty).setVisibility(empty ? View.VISIBLE : View.GONE);
                // On an empty response the adapter is not given the list and keeps whatever it
                // already held, which is nothing on the first load.
                if (!empty) {
                    adapter.setmDatas(data);
                }
            }
        });
    }

    @Override
    public void onItemClick(int position, Object o) {
        // position indexes the adapter's own list, so the bean always comes from the same data set
        // the row was drawn from.
        CustomerResultBean.DataBean dataBean = adapter.getmDatas().get(position);
        if (type == 2) {
            PublicUtils.callPhone(this, dataBean.getSuser_phone());
            // Dialing returns early and keeps this screen open, with no result set.
            return;
        }
        // putExtra with a bean compiles only if DataBean is Serializable or Parcelable; the caller
        // receives it under the key "dataBean" with RESULT_OK.
        setResult(RESULT_OK, new Intent().putExtra("dataBean", dataBean));
        finish();
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
