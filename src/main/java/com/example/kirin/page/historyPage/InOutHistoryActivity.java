/*
 * Hosts three HistoryFragment tabs, for all, inbound and outbound records, in a ViewPager under a
 * SlidingTabLayout, with a spec search box in the title bar. Tapping the search control passes the
 * box's text as type_model to every tab, and each tab restarts at page 1. Only a tab that is
 * initialised and visible fetches at once; the others carry the filter into their next load.
 */
package com.example.kirin.page.historyPage;

import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class InOutHistoryActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;

    /**
     * Holds only HistoryFragment instances, in the same order as mTitles, which lets searchHistory
     * cast each one without a check.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {
            "全部", "入库记录", "出库记录"
    };

    private EditText et_search;

    @Override
    protected void init() {
        super.init();
        titleSetting();
        // These quary_type values select all records, then type 3, then type 4, matching the
        // titles; 3 and 4 are the scan_type values HistoryFragment treats as inbound and outbound.
        mFragments.add(new HistoryFragment(1));
        mFragments.add(new HistoryFragment(3));
        mFragments.add(new HistoryFragment(4));
        settingTabLayout();
    }

    private void titleSetting() {
        et_search = findViewById(R.id.et_search);
        et_search.setVisibility(View.VISIBLE);
        et_search.setBackground(getResources().getDrawable(R.drawable.f7_round_corner_bg));
        SpannableString hint = new SpannableString("请输入轮胎规格");//定义hint的值
        et_search.setHint(hint);
        // tv_time acts as the search trigger; onClick sends it to searchHistory.
        findViewById(R.id.tv_time).setOnClickListener(this);
        setRight("搜索", 0);

        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
    }

    private void settingTabLayout() {
        // The tab layout creates the pager's adapter from mFragments and labels each page with the
        // mTitles entry at the same index.
        tl2.setViewPager(vp, mTitles, this, mFragments);
    }

    @Override
    protected int getContentResid() {
        return R.layout.activity_in_out_history;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_address:
                finish();
                break;
            case R.id.tv_time:
                searchHistory();
                break;
        }
    }

    private void searchHistory() {
        for (Fragment mFragment : mFragments) {
            HistoryFragment fragment = (HistoryFragment) mFragment;
            // Every tab gets the same text, so switching tabs keeps the filter in force.
            fragment.refresh(et_search.getText().toString());
        }
    }
}
