/*
 * Shows a tabbed list of orders. Five OrderFragment instances are created, each with its own
 * status key, and placed in a ViewPager in the same order as the five tab titles. init builds the
 * title bar, creates the fragments and then attaches the tabs. The starting tab comes from an
 * Intent extra. When an "orderPayQuery" event arrives, every fragment reloads its data.
 */
package com.example.kirin.page.orderPage;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.util.StatusUtil;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class OrderActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * Index i in this list is labelled by mTitles[i], so both lists must keep the same order and
     * length.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {
            "全部", "待付款", "待收货", "已完成", "已关闭"
    };
    private OrderFragment all;
    private OrderFragment waitPay;
    private OrderFragment waitRog;
    private OrderFragment complete;
    private OrderFragment cancelled;

    @Override
    protected int getContentResid() {
        return R.layout.activity_order;
    }

    @Override
    protected void init() {
        super.init();
        titleSetting();
        all = new OrderFragment("ALL");
        mFragments.add(all);
        waitPay = new OrderFragment("WAIT_PAY");
        mFragments.add(waitPay);
        waitRog = new OrderFragment("WAIT_ROG");
        mFragments.add(waitRog);
        complete = new OrderFragment("COMPLETE");
        mFragments.add(complete);
        cancelled = new OrderFragment("CANCELLED");
        mFragments.add(cancelled);
        // Runs after all five fragments have been added, because setViewPager reads the list when
        // it is called.
        settingTabLayout();
    }

    private void titleSetting() {
        setTitle("我的订单");
        // The tv_address view works as a close control: onClick finishes the activity.
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);

    }

    private void settingTabLayout() {
        tl2.setViewPager(vp, mTitles, this, mFragments);
        // Opens on the tab index passed under StatusUtil.ORDER. If no index is passed, it opens on
        // 0, the first tab.
        tl2.setCurrentTab(getIntent().getIntExtra(StatusUtil.ORDER, 0));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_address:
                finish();
                break;

        }
    }

    @Override
    public void messageEventBus(MessageEvent messageEvent) {
        super.messageEventBus(messageEvent);
        // Only this exact event string triggers a reload. Other events get only the base class
        // handling.
        if(messageEvent.getString().equals("orderPayQuery")){
            refresh();
        }
    }
    /**
     * Reloads every fragment, not just the visible tab, so all the status lists stay consistent
     * after a payment.
     */
    public  void refresh(){
        for (Fragment fragment:mFragments){
            if(fragment instanceof OrderFragment){
                ((OrderFragment) fragment).getData();
            }
        }
    }

}
