/*
 * Hosts the two 麒麟保 lists and their counts. init creates one QLProtectFragment for search type 1
 * and one for type 2, and binds them to the ViewPager through the title tab layout. A second tab
 * layout bound to the same pager shows the counts. listInstanceDocCount fetches both counts for
 * the current search text at start, after each search and on every "NumberChange" event.
 */
package com.example.kirin.page.qlProtectPage.qlPage;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.QLBRequestBean;
import com.example.kirin.bean.VerifySalesCountResultBean;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.util.RetrofitUtil;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 麒麟保：待领取（search_type 1）/ 保障中（search_type 2）两页，上方数量，顶部搜索。
 */
public class QLProtectActivity extends BaseActivity implements View.OnClickListener {

    private SlidingTabLayout tlSize;
    private ViewPager vp;
    private EditText etSearchThing;

    /**
     * Index 0 holds the type 1 page and index 1 the type 2 page; titlesSize follows the same
     * order.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = {"待领取", "保障中"};
    /**
     * Counts are shown as "(n)" and stay at "(0)" until the first reply arrives.
     */
    private String[] titlesSize = {"(0)", "(0)"};

    @Override
    protected int getContentResid() {
        return R.layout.activity_ql_protect;
    }

    @Override
    protected void init() {
        super.init();
        setTitle("麒麟保");
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
        tlSize = findViewById(R.id.tl_size);
        vp = findViewById(R.id.vp);
        etSearchThing = findViewById(R.id.et_search_thing);
        editJZEnter(etSearchThing);
        findViewById(R.id.tv_search).setOnClickListener(this);

        mFragments.add(new QLProtectFragment(1));
        mFragments.add(new QLProtectFragment(2));
        ((SlidingTabLayout) findViewById(R.id.tl)).setViewPager(vp, mTitles, this, mFragments);
        tlSize.setViewPager(vp, titlesSize);
        listInstanceDocCount();
    }

    /**
     * 获取数量
     */
    private void listInstanceDocCount() {
        QLBRequestBean bean = new QLBRequestBean();
        // The count request uses the search box text as it is now, so after a search the counts
        // match the filtered lists.
        bean.setSearch_key(etSearchThing.getText().toString());
        new RetrofitUtil(getSupportFragmentManager()).listInstanceDocCount(bean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                VerifySalesCountResultBean result = (VerifySalesCountResultBean) o;
                if (result == null || result.getData() == null) {
                    return;
                }
                // For example, a not_rece_num of 3 and an under_guara_num of 5 become "(3)" and
                // "(5)".
                titlesSize[0] = "(" + result.getData().getNot_rece_num() + ")";
                titlesSize[1] = "(" + result.getData().getUnder_guara_num() + ")";
                // The count tabs are bound again after the array changes so they display the new
                // values.
                tlSize.setViewPager(vp, titlesSize);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_search) {
            // 两页都按新的关键字从第一页查
            for (Fragment fragment : mFragments) {
                ((QLProtectFragment) fragment).setRefresh(etSearchThing.getText().toString());
            }
            listInstanceDocCount();
        } else {
            // Only tv_address and tv_search use this listener, so any other click that reaches
            // here is the back action.
            finish();
        }
    }

    @Override
    public void messageEventBus(MessageEvent messageEvent) {
        super.messageEventBus(messageEvent);
        if (messageEvent.getString().equals("NumberChange")) {
            listInstanceDocCount();
        }
    }
}
