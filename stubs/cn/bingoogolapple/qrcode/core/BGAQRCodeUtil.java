// Stand-in for BGAQRCodeUtil of BGAQRCode-Android (cn.bingoogolapple.qrcode.core), which Maven
// Central does not serve. PublicUtils converts the QR code size from dp with it.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;

public class BGAQRCodeUtil {

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
