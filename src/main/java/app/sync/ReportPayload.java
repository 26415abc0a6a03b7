package app.sync;

import android.content.Context;

import java.util.List;
import java.util.UUID;

import app.metrics.SyncRequest;
import app.net.interceptor2.RequestInterceptor;
import j.g.z.L;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import sdk.analytics.cache.settings.Setting;

/**
 * A batch report request: it posts the batch, encoded by SyncRequest, to the report server of the settings.
 */
public class ReportPayload extends RequestInterceptor {
    public static final MediaType BODY_TYPE = MediaType.parse("application/octet-stream");

    public final SyncRequest request;
    public final Setting setting;
    public final String payloadId = UUID.randomUUID().toString();

    public ReportPayload(List<? extends L> batch, String tag, String token, int retry, Setting setting) {
        this(setting, new SyncRequest(batch, tag, token, retry));
    }

    public ReportPayload(Setting setting, SyncRequest request) {
        this.setting = setting;
        this.request = request;
    }

    public String getPayloadId() {
        return payloadId;
    }

    @Override
    public HttpUrl url() {
        return HttpUrl.get(setting.getServerUrl());
    }

    @Override
    public String tag() {
        return payloadId;
    }

    @Override
    public void onBuild(Context context, Request.Builder builder) {
        try {
            builder.post(RequestBody.create(request.toBytes(), BODY_TYPE));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
