/*
 * Lets the user type feedback and send it to the server. Taps on the submit button reach
 * onViewClicked through the generated binding class, while the back control is wired by hand in
 * titleSetting and handled by onClick.
 */
package com.example.kirin.page.helpPage;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.ApplyAfterSaleRequestBean;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.ToastUtil;

/**
 * Feedback screen. The back control (tv_address) closes the activity; the submit button (tv_push)
 * sends the text and closes it once the server answers.
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_feedback)
    EditText etFeedback;

    @Override
    protected void init() {
        super.init();
        titleSetting();
    }

    private void titleSetting() {
        setTitle("反馈");
        // tv_address is the only view registered with this activity as listener, so onClick never
        // has to tell views apart.
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
    }

    @Override
    protected int getContentResid() {
        return R.layout.activity_feedback;
    }

    @OnClick(R.id.tv_push)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_push:
                // 反馈内容作为 description 提交（applyFeedBack），回复后提示并关闭
                ApplyAfterSaleRequestBean requestBean = new ApplyAfterSaleRequestBean();
                // The text is sent exactly as typed, with no trimming or length check, so an empty
                // field is submitted as well.
                requestBean.setDescription(etFeedback.getText().toString());
                new RetrofitUtil(getSupportFragmentManager()).applyFeedBack(requestBean, o -> {
                    // A null reply is treated as failure: no toast, the screen stays open and the
                    // typed text is kept, so the user can press submit again.
                    if (o == null) return;
                    ToastUtil.toast("提交成功");
                    finish();
                });
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only tv_address reaches this listener, so any call simply closes the screen.
        finish();
    }
}
