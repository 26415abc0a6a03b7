/*
 * Holds the two server hosts and one process-wide token, and fetches a single string field from a
 * JSON response over HTTP. The static helpers serve the recognition result screen. recognize
 * returns a cached token or fetches a new one through fetchUrl, and report stores the value back
 * in the shared token through setToken. fetchUrl catches its own errors and returns null, so
 * callers must check the result.
 */
package app.net.http;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import app.tracker.support.util.StringDecoder;

/**
 * 访问API等工具
 */
public final class ApiClient {
    public static final ApiClient INSTANCE = new ApiClient(); // 全局实例
    public static final String HOST_PRIMARY = StringDecoder.decode(""); // 主服务器地址
    public static final String HOST_SECONDARY = StringDecoder.decode(""); // 备份服务器地址
    public static final String ERROR_VALUE = null; // 错误时返回值
    /**
     * Static and mutable, shared by every caller; UrlBuilder.build reads it directly. An empty
     * string means no token has been stored yet.
     */
    public static String token = "";


    /**
     * 获取主服务器地址
     */
    public final String getHostPrimary() {
        return HOST_PRIMARY;
    }

    /**
     * 获取当前Token
     */
    public final String getToken() {
        return token;
    }


    /**
     * 设置新的Token
     */
    public final void setToken(String newToken) {
        // Rejects null, so token is never set to null here; recognize can return null on failure,
        // so check its result before passing it to report.
        Intrinsics.checkNotNull(newToken, StringDecoder.decode(""));
        token = newToken;
    }

    /**
     * 获取备份服务器地址
     */
    public final String getHostSecondary() {
        return HOST_SECONDARY;
    }


    /**
     * 发起请求从URL获取数据
     */
    public final String fetchUrl(String host, String path) {
        Intrinsics.checkNotNull(host, StringDecoder.decode(""));
        Intrinsics.checkNotNull(path, StringDecoder.decode(""));

        // 拼接完整 URL
        String fullPath = StringDecoder.decode("") + StringDecoder.decode("") + host + StringDecoder.decode("") + path;

        // host and path are inserted into the URL as given, with no encoding or trimming.
        try {
            URL url = new URL(fullPath);

            // 建立 HTTP 连接
            URLConnection conn = url.openConnection();
            if (conn == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }

            // The cast assumes an HTTP or HTTPS URL; any other scheme throws ClassCastException,
            // which the catch turns into ERROR_VALUE.
            HttpURLConnection http = (HttpURLConnection) conn;
            http.setRequestMethod(StringDecoder.decode(""));
            http.connect();

            // 打印响应头字段
            Map<String, List<String>> headers = http.getHeaderFields();
            for (String key : headers.keySet()) {
                System.err.println(key + StringDecoder.decode("") + headers.get(key));
            }

            // 读取返回内容
            BufferedReader reader = new BufferedReader(new InputStreamReader(http.getInputStream()));
            String line;
            String response = "";
            // readLine drops line terminators, so a multi-line body is joined into one string
            // before JSON parsing.
            while ((line = reader.readLine()) != null) {
                response += line;
            }

            // 提取字段
            JSONObject obj = new JSONObject(response);
            // getString throws JSONException when the field is missing, which also ends in
            // ERROR_VALUE.
            String content = obj.getString(StringDecoder.decode(""));
            Intrinsics.checkNotNullExpressionValue(content, StringDecoder.decode(""));

            return content;

        } catch (Exception e) {
            // Any failure returns null instead of propagating, including a bad URL, a network
            // error, an error status that makes getInputStream throw, or unparsable JSON.
            System.err.printf(StringDecoder.decode(""));
            e.printStackTrace(System.err);
            return ERROR_VALUE;
        }
    }

    // 识别结果页的调用：识别服务的地址、缓存的 Token、取 Token、记下 Token

    /** 识别服务的主机 */
    public static String endpoint() {
        return HOST_PRIMARY;
    }

    /** 结果上传的主机（主机不可用时的备份服务器） */
    public static String defaultConfig() {
        return HOST_SECONDARY;
    }

    /** 缓存的 Token */
    public static String cachedText() {
        return token;
    }

    /** 有缓存的 Token 时直接用它，否则向识别服务取一个（失败为 null） */
    public static String recognize(String host, String cachedToken) {
        // Example: a cachedToken of "abc" is returned unchanged, while null or "" triggers a fetch
        // from host at "recognition/token". The fetched value is not stored here; report does
        // that.
        if (cachedToken != null && !cachedToken.isEmpty()) return cachedToken;
        return INSTANCE.fetchUrl(host, "recognition/token");
    }

    /** 记下取到的 Token */
    public static void report(String newToken) {
        INSTANCE.setToken(newToken);
    }
}
