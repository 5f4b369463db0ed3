/*
 * Lists sample car models under sticky letter headers, reusing AdaptationActivity's layout and the
 * AdaptationAdapter in its no-image mode. A tap on any row opens AdaptationResultActivity. The
 * data and header setup match AdaptationActivity. The differences are a fixed title, a search box
 * left at the layout's default visibility, and setSelectType(1) on the adapter.
 */
package com.example.kirin.page.adaptationPage;

import android.content.Intent;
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

public class ModelSelectActivity extends BaseActivity implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    private ArrayList<UserInfoBean> list = new ArrayList<>();

    @Override
    protected int getContentResid() {
        // Shares AdaptationActivity's layout, which is why the same three views are bound here.
        return R.layout.activity_adaptation;
    }

    @Override
    protected void init() {
        super.init();
        titleSetting();
        // Fills list before settingRecyclerView, whose adapter and header callbacks read it by
        // position.
        getData();
        settingRecyclerView();
    }

    /**
     * 标题设置
     */
    private void titleSetting() {
        setTitle("选择车型");
        // tv_address is the only view wired to onClick, so onClick finishes for any click it gets.
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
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
                // A header is shared by consecutive rows with the same name: positions 0-5 under
                // "A", 6-9 "B", 10-14 "C" and 15-19 "D".
                return String.valueOf(list.get(pos).getName());
            }
        };
        //悬停view
        decoration.setOnDecorationHeadDraw(new NormalDecoration.OnDecorationHeadDraw() {
            @Override
            public View getHeaderView(int position) {
                View view = LayoutInflater.from(ModelSelectActivity.this).inflate(R.layout.decoration_car_head_view, null);
                ((TextView) view.findViewById(R.id.tv_sorting)).setText(String.valueOf(list.get(position).getName()));
                return view;
            }
        });
        rvList.addItemDecoration(decoration);
        SimpleItemAnimator animator = (SimpleItemAnimator) rvList.getItemAnimator();
        // Stops the change cross-fade; the cast depends on the list still using its default item
        // animator.
        animator.setSupportsChangeAnimations(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        AdaptationAdapter adapter = new AdaptationAdapter();
        // Set before setAdapter, so every holder is created with the car image hidden.
        adapter.setSelectType(1);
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
        // The tapped position and model are not passed on; every row leads to the same result
        // screen.
        startActivity(new Intent(this, AdaptationResultActivity.class));
    }
}
