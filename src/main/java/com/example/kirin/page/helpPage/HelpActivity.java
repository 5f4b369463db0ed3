/*
 * Shows a help menu whose three rows are inflated at runtime from itemTitle. The back control and
 * every row share onClick, which tells them apart first by view id and then by the row's index in
 * llList. The third row dials a number at once. The first two open the FAQ web page or the
 * feedback screen, but only when UserTypeUtil.getUserType returns true.
 */
package com.example.kirin.page.helpPage;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.page.protocolPage.AgentWebActivity;
import com.example.kirin.util.PublicUtils;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.UserTypeUtil;

public class HelpActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The order of these titles fixes the row indexes 0, 1 and 2 that onClick switches on.
     */
    private String[] itemTitle = new String[]{"常见问题", "反馈", "联系客服"};
    @BindView(R.id.ll_list)
    LinearLayout llList;

    @Override
    protected void init() {
        super.init();
        titleSetting();
        settingLL();
    }

    private void titleSetting() {
        setTitle("帮助反馈");
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
    }

    @Override
    protected int getContentResid() {
        return R.layout.activity_help;
    }

    private void settingLL() {

        for (int i = 0; i < itemTitle.length; i++) {
            // Inflating with attachToRoot false and then calling addView gives each row llList's
            // layout params while keeping the returned view as the row itself.
            View inflate = LayoutInflater.from(this).inflate(R.layout.item_operation, llList, false);
            llList.addView(inflate);
            setString(inflate, i);
        }
        // Listeners are attached in a second pass over llList's children, so every row added above
        // gets this activity as its click handler.
        for (int i = 0; i < llList.getChildCount(); i++) {
            llList.getChildAt(i).setOnClickListener(this);
        }
    }

    private void setString(View inflate, int i) {
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        tv_title.setText(itemTitle[i]);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_address:
                finish();
                break;
            default:
                // The inflated rows share one layout and carry no distinct id, so the row's
                // position stands in for it; for example, tapping the second row gives index 1 and
                // opens FeedbackActivity.
                switch (llList.indexOfChild(v)) {
                    case 2:
                        PublicUtils.callPhone(this, "12345678900");
                        break;
                    default:
                        // When the check returns false, tapping the first or second row opens
                        // nothing.
                        if (UserTypeUtil.getUserType(getSupportFragmentManager(), this)) {
                            switch (llList.indexOfChild(v)) {
                                case 0:
                                    startActivity(new Intent(this, AgentWebActivity.class)
                                            .putExtra(StatusUtil.TITLE, "常见问题"));
                                    break;
                                case 1:
                                    startActivity(new Intent(this, FeedbackActivity.class));
                                    break;
                            }

                        }
                        break;
                }
                break;
        }
    }
}
