/*
 * Opens a web page or a bundled document. init sets the title from the TITLE extra, then loads the
 * "url" extra if it is not empty. Otherwise, when the title is a key of DOCUMENTS, it loads that
 * document's asset file through document. With neither, the web view stays blank.
 * AgreementActivity reuses document for its own pages.
 */
package com.example.kirin.page.protocolPage;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.util.StatusUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 网页/协议页：标题取 TITLE，有 "url" 时在网页中打开，否则打开该标题的文档页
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
        String title = getIntent().getStringExtra(StatusUtil.TITLE);
        setTitle(title);
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
        webView = findViewById(R.id.web_view);
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else if (DOCUMENTS.containsKey(title)) {
            webView.loadUrl(document(title));
        }
    }

    /**
     * 随应用打包的文档页（协议、说明）：标题对应 assets/docs 中的 html
     */
    private static final Map<String, String> DOCUMENTS = new HashMap<>();

    static {
        DOCUMENTS.put("隐私协议", "privacy");
        DOCUMENTS.put("麒麟云店平台服务协议", "platform_service");
        DOCUMENTS.put("青松商城平台服务协议", "mall_service");
        DOCUMENTS.put("门店注册协议", "store_register");
        DOCUMENTS.put("装修协议", "decoration");
        DOCUMENTS.put("常见问题", "faq");
        DOCUMENTS.put("入库操作说明", "scan_in_guide");
        DOCUMENTS.put("出库操作说明", "scan_out_guide");
        DOCUMENTS.put("欠条服务协议", "iou_service");
    }

    /**
     * Builds the asset URL from the mapped name; for example, 常见问题 maps to faq and gives the asset
     * path docs/faq.html.
     */
    static String document(String title) {
        return "file:///android_asset/docs/" + DOCUMENTS.get(title) + ".html";
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
