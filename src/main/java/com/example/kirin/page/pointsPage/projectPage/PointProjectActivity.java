/*
 * Lists points goods returned by one search request. The search is filtered by the category and
 * self-operated extras from the launching Intent, plus the keyword in the search box. init sets up
 * the list and runs the first search as soon as the screen opens, and the search view reruns it
 * with the current text. Only the first page of 20 results is requested, and each reply replaces
 * the list rather than adding to it. Tapping a row opens ProjectDetalActivity for that goods id.
 */
package com.example.kirin.page.pointsPage.projectPage;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.SearchGoodsRequestBean;
import com.example.kirin.bean.SearchGoodsResultBean;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.StatusUtil;

/**
 * 积分商品列表：按分类（CATEGORY，-1 全部）、自营（SELF_OPERATED）或关键字搜索
 */
public class PointProjectActivity extends BaseActivity implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {
    private EditText etSearch;
    private View rlEmpty;
    private PointGoodsAdapter adapter;

    @Override
    protected int getContentResid() {
        return R.layout.activity_point_project;
    }

    @Override
    protected void init() {
        super.init();
        setTitle("积分商品");
        setLeft("", R.mipmap.nav_button_back_black);
        findViewById(R.id.tv_address).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        etSearch = findViewById(R.id.et_search);
        rlEmpty = findViewById(R.id.rl_empty);
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PointGoodsAdapter();
        adapter.setOnItemClickListener(this);
        rvList.setAdapter(adapter);
        searchGoods();
    }

    /**
     * Builds a new request on every call, so the Intent filters are applied again each time and
     * only the keyword changes between searches.
     */
    private void searchGoods() {
        SearchGoodsRequestBean requestBean = new SearchGoodsRequestBean();
        requestBean.setPage_no(1);
        requestBean.setPage_size(20);
        requestBean.setKeyword(etSearch.getText().toString().trim());
        // -1 means no category extra was given, so the category field stays unset and every
        // category is searched.
        int category = getIntent().getIntExtra(StatusUtil.CATEGORY, -1);
        if (category != -1) {
            requestBean.setCategory(category);
        }
        // The self-operated filter is set only when the extra equals StatusUtil.ZYSTORE. Any other
        // value leaves it unset, and a missing extra reads as 0.
        if (getIntent().getIntExtra(StatusUtil.SELF_OPERATED, 0) == StatusUtil.ZYSTORE) {
            requestBean.setSelf_operated(StatusUtil.ZYSTORE);
        }
        new RetrofitUtil(getSupportFragmentManager()).searchSpuGoods(requestBean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                SearchGoodsResultBean bean = (SearchGoodsResultBean) object;
                if (bean == null || bean.getData() == null || bean.getData().getData() == null || bean.getData().getData().size() == 0) {
                    rlEmpty.setVisibility(View.VISIBLE);
                    // Clears the previous search's rows when the new search finds nothing, so the
                    // empty view never sits over stale results.
                    adapter.setmDatas(null);
                    return;
                }
                rlEmpty.setVisibility(View.GONE);
                adapter.setmDatas(bean.getData().getData());
            }
        });
    }

    @Override
    public void onItemClick(int position, Object data) {
        // Reads the item from the adapter's own list by position and ignores the data argument, so
        // position must index the list the adapter currently holds.
        SearchGoodsResultBean.DataBean.ListBean bean = adapter.getmDatas().get(position);
        startActivity(new Intent(this, ProjectDetalActivity.class).putExtra(StatusUtil.GOODSID, bean.getGoods_id()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_address:
                finish();
                break;
            case R.id.tv_search:
                searchGoods();
                break;
        }
    }
}
