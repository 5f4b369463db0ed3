/*
 * Shows a sample result screen: a two-column grid using HomePageAdapter with an inflated header
 * whose tv_again button goes back to AdaptationActivity. init sets the title, builds ten sample
 * beans in list, then sets up the grid. A single onClick serves both the back view and the header
 * button.
 */
package com.example.kirin.page.adaptationPage;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.UserInfoBean;
import com.example.kirin.page.homePage.HomePageAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AdaptationResultActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    private ArrayList<UserInfoBean> list = new ArrayList<>();

    @Override
    protected int getContentResid() {
        return R.layout.activity_adaptation_result;
    }

    @Override
    protected void init() {
        super.init();
        settingTitle();
        getdata();
        settingRecyclerView();
    }

    private void settingTitle() {
        setTitle("适配结果");
        findViewById(R.id.tv_address).setOnClickListener(this);
        // The back icon sits on tv_address, which onClick treats as "finish".
        setLeft("", R.mipmap.nav_button_back_black);
    }

    private void getdata() {
        // Each of the ten beans gets its own two-string list with the same two values.
        for (int i = 0; i < 10; i++) {
            UserInfoBean bean = new UserInfoBean();
            List<String> strings = new ArrayList<>();
            strings.add("3元券");
            strings.add("近1.65");
            bean.setImageUrl(strings);
            list.add(bean);
        }
    }

    private void settingRecyclerView() {
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        HomePageAdapter adapter = new HomePageAdapter();
        // Inflated without a parent, then given to the adapter as its header. tv_again is looked
        // up on this view because it is not part of the activity layout.
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_adaptation, null);
        adapter.setHeaderView(headerView);
        findID(headerView);
        rvList.setAdapter(adapter);
        // Only pull-to-refresh is switched off here; load-more is left as the refresh layout's
        // default.
        refreshLayout.setEnableRefresh(false);
    }

    private void findID(View headerView) {
        headerView.findViewById(R.id.tv_again).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_address:
                finish();
                break;
            case R.id.tv_again:
                // Starts a new AdaptationActivity and does not finish this one, so it stays on the
                // back stack.
                startActivity(new Intent(this, AdaptationActivity.class));
                break;
        }
    }
}
