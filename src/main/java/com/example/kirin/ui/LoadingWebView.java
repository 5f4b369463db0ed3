/*
 * WebView that fits pages to its width and opens navigations inside itself, set up once in the
 * XML-inflation constructor.
 */
package com.example.kirin.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 商品详情图文：在本控件内加载页面内容
 */
public class LoadingWebView extends WebView {

    public LoadingWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        // Together these two settings honour a page's wide viewport and zoom out so the whole page
        // width fits the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link navigations inside this view instead of passing them to
        // another app.
        setWebViewClient(new WebViewClient());
    }
}
