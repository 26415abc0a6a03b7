/*
 * Sends an HTTP request with a text body and returns the response body as one string. The post
 * overloads fill in defaults step by step: first the content type, then an encoding chosen from
 * the base URL, then the full URL, before doPost does the work. Unlike ApiClient, failures reach
 * the caller as IOException.
 */
package app.net.http;

import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import app.tracker.support.util.StringDecoder;

public class HttpPoster {


    /**
     * 发送请求并返回响应内容。
     *
     * @param fullUrl     完整的请求 URL
     * @param contentType 请求头的值
     * @param bodyText    请求主体的字符串
     * @param encoding    编码方式
     */
    public static String doPost(String fullUrl, String contentType, String bodyText, String encoding) throws IOException {
        Log.d(StringDecoder.decode(""), fullUrl);
        // 建立连接并设置请求方式
        URL url = new URL(fullUrl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod(StringDecoder.decode(""));
        conn.setRequestProperty(StringDecoder.decode(""), contentType);
        conn.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
        conn.setUseCaches(false);
        conn.setDoOutput(true);
        conn.setDoInput(true);

        // 写入请求内容
        DataOutputStream out = new DataOutputStream(conn.getOutputStream());
        // The encoding name decides the request bytes; an unknown name throws
        // UnsupportedEncodingException and the body is never written.
        out.write(bodyText.getBytes(encoding));
        out.flush();
        out.close();

        // 获取服务器响应
        conn.connect();

        // 打印响应头
        Map<String, List<String>> headers = conn.getHeaderFields();
        // The connect call above is ignored, because getOutputStream already opened the
        // connection; reading the headers waits for the response.
        for (String key : headers.keySet()) {
            System.err.println(key + StringDecoder.decode("") + headers.get(key));
        }

        // 读取响应内容
        BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), encoding));
        // The response is decoded with the same encoding as the request, and an error status makes
        // getInputStream throw IOException to the caller.
        String line;
        String response = "";
        while ((line = reader.readLine()) != null) {
            // Line terminators are dropped, so lines are joined with nothing between them.
            response += line;
        }
        reader.close();

        // 打印完整响应
        System.err.println(StringDecoder.decode("") + response);
        return response;
    }
    // 以下为重载方法

    public static String post(String baseUrl, String path, String body) throws IOException {
        return post(baseUrl, path, StringDecoder.decode(""), body);
    }

    public static String post(String baseUrl, String path, String contentType, String body) throws IOException {
        String defaultEncoding = StringDecoder.decode("");
        // The encoding depends only on whether baseUrl contains the decoded marker; otherwise the
        // default applies.
        String encoding = baseUrl.contains(StringDecoder.decode("")) ? StringDecoder.decode("") : defaultEncoding;
        return post(baseUrl, path, contentType, body, encoding);
    }

    public static String post(String baseUrl, String path, String contentType, String body, String encoding) throws IOException {
        // baseUrl and path are joined with a decoded separator and no trimming, so doubled or
        // missing separators pass through unchanged.
        String fullUrl = baseUrl + StringDecoder.decode("") + path;
        return doPost(fullUrl, contentType, body, encoding);
    }
}
