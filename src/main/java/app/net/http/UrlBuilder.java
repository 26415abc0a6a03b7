/*
 * Posts a single URL-encoded value to a path under a base URL through HttpPoster. build turns a
 * Bitmap into such a post for image recognition.
 */
package app.net.http;

import java.net.URLEncoder;

import kotlin.jvm.internal.Intrinsics;

import app.tracker.support.util.StringDecoder;

/**
 * 构建并发送请求
 */
public final class UrlBuilder {
    /**
     * 单例实例
     */
    public static final UrlBuilder INSTANCE = new UrlBuilder();


    /**
     * 发送经过URL编码的请求
     */
    public final String postEncoded(String endpoint, String params, String baseUrl) {
        Intrinsics.checkNotNull(endpoint, StringDecoder.decode(""));
        Intrinsics.checkNotNull(baseUrl, StringDecoder.decode(""));

        // A null params makes URLEncoder.encode throw inside this try, and every failure returns
        // null instead of propagating.
        try {
            // 对参数值进行URL编码
            String encodedValue = URLEncoder.encode(params, StringDecoder.decode(""));

            // 执行请求
            String responseData = HttpPoster.post(baseUrl, endpoint, StringDecoder.decode("") + encodedValue);

            // 打印返回数据
            System.out.println(responseData);
            return responseData;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /** 把图片以 Base64 表单字段发给识别接口 path（带上 Token），返回识别结果 JSON；没有图片或失败时为 null */
    public static String build(String baseUrl, android.graphics.Bitmap bitmap, String path) {
        if (bitmap == null) return null;
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // The image is compressed as JPEG at quality 90; NO_WRAP keeps the Base64 text on one line
        // before it is URL-encoded.
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        String image = android.util.Base64.encodeToString(out.toByteArray(), android.util.Base64.NO_WRAP);
        // The argument order is endpoint, params, baseUrl. The token is read from ApiClient at
        // call time and is sent even when it is empty.
        return INSTANCE.postEncoded(path + "?access_token=" + ApiClient.token, image, baseUrl);
    }
}
