/*
 * Camera scanning view that adds no behaviour of its own to QRCodeView; the two-argument
 * constructor, used when inflating from XML, forwards with a default style of 0.
 */
package com.example.kirin.page.scanPage.ZXing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/**
 * 扫码页的相机扫描控件（zxing 识别），布局 actiivty_scan_one 中的 zxingview。
 */
public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ZXingView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
