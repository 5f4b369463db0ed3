/*
 * Hosts the two-tab points mall. Both fragments are added to fl_content once and are then shown or
 * hidden rather than replaced, so each one keeps its state across tab switches. selectTab keeps
 * the fragments and the tab labels in step by index, and onClick maps the clicked tab view to its
 * index.
 */
package com.example.kirin.page.pointsPage.launch;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.page.pointsPage.shoppingPage.ShoppingTwoFragment;
import com.example.kirin.page.pointsPage.storePage.PointStoreFragment;

/**
 * 积分商城：底部两个标签，0 首页（ShoppingTwoFragment），1 店铺（PointStoreFragment）
 */
public class PointsHomeLaunch extends BaseActivity implements View.OnClickListener {
    /**
     * Index-aligned with tabs: index 0 is the home tab and index 1 is the store tab. Both arrays
     * must stay the same length, because selectTab walks them together.
     */
    private Fragment[] fragments;
    private TextView[] tabs;

    @Override
    protected int getContentResid() {
        return R.layout.activity_points_home;
    }

    @Override
    protected void init() {
        super.init();
        fragments = new Fragment[]{new ShoppingTwoFragment(), new PointStoreFragment()};
        tabs = new TextView[]{findViewById(R.id.tv_tab_home), findViewById(R.id.tv_tab_store)};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(R.id.fl_content, fragment);
        }
        // commitNow adds the fragments synchronously, so the show/hide transaction started by
        // selectTab(0) finds them already attached.
        transaction.commitNow();
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        selectTab(0);
    }

    /**
     * Shows only the fragment at position and hides the others. It colours the matching tab red
     * and the rest grey. A position outside 0..1 hides every fragment.
     */
    public void selectTab(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == position) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            tabs[i].setTextColor(getResources().getColor(i == position ? R.color.tv_red : R.color.tv_666));
        }
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        // Any click that does not come from the store tab, which here means the home tab, selects
        // index 0.
        selectTab(v.getId() == R.id.tv_tab_store ? 1 : 0);
    }
}
