/*
 * Lists profile field labels in a list that cannot be pulled. getdata turns the nine title labels
 * and then the seven picture labels into UserInfoBean items that hold only a name, giving sixteen
 * items in that order. settingRecyclerView then hands that list and both label arrays to the
 * adapter. init calls getdata first, so the list is already filled when the adapter receives it.
 */
package com.example.kirin.page.mineDataPage;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.UserInfoBean;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;

public class MineDataActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    private MineDataAdapter adapter;
    /**
     * Filled by getdata. Items keep the label order, titles first, then pictures.
     */
    private ArrayList<UserInfoBean> list = new ArrayList<>();

    @Override
    protected void init() {
        super.init();
        titleSetting();
        getdata();
        settingRecyclerView();

    }

    private void titleSetting() {
        setTitle("我的资料");
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
    }

    private void settingRecyclerView() {

        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Nothing is fetched, so pulling is off (a pull would spin forever).
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        adapter = new MineDataAdapter();
        rvList.setAdapter(adapter);
        adapter.setmDatas(list);
        adapter.setTitle(title);
        adapter.setPicture(picture);
    }

    /**
     * These are field initialisers, so both arrays exist before init reads them.
     */
    private String[] title = new String[]{"基础信息", "门店名", "联系人", "手机号", "法人", "省份证", "区域", "地址", "门店类"};
    private String[] picture = new String[]{"照片", "身份证正面照片", "身份证反面照片", "营业执照", "门店照片1", "门店照片2", "门头照"};

    private void getdata() {

        for (int i = 0; i < title.length; i++) {
            UserInfoBean bean = new UserInfoBean();
            bean.setName(title[i]);
            list.add(bean);
        }

        for (int i = 0; i < picture.length; i++) {
            UserInfoBean bean = new UserInfoBean();
            bean.setName(picture[i]);
            list.add(bean);
        }

    }


    @Override
    protected int getContentResid() {
        return R.layout.activity_mine_data;
    }

    @Override
    public void onClick(View v) {
        // Only the title-bar view registered in titleSetting closes the page.
        if (v.getId() == R.id.tv_address) {
            finish();
        }

    }
}
