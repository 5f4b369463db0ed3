/*
 * Settings screen: init sets the title and back icon, shows the app version name and routes three
 * views to one click handler, which closes the screen, opens MineDataActivity or runs an update
 * check.
 */
package com.example.kirin.page.settingPage;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.page.mineDataPage.MineDataActivity;
import com.example.kirin.util.PublicUtils;
import com.example.kirin.util.UpdataAPKUtil;

/**
 * 设置：我的资料、检查更新（当前版本）
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getContentResid() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init() {
        super.init();
        setTitle("设置");
        setLeft("", R.mipmap.nav_button_back_black);
        findViewById(R.id.tv_address).setOnClickListener(this);
        findViewById(R.id.ll_mine_data).setOnClickListener(this);
        findViewById(R.id.ll_check_version).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_version)).setText("当前版本" + PublicUtils.getAppVersionName(this));
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; only these three ids register this listener.
        switch (v.getId()) {
            case R.id.tv_address:
                finish();
                break;
            case R.id.ll_mine_data:
                //我的资料
                startActivity(new Intent(this, MineDataActivity.class));
                break;
            case R.id.ll_check_version:
                //检查更新，已是最新版本时提示
                new UpdataAPKUtil().getVerson(this, true);
                break;
        }
    }
}
