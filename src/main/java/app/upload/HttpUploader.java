/*
 * Sends an image file plus metadata fields as a multipart form request through a shared OkHttp
 * client and reports the outcome through one callback. The call is enqueued, so the callback runs
 * on an OkHttp background thread, not the caller's. Network errors, a non-200 status, an empty
 * body, unparsable JSON and a status field other than 1 each call back with null. Only success
 * passes on the nested data object.
 */
package app.upload;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import app.tracker.support.util.StringDecoder;
import app.init.cloud.CloudSettings;

/**
 * Used through INSTANCE; apart from the static client it keeps no state between uploads.
 */
public final class HttpUploader {

    public static final HttpUploader INSTANCE;

    static {
        StringDecoder.decode("");
        INSTANCE = new HttpUploader();
    }

    /**
     * Static and built lazily by getClient, so every upload through this class shares one client
     * and its connection pool.
     */
    public static OkHttpClient httpClient;

    /**
     * 获得网络访问的操作类
     */
    public final OkHttpClient getClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient();
            // The default client is rebuilt through newBuilder to set 15-second connect, read and
            // write timeouts; a stage stalled longer than that ends in onFailure.
            httpClient = httpClient.newBuilder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .build();
        }
        return httpClient;
    }

    /**
     * 上传文件请求
     */
    public final void upload(File file, String applicationId, int versionCode, String from, int reason, JSONObject customerInfo, final Function1<? super JSONObject, Unit> callback) {

        OkHttpClient client = getClient();

        // The file part is named from the from value, the current time in milliseconds and a
        // suffix, e.g. from "ab12" at time 1000 gives a name starting "ab121000"; the other parts
        // are text fields, and customerInfo must be non-null because its toString is called.
        MultipartBody request = new MultipartBody.Builder()
                // 以表单的方式提交请求数据
                .setType(MultipartBody.FORM)
                .addFormDataPart(
                        StringDecoder.decode(""), // 字段名
                        from + System.currentTimeMillis() + StringDecoder.decode(""),  // 文件名
                        RequestBody.create(MediaType.parse(StringDecoder.decode("")), file)  // 图片文件
                )
                .addFormDataPart(StringDecoder.decode(""), applicationId)
                .addFormDataPart(StringDecoder.decode(""), String.valueOf(versionCode))
                .addFormDataPart(StringDecoder.decode(""), from)
                .addFormDataPart(StringDecoder.decode(""), String.valueOf(reason))
                .addFormDataPart(StringDecoder.decode(""), customerInfo.toString())
                .build();

        // The URL is the alternate endpoint from cloud settings with a fixed path appended, and
        // one fixed header is attached.
        Request request2 = new Request.Builder()
                .url(CloudSettings.INSTANCE.getAltEndpoint() + StringDecoder.decode(""))
                .method(StringDecoder.decode(""), request)
                .addHeader(StringDecoder.decode(""), StringDecoder.decode(""))
                .build();

        if (client == null) {
            return;
        }
        Call newCall = client.newCall(request2);
        if (newCall == null) {
            return;
        }
        // enqueue returns at once; OkHttp later runs exactly one of onFailure or onResponse on its
        // dispatcher thread.
        newCall.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // Connection errors, timeouts and cancellation all land here and collapse into a
                // null result.
                if (callback != null) {
                    callback.invoke(null);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {

                if (response == null) {
                    if (callback != null) {
                        callback.invoke(null);
                    }
                    return;
                }

                // 包含访问过程中的消息
                Response response2 = response;
                // Only status 200 counts; any other code, including other 2xx codes, gives null
                // without reading the body.
                if (response2.code() != 200) {
                    if (callback != null) {
                        callback.invoke(null);
                    }
                    return;
                }
                // Reading the body can throw IOException; the outer catch turns that into null as
                // well.
                try {
                    ResponseBody body = response2.body();
                    // 获得返回的消息
                    String string = body != null ? body.string() : null;
                    // A missing body becomes an empty string so the emptiness check below covers
                    // both cases with one branch.
                    if (string == null) {
                        string = "";
                    }
                    String content = string;
                    if (TextUtils.isEmpty(content)) {
                        if (callback != null) {
                            callback.invoke(null);
                        }
                        return;
                    }

                    try {
                        // A body that is not valid JSON, such as an error page, throws here and
                        // the inner catch reports null.
                        JSONObject result = new JSONObject(content);
                        // 返回数字 1 表示正常
                        if (result.optInt(StringDecoder.decode("GlwmXQ==")) == 1) {
                            // 返回数据
                            JSONObject data = result.optJSONObject(StringDecoder.decode("HVI2WQ=="));
                            // If the data key is absent optJSONObject yields null, which the
                            // caller cannot tell apart from a failure.
                            if (callback != null) {
                                callback.invoke(data);
                            }
                        } else {
                            if (callback != null) {
                                callback.invoke(null);
                            }
                        }
                    } catch (Exception ignored) {
                        if (callback != null) {
                            callback.invoke(null);
                        }
                    }
                } catch (Exception unused) {
                    if (callback != null) {
                        callback.invoke(null);
                    }
                }
            }
        });
    }
}
