/*
 * Lets the user switch the current brand. init loads the brand list, getBrandList inflates one
 * item_operation row per brand into llBrand, and tapping a row calls cutBrand, which asks the
 * server to make the switch. On success it saves the brand code in shared preferences, posts two
 * MessageEvents on EventBus and finishes; on failure it shows the server's message or a default
 * one.
 */
package com.example.kirin.page.changeBrandPage;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.BaseResultBean;
import com.example.kirin.bean.BrandResultBean;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 演示门店切换品牌：品牌列表，点击切换
 */
public class ChangeBrandActivity extends BaseActivity {

    private LinearLayout llBrand;

    @Override
    protected int getContentResid() {
        return R.layout.activity_change_brand;
    }

    @Override
    protected void init() {
        super.init();
        setTitle("切换品牌");
        setLeft("", R.mipmap.nav_button_back_black);
        // tv_address acts as the back control here.
        findViewById(R.id.tv_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llBrand = findViewById(R.id.ll_brand);
        getBrandList();
    }

    private void getBrandList() {
        new RetrofitUtil(getSupportFragmentManager()).getBrandList(new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                BrandResultBean resultBean = (BrandResultBean) o;
                // A null response or null data leaves the current rows as they are.
                if (resultBean == null || resultBean.getData() == null) {
                    return;
                }
                List<BrandResultBean.DataBean> data = resultBean.getData();
                // Old rows are removed first, so loading again does not show a brand twice.
                llBrand.removeAllViews();
                // bean is final, so each row's click handler captures its own brand.
                for (final BrandResultBean.DataBean bean : data) {
                    View view = LayoutInflater.from(ChangeBrandActivity.this).inflate(R.layout.item_operation, llBrand, false);
                    ((TextView) view.findViewById(R.id.tv_title)).setText(bean.getBrand_name());
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cutBrand(bean);
                        }
                    });
                    llBrand.addView(view);
                }
            }
        });
    }

    private void cutBrand(final BrandResultBean.DataBean bean) {
        new RetrofitUtil(getSupportFragmentManager()).cutBrand(bean.getBrand_code(), bean.getBrand_name(), new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                BaseResultBean resultBean = (BaseResultBean) o;
                // A null result ends the call with no toast and leaves the page open.
                if (resultBean == null) {
                    return;
                }
                if (!resultBean.isSuccess()) {
                    // Shows a default failure message when the server gives none.
                    ToastUtil.toast(TextUtils.isEmpty(resultBean.getMsg()) ? "切换失败" : resultBean.getMsg());
                    return;
                }
                ToastUtil.toast("切换成功");
                // The brand code arrives as a String and must parse as an int. It is saved before
                // the events are posted, so any handler that reads the preference gets the new
                // brand.
                SharedPreferencesUtil.putBrand(ChangeBrandActivity.this, Integer.parseInt(bean.getBrand_code()));
                //工作台显示新品牌，商城按新品牌加载楼层
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setString("演示门店标识");
                EventBus.getDefault().post(messageEvent);
                MessageEvent floorEvent = new MessageEvent();
                floorEvent.setString("楼层");
                EventBus.getDefault().post(floorEvent);
                // The page closes only on success, after both events have been posted.
                finish();
            }
        });
    }
}
