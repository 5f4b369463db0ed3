/*
 * Shows a sticky-header list of sample entries, grouped by letter, for picking a brand; tapping
 * any row opens ModelSelectActivity. init fills list before settingRecyclerView runs. Both the
 * adapter and the header decoration read from that same list by position. Pull-to-refresh and
 * load-more are switched off, and the search box is only shown, with a hint.
 */
package com.example.kirin.page.adaptationPage;

import android.content.Intent;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.UserInfoBean;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;

import qdx.stickyheaderdecoration.NormalDecoration;

public class AdaptationActivity extends BaseActivity implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Shared by the adapter and the decoration's two callbacks, which index it by adapter
     * position. It must hold the same items, in the same order, as the adapter shows.
     */
    private ArrayList<UserInfoBean> list = new ArrayList<>();

    @Override
    protected int getContentResid() {
        return R.layout.activity_adaptation;
    }

    @Override
    protected void init() {
        super.init();
        // getData must run before settingRecyclerView so the list is filled when it is handed to
        // the adapter.
        titleSetting();
        getData();
        settingRecyclerView();
    }

    /**
     * 标题设置
     */
    private void titleSetting() {
        // Only tv_address is given this listener, so onClick can simply finish without checking
        // the id.
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
        etSearch.setVisibility(View.VISIBLE);
        SpannableString hint = new SpannableString("请输入品牌或首字母搜索");
        etSearch.setHint(hint);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    /**
     * 配置 recycleView
     */
    private void settingRecyclerView() {
        //悬停
        NormalDecoration decoration = new NormalDecoration() {
            @Override
            public String getHeaderName(int pos) {
                // Rows sharing a name share one header. Since getData fills the list in letter
                // order, each letter forms one run.
                return String.valueOf(list.get(pos).getName());
            }
        };
        //悬停view
        decoration.setOnDecorationHeadDraw(new NormalDecoration.OnDecorationHeadDraw() {
            @Override
            public View getHeaderView(int position) {
                // Each call inflates a new header view showing the same name as getHeaderName for
                // that position.
                View view = LayoutInflater.from(AdaptationActivity.this).inflate(R.layout.decoration_car_head_view, null);
                ((TextView) view.findViewById(R.id.tv_sorting)).setText(String.valueOf(list.get(position).getName()));
                return view;
            }
        });
        rvList.addItemDecoration(decoration);
        SimpleItemAnimator animator = (SimpleItemAnimator) rvList.getItemAnimator();
        // Turns off the change cross-fade. The cast assumes the RecyclerView still has its default
        // item animator.
        animator.setSupportsChangeAnimations(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        AdaptationAdapter adapter = new AdaptationAdapter();
        rvList.setAdapter(adapter);
        adapter.setmDatas(list);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);//关闭加载更多
        adapter.setOnItemClickListener(this);
    }

    /**
     * 测试数据
     */
    private void getData() {
        //测试数据
        for (int i = 0; i < 20; i++) {
            UserInfoBean bean = new UserInfoBean();
            // Gives 20 items: indices 0-5 are "A" (6), 6-9 are "B" (4), 10-14 are "C" (5) and
            // 15-19 are "D" (5).
            if (i < 6) {
                bean.setName("A");
            } else if (i < 10) {
                bean.setName("B");
            } else if (i < 15) {
                bean.setName("C");
            } else {
                bean.setName("D");
            }
            list.add(bean);
        }
    }

    @Override
    public void onItemClick(int pos, Object model) {
        // Position and model are ignored; every row opens the same screen.
        startActivity(new Intent(this, ModelSelectActivity.class));
    }
}
