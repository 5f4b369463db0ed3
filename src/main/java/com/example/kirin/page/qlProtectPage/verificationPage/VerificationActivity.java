/*
 * Hosts two `VerificationFragment` tabs, search types 0 and 1, in one `ViewPager`. A second tab
 * strip follows the same pager and shows each tab's count in parentheses. The counts start as
 * "(0)" and are filled in when `listVerifySalesCount` returns. They are fetched again on restart
 * and whenever a "NumberChange" event arrives, which the fragments post on pull-to-refresh. On
 * restart every fragment also reloads from page 1.
 */
package com.example.kirin.page.qlProtectPage.verificationPage;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.VerifySalesCountResultBean;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.util.RetrofitUtil;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class VerificationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tl)
    SlidingTabLayout tl;
    @BindView(R.id.tl_size)
    SlidingTabLayout tlSize;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;


    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = {"待核销","已核销"};
    /**
     * Count labels matched by index to `mTitles` and `mFragments`. Each response rewrites both
     * entries.
     */
    private String[] titlesSize = new String[2];

    @Override
    protected int getContentResid() {
        return R.layout.activity_ql_protect;
    }

    @Override
    protected void init() {
        super.init();
        // The layout is shared with the protection screen, and its search bar has no use here.
        rlSearch.setVisibility(View.GONE);
        titleSetting();

        // `settingMR` has to run first, so the pager and both strips exist before a count response
        // rebinds `tlSize`.
        settingMR();
        getdata();
    }

    private void titleSetting(){
        setTitle("麒麟保核销");
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("",R.mipmap.nav_button_back_black);
    }

    private void getdata(){
        listVerifySalesCount();
    }
    /**
     * 获取核销数量
     */
    private void listVerifySalesCount(){
        new RetrofitUtil(getSupportFragmentManager()).listVerifySalesCount(new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                VerifySalesCountResultBean bean = (VerifySalesCountResultBean) o;
                if (bean==null)
                    return;
                VerifySalesCountResultBean.DataBean data = bean.getData();
                if (data==null)
                    return;
                // Each count is wrapped in parentheses, for example 3 becomes "(3)".
                titlesSize[0] = "("+data.getNot_rece_num()+")";
                titlesSize[1] = "("+data.getUnder_guara_num()+")";

                // Binding the strip to the same pager again redraws the labels with the new
                // counts.
                tlSize.setViewPager(vp ,titlesSize);
            }
        });
    }

    private void settingMR() {
        mFragments.add(new VerificationFragment(0));
        mFragments.add(new VerificationFragment(1));
        titlesSize[0] = "(0)";
        titlesSize[1] = "(0)";
        settingTabLayout();
    }

    /**
     * 初始化tab
     */
    private void settingTabLayout() {
        // Only `tl` is given the fragments. `tlSize` is given labels only and follows the same
        // pager's pages.
        tl.setViewPager(vp, mTitles, this, mFragments);
        tlSize.setViewPager(vp, titlesSize);
    }

    @Override
    public void onClick(View view) {
        // `tv_address` is the only view that uses this listener, and tapping it closes the screen.
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        listVerifySalesCount();
        // The cast holds because `settingMR` adds only `VerificationFragment` instances to
        // `mFragments`.
        for (Fragment fragment : mFragments) {
            ((VerificationFragment) fragment).getData();
        }
    }

    /**
     * 刷新数量
     */
    @Override
    public void messageEventBus(MessageEvent messageEvent) {
        super.messageEventBus(messageEvent);
        // Only "NumberChange" reloads the counts here. Every event still goes to the base class
        // first.
        if (messageEvent.getString().equals("NumberChange")){
            listVerifySalesCount();
        }
    }
}
