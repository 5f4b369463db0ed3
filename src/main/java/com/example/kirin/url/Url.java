/*
 * Holds the buyer, QR-code and whitelist base addresses as static strings fixed at class load;
 * when the kirin.server system property is set, each is rebuilt from that value.
 */
package com.example.kirin.url;

public class Url {
    public static String BaseUrl;
    public static String BaseQRCodeUrl;   //二维码
    public static String BaseWhiteUrl;   //白名单

    static {
        BaseUrl = "https://www.store.example/buyer/";
        BaseQRCodeUrl = "https://qr.store.example:15002/";
        BaseWhiteUrl = "https://www.store.example/base/";
        // Setting: -Dkirin.server=http://127.0.0.1:PORT/ points the app at the backend stand-in.
        String server = System.getProperty("kirin.server");
        if (server != null) {
            BaseUrl = server + "buyer/";
            BaseQRCodeUrl = server + "qr/";
            BaseWhiteUrl = server + "base/";
        }
    }
}
