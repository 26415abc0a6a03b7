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

}
