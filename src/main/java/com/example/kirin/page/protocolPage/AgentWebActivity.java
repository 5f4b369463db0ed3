package com.example.kirin.page.protocolPage;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.util.StatusUtil;

/**
 * 网页/协议页：标题取 TITLE，有 "url" 时在网页中打开
 */
public class AgentWebActivity extends BaseActivity implements View.OnClickListener {

    private WebView webView;

    @Override
    protected int getContentResid() {
        return R.layout.activity_agent_web;
    }

    @Override
    protected void init() {
        super.init();
        setTitle(getIntent().getStringExtra(StatusUtil.TITLE));
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
        webView = findViewById(R.id.web_view);
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
