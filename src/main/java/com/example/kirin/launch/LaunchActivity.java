/*
 * Hosts the main screen: four tab fragments in an EasyNavigationBar, with each tab tap refreshing
 * its fragment. At start it fetches a list of activity pages and shows them as dialogs, one after
 * another, and starts location when location permission is already reported. Permission results
 * with code 2 start location, and those with code 1 are passed to the workbench fragment. Pressing
 * back twice within two seconds ends the process.
 */
package com.example.kirin.launch;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.ActivePageResultBean;
import com.example.kirin.dialog.ActivityDialog;
import com.example.kirin.interfac.setOnItemClickListener;
import com.example.kirin.page.homePage.HomePageFragment;
import com.example.kirin.page.minePage.MinePageFragment;
import com.example.kirin.page.shoppingCartPage.ShoppingCartFragment;
import com.example.kirin.page.workbenchPage.WorkbenchFragment;
import com.example.kirin.util.LocationUtil;
import com.example.kirin.util.PermissUtil;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.ToastUtil;
import com.next.easynavigation.view.EasyNavigationBar;

import java.util.ArrayList;
import java.util.List;

public class LaunchActivity extends BaseActivity {

    private EasyNavigationBar navigationBar;
    private HomePageFragment homePageFragment;
    private WorkbenchFragment workbenchFragment;
    private ShoppingCartFragment shoppingCartFragment;
    private MinePageFragment minePageFragment;
    /**
     * Filled by the activePage callback and read by dialog through the countdown index size.
     */
    private List<ActivePageResultBean.DataBean> data;
    private PermissUtil permissUtil;
    private LocationUtil locationUtil;

    //存放文字
    private String[] tabText = {"工作台", "商城", "购物车", "我的"};
    //定义一个数组存放正常时图片
    private int[] normalIcon = {R.mipmap.tab_icon_workbench, R.mipmap.tab_icon_mall, R.mipmap.tab_icon_shopping, R.mipmap.tab_icon_my};
    //定义一个数组存放选择后的图片
    private int[] selectIcon = {R.mipmap.tab_icon_workbench_selected, R.mipmap.tab_icon_mall_selected, R.mipmap.tab_icon_shopping_selected, R.mipmap.tab_icon_my_select};

    /**
     * Fragments are added in the same order as tabText, normalIcon and selectIcon: 0 workbench, 1
     * HomePageFragment, 2 cart, 3 mine. onTabClickEvent depends on these indices.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Countdown into data. It is set to data.size() and decremented before each dialog, so pages
     * show from last to first. With 3 pages it shows indices 2, 1, 0, and the next call drops it
     * to -1 and stops.
     */
    int size;

    @Override
    protected int getContentResid() {
        return R.layout.activity_launch;
    }

    @Override
    protected void init() {
        // The activePage request returns through a callback, so getCity runs without waiting for
        // the dialogs.
        activePage();
        getCity();
    }

    private void getCity() {
        // permissUtil and locationUtil are created here, and onRequestPermissionsResult uses both,
        // so it relies on init having run.
        permissUtil = new PermissUtil(this);
        locationUtil = new LocationUtil(this);
        // When getEstimate returns false, location starts later only from
        // onRequestPermissionsResult with request code 2.
        if (permissUtil.getEstimate(StatusUtil.ACCESS_FINE_LOCATION)) {
            locationUtil.location();
        }
    }

    @Override
    protected void fbv() {
        navigationBar = findViewById(R.id.navigationBar);
        workbenchFragment = new WorkbenchFragment();
        fragments.add(workbenchFragment);
        homePageFragment = new HomePageFragment();
        fragments.add(homePageFragment);
        shoppingCartFragment = new ShoppingCartFragment();
        fragments.add(shoppingCartFragment);
        minePageFragment = new MinePageFragment();
        fragments.add(minePageFragment);
        navigationBar.titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .canScroll(false)
                .tabTextSize(10)
                .iconSize(24)
                .tabTextTop(6)
                .selectTextColor(getResources().getColor(R.color.tv_333))
                .normalTextColor(getResources().getColor(R.color.tv_666))
                .onTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabClickEvent(View view, int i) {
                        // Tab index i follows the fragments list order, so each tap calls refresh
                        // on the fragment shown at that index.
                        if (i == 0) {
                            workbenchFragment.refresh();
                        } else if (i == 1) {
                            //刷新
                            homePageFragment.refresh();
                        } else if (i == 2) {
                            shoppingCartFragment.refresh();
                        } else if (i == 3) {
                            minePageFragment.refresh();
                        }
                        return false;
                    }
                })
                .build();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean isGrant = permissUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 2 is the location request; location starts only when permissUtil reports it
        // granted.
        if (requestCode == 2 && isGrant) {
            locationUtil.location();
        }
        // 1 (camera) is the workbench's scan request; its handler runs only when handed on.
        if (requestCode == 1 && workbenchFragment.isVisible()) workbenchFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void activePage() {
        RetrofitUtil retrofitUtil = new RetrofitUtil();
        retrofitUtil.activePage(new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                ActivePageResultBean bean = ((ActivePageResultBean) o);
                // A null result or an empty data list shows no dialog.
                if (null == bean) {
                    return;
                }
                data = bean.getData();
                if (data == null || data.size() == 0) {
                    return;
                }
                size = data.size();
                dialog();
            }
        });
    }

    private void dialog() {
        // The pre-decrement both moves to the next page and ends the chain once size goes below 0.
        if (--size >= 0) {
            new ActivityDialog().getDialog(this, data.get(size).getImage_path(), new setOnItemClickListener() {
                @Override
                public void OnItemClickListener(int i) {
                    // Only a callback value of 1 opens the next dialog; any other value stops the
                    // chain and leaves the remaining pages unshown.
                    if (i == 1) {
                        dialog();
                    }
                }
            });
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts at 0, so the first back press always finds more than 2000 ms since it and shows the
     * toast.
     */
    private long mExitTime;

    public void exit() {
        // Example: a press at t=10000 sets mExitTime; a press at t=11500 is 1500 ms later and
        // exits, while a press at t=12500 shows the toast again and resets the clock.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtil.toast("再按一次退出麒麟云店");
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            // System.exit after finish ends the whole process, not just this activity.
            System.exit(0);
        }
    }
}
