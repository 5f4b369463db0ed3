/*
 * Shows one of two coupon lists in five status tabs, chosen by the title passed in the launching
 * intent. init runs titleSetting first, which reads the title and builds the five fragments for
 * coupon type 3 or 2. It then runs getdata, which requests the per-status counts for that same
 * type. The tab strips are bound to the pager only inside the count callback, so tabs appear after
 * the request answers; a null result or null data falls back to zero counts.
 */
package com.example.kirin.page.vouchersPage;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.CouponCountResultBean;
import com.example.kirin.util.PublicUtils;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.StatusUtil;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class VouchersActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tl)
    SlidingTabLayout tl;
    @BindView(R.id.tl_size)
    SlidingTabLayout tlSize;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Filled in titleSetting, one fragment per status in the order of mTitles; it stays empty if
     * the title matches neither name.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private String[] mTitles = {"未激活", "待使用", "已占用", "已使用", "已失效"};
    /**
     * Count labels parallel to mTitles by index, shown on the second tab strip.
     */
    private String[] titlesSize = new String[mTitles.length];
    private String title;// 我的代金券,我的赠券
    private int coupon_type;

    @Override
    protected int getContentResid() {
        return R.layout.activity_vouchers;
    }

    @Override
    protected void init() {
        super.init();
        titleSetting();
        getdata();
    }

    /**
     * 获取各个类型的数量
     */
    private void getdata() {
        // Relies on titleSetting having run, since title is read there; a missing title extra
        // makes equals throw. An unmatched title leaves coupon_type at 0.
        if (title.equals("我的代金券")) {
            coupon_type = 3;
        } else if (title.equals("我的赠券")) {
            coupon_type = 2;
        }
        new RetrofitUtil(getSupportFragmentManager()).getCouponCount(coupon_type, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                CouponCountResultBean resultBean = (CouponCountResultBean) object;
                if (resultBean == null) {
                    settingMR();
                    return;
                }
                CouponCountResultBean.DataBean data = resultBean.getData();
                if (data == null) {
                    settingMR();
                    return;
                }
                // Each count is formatted by PublicUtils.dealDouble and wrapped in parentheses, in
                // the same order as the tab titles.
                titlesSize[0] = "(" + PublicUtils.dealDouble(data.getNot_active_num()) + ")";
                titlesSize[1] = "(" + PublicUtils.dealDouble(data.getNot_used_num()) + ")";
                titlesSize[2] = "(" + PublicUtils.dealDouble(data.getOccupied_num()) + ")";
                titlesSize[3] = "(" + PublicUtils.dealDouble(data.getUsed_num()) + ")";
                titlesSize[4] = "(" + PublicUtils.dealDouble(data.getInvalid_num()) + ")";
                settingTabLayout();
            }
        });
    }

    /**
     * 标题处理
     */
    private void titleSetting() {
        title = getIntent().getStringExtra(StatusUtil.TITLE);
        setTitle(title);
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);

        if (title.equals("我的代金券")) {
            mFragments.add(new VouchersFragment(0, 3));
            mFragments.add(new VouchersFragment(1, 3));
            mFragments.add(new VouchersFragment(2, 3));
            mFragments.add(new VouchersFragment(3, 3));
            mFragments.add(new VouchersFragment(4, 3));
        } else if (title.equals("我的赠券")) {
            mFragments.add(new VouchersFragment(0, 2));
            mFragments.add(new VouchersFragment(1, 2));
            mFragments.add(new VouchersFragment(2, 2));
            mFragments.add(new VouchersFragment(3, 2));
            mFragments.add(new VouchersFragment(4, 2));
        }
    }

    /**
     * Fallback used when the response or its data is null, so the tabs still appear with "(0)" for
     * every status.
     */
    private void settingMR() {
        titlesSize[0] = "(0)";
        titlesSize[1] = "(0)";
        titlesSize[2] = "(0)";
        titlesSize[3] = "(0)";
        titlesSize[4] = "(0)";
        settingTabLayout();
    }


    /**
     * Both strips drive the same pager: the first with titles and fragments, the second with
     * counts only. The start tab comes from the ORDER extra, defaulting to the first.
     */
    private void settingTabLayout() {
        tl.setViewPager(vp, mTitles, VouchersActivity.this, mFragments);
        tlSize.setViewPager(vp, titlesSize);
        tl.setCurrentTab(getIntent().getIntExtra(StatusUtil.ORDER, 0));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_address:
                finish();
                break;
        }
    }
}
