/*
 * Hosts two fragments in one container and switches between them with two tab labels. init creates
 * both fragments, adds them in a single transaction with the bill fragment hidden, then calls
 * selectTab(0). selectTab keeps the labels' selected state and the fragments' visibility in step.
 * Both fragments stay added for the activity's lifetime, so switching tabs shows and hides them
 * rather than recreating them.
 */
package com.example.kirin.page.fundPage;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.util.StatusUtil;

/**
 * 门店基金：基金申请（FundApplicationFragment）与基金账单（FundFragment）两个标签页。
 */
public class FundActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvFundApplication, tvFundBill;
    /**
     * Created once in init and reused by every selectTab call, which needs both to be non-null.
     */
    private Fragment fundApplicationFragment, fundFragment;

    @Override
    protected int getContentResid() {
        return R.layout.activity_fund;
    }

    @Override
    protected void init() {
        super.init();
        setTitle(getIntent().getStringExtra(StatusUtil.TITLE));
        setLeft("", R.mipmap.nav_button_back_black);
        findViewById(R.id.tv_address).setOnClickListener(this);
        tvFundApplication = findViewById(R.id.tv_fund_application);
        tvFundBill = findViewById(R.id.tv_fund_bill);
        tvFundApplication.setOnClickListener(this);
        tvFundBill.setOnClickListener(this);
        fundApplicationFragment = new FundApplicationFragment();
        fundFragment = new FundFragment();
        // Both fragments go into fl_fund, and hiding fundFragment in the same transaction keeps
        // them from showing together before selectTab runs.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_fund, fundApplicationFragment)
                .add(R.id.fl_fund, fundFragment)
                .hide(fundFragment)
                .commit();
        selectTab(0);
    }

    private void selectTab(int position) {
        // Only 0 and 1 are expected; any other value selects neither label but still shows
        // fundFragment, because each ternary treats every non-zero value as the bill tab.
        tvFundApplication.setSelected(position == 0);
        tvFundBill.setSelected(position == 1);
        getSupportFragmentManager().beginTransaction()
                .show(position == 0 ? fundApplicationFragment : fundFragment)
                .hide(position == 0 ? fundFragment : fundApplicationFragment)
                .commit();
    }

    @Override
    public void onClick(View v) {
        // Clicks from ids other than these three are ignored.
        switch (v.getId()) {
            case R.id.tv_address:
                finish();
                break;
            case R.id.tv_fund_application:
                selectTab(0);
                break;
            case R.id.tv_fund_bill:
                selectTab(1);
                break;
        }
    }
}
