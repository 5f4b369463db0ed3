/*
 * Shows a bundled agreement page named by the TITLE extra. When "VISIBLE" is 展示, it also shows
 * agree and disagree buttons. The user's answer is sent as an EventBus MessageEvent whose string
 * is the title followed by the result, and listeners match on that string.
 */
package com.example.kirin.page.protocolPage;

import android.view.View;
import android.webkit.WebView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.BaseResultBean;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.StatusUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 协议页：标题取 TITLE，显示该标题的文档页；"VISIBLE" 为 "展示" 时显示同意/不同意。
 * 同意先向服务端签署协议，成功后与不同意一样以 TITLE+"同意"/"不同意" 发出并关闭
 */
public class AgreementActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getContentResid() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void init() {
        super.init();
        setTitle(getIntent().getStringExtra(StatusUtil.TITLE));
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
        ((WebView) findViewById(R.id.web_view)).loadUrl(AgentWebActivity.document(getIntent().getStringExtra(StatusUtil.TITLE)));
        // Any other or missing "VISIBLE" value hides the buttons and leaves only the back action.
        findViewById(R.id.ll_agree).setVisibility("展示".equals(getIntent().getStringExtra("VISIBLE")) ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_agree).setOnClickListener(this);
        findViewById(R.id.tv_disagree).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_agree) {
            new RetrofitUtil(getSupportFragmentManager()).setUserIouAgreement(new RetrofitUtil.onListener() {
                @Override
                public void OnListener(Object o) {
                    BaseResultBean bean = (BaseResultBean) o;
                    if (bean != null && bean.isSuccess()) {
                        post("同意");
                        finish();
                    }
                }
            });
            // Returning here keeps the page open while waiting for the server. The page closes
            // only on a successful reply; a failed reply sends no event and leaves the page open.
            return;
        }
        if (v.getId() == R.id.tv_disagree) {
            post("不同意");
        }
        // The back view also reaches this line, so it closes the page without posting any event.
        finish();
    }

    private void post(String result) {
        MessageEvent messageEvent = new MessageEvent();
        // For the title 欠条服务协议 and the result 同意, the string is 欠条服务协议同意.
        messageEvent.setString(getIntent().getStringExtra(StatusUtil.TITLE) + result);
        EventBus.getDefault().post(messageEvent);
    }
}
