/*
 * OkHttp interceptor that signs outgoing requests and logs the exchange. When the first stored
 * login result has an access token, it adds uid, timestamp, nonce and an MD5 sign to the query
 * string. It adds a "uuid" header from the stored Wi-Fi MAC when one is saved, then proceeds with
 * the rebuilt request. After the response arrives it logs the unsigned URL and a printable form of
 * the body. The body is read from a clone of the buffered source, so the returned response can
 * still be consumed by the caller.
 */
package com.example.kirin.util;

import com.example.kirin.base.MyAppLocation;
import com.example.kirin.bean.LoginResultBean;
import com.example.kirin.interfac.setOnItemClickListener;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

/**
 * Basic log information print
 */
public class LoggerInterceptor implements Interceptor {


    private Charset UTF8 = Charset.forName("UTF-8");
    private setOnItemClickListener mListener;

    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        HttpUrl url = null;

        // Only the first login result in the list is consulted; a null or empty list leaves the
        // request unsigned.
        List<LoginResultBean> lists = SharedPreferencesUtil.getLoginResultBean(MyAppLocation.getInstance());

        if(lists != null && lists.size() > 0){
            if(lists.get(0).getData() != null && lists.get(0).getData().getAccess_token() !=null ){

                Long tForTime = System.currentTimeMillis();
                String stNonce = StringUtil.getRandomNumber();
                // The sign input is uid, nonce, timestamp and token joined with no separators, in
                // that order. For example, uid 7, nonce "42", time 1000 and token "abc" give
                // "7421000abc" before hashing.
                String signSource = lists.get(0).getData().getUid() + stNonce + tForTime + lists.get(0).getData().getAccess_token();
                String stForSign = StringUtil.md5(signSource);

                 // url stays null when there is no token, which later keeps the original URL.
                 url = request.url().newBuilder()
                        .addQueryParameter("uid", String.valueOf(lists.get(0).getData().getUid()))
                        .addQueryParameter("timestamp", String.valueOf(tForTime))
                        .addQueryParameter("nonce", stNonce )
                        .addQueryParameter("sign", stForSign )
                        .build();
            }
        }

        Request.Builder request_Builder = request.newBuilder();

        String wifiMac = SharedPreferencesUtil.getWifiMac(MyAppLocation.getInstance());

        if(wifiMac != null ){
            request_Builder.addHeader("uuid", wifiMac);
        }

        if(url != null){
            // The method and body are set again before swapping the URL, so a POST keeps its body
            // on the signed URL.
            request_Builder.method(request.method(), request.body());
            request_Builder.url(url);
        }

        Request newRequest = request_Builder.build();
        Response response = chain.proceed(newRequest);

        // This logs the request as it arrived, so the added signing parameters do not appear in
        // the log.
        L.e("url: " + request.url().uri().toString());
        L.e("intercept: " + getResponseBody(request,response));
        return response;
    }

    /**
     * Returns a short placeholder for encoded, binary or empty bodies and the decoded text
     * otherwise.
     */
    private String getResponseBody(Request request, Response response) throws IOException {


        String body = null;
        if (HttpHeaders.hasBody(response)) {

            ResponseBody responseBody = response.body();
            BufferedSource source = responseBody.source();
            // Buffer the entire body.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            //获取content的压缩类型
            if (isEncoded(response.headers())) {
                body = "[Body: Encoded]";
            } else if (!isPlaintext(buffer)) {
                // 无查询参数的地址按文件处理，只显示文件名
                String requestUrl = request.url().toString();
                // A URL without a query string is treated as a file download, and only its last
                // path segment is shown; ".../img/a.png" gives "[File:a.png]".
                body = !requestUrl.contains("?")
                        ? String.format("[File:%s]", requestUrl.substring(requestUrl.lastIndexOf("/") + 1))
                        : "[Body: Not readable]";
            } else {
                Charset charset = UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    // A content type without a charset falls back to UTF-8.
                    charset = contentType.charset(UTF8);
                }
                // Reading from a clone leaves the source buffer unread, so the body is still there
                // for whoever consumes the response.
                body = buffer.clone().readString(charset);
            }
        } else {
            body = "[No Response Body]";
        }


        return body;
    }


    private boolean isEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        // A missing header or "identity" counts as plain; any other value, such as gzip, yields
        // the encoded placeholder.
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    private boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // At most the first 64 bytes and 16 code points are sampled, so binary data appearing
            // later is not detected.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                // Tab, newline and other whitespace controls are allowed; any other control
                // character marks the body as binary.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }

            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    public void setmListener(setOnItemClickListener mListener) {
        this.mListener = mListener;
    }

}
