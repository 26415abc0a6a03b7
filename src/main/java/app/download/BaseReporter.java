package app.download;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.google.flatbuffers.FlatBufferBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;

import app.cache.config.sync.CacheManager;
import app.cache.config.sync.ThrottledTask;
import app.core.AppSdk;
import app.device.DeviceFingerprint;
import app.net.interceptor2.RequestInterceptor;
import app.prefs.store.ConfigManager;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A config request: POSTed to its task's server URL plus a path, as a frame of the message type, the
 * body's length and the body's CRC32 (ints, big-endian), then the body. The static helpers write the
 * request's device and app fields into the body's builder and give their offsets.
 */
public abstract class BaseReporter extends RequestInterceptor {
    private static final AtomicInteger SEQUENCE = new AtomicInteger();

    private final Context context;
    public final String path;
    public final ThrottledTask task;

    public BaseReporter(Context context, String path, ThrottledTask task) {
        this.context = context;
        this.path = path;
        this.task = task;
    }

    public final Context getContext() {
        return context;
    }

    public abstract byte[] encodeBody() throws JSONException;

    public abstract byte getMessageType();

    @Override
    public HttpUrl url() {
        return HttpUrl.parse(task.getServerUrl() + path);
    }

    @Override
    public void configure(Request.Builder builder) {
        byte[] body;
        try {
            body = encodeBody();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        builder.post(RequestBody.create(frame(getMessageType(), body), MediaType.get("application/octet-stream")));
    }

    public static byte[] frame(byte type, byte[] payload) {
        CRC32 crc = new CRC32();
        crc.update(payload);
        return ByteBuffer.allocate(9 + payload.length).put(type).putInt(payload.length)
                .putInt((int) crc.getValue()).put(payload).array();
    }

    /** The device's id. */
    public static int getSessionId(FlatBufferBuilder writer) {
        return writer.createString(DeviceFingerprint.getFingerprint(AppSdk.getContext()));
    }

    /** The number of this request in the process. */
    public static short getSequence() {
        return (short) SEQUENCE.incrementAndGet();
    }

    /** The app's channel. */
    public static int getFlags(FlatBufferBuilder writer) {
        return writer.createString(AppSdk.getChannelId());
    }

    /** The build's fingerprint. */
    public static int getDeviceFlags(FlatBufferBuilder writer) {
        return writer.createString(Build.FINGERPRINT);
    }

    /** The names of the synced files read most. */
    public static int[] getHeaderIds(FlatBufferBuilder writer) {
        return strings(writer, AssetNames.getNames());
    }

    /** The config tables the app asks for. */
    public static int[] getTags(FlatBufferBuilder writer) {
        return strings(writer, new ArrayList<>(CacheManager.getTags()));
    }

    /** The app's package name. */
    public static int getChecksum(FlatBufferBuilder writer) {
        return writer.createString(AppSdk.getContext().getPackageName());
    }

    /** The device's time zone. */
    public static int getTimeOffset(FlatBufferBuilder writer) {
        return writer.createString(TimeZone.getDefault().getID());
    }

    /** The OS release. */
    public static int getBuildFlags(FlatBufferBuilder writer) {
        return writer.createString(Build.VERSION.RELEASE);
    }

    /** The running experiments, when there are any. */
    public static void fillExtras(JSONObject json) throws JSONException {
        String payload = ConfigManager.getPayload();
        if (payload != null) {
            json.put("exp", payload);
        }
    }

    /** 2 on a tablet (large screen or bigger), else 1. */
    public static byte getPlatformId(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return (byte) (size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? 2 : 1);
    }

    public final int getNetworkType(FlatBufferBuilder writer) {
        NetworkInfo info = null;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            info = manager.getActiveNetworkInfo();
        }
        return writer.createString(info == null || info.getTypeName() == null ? "none" : info.getTypeName());
    }

    public final int getAppVersion(FlatBufferBuilder writer) {
        return writer.createString(AppSdk.getAppVersion());
    }

    public final int getCarrier(FlatBufferBuilder writer) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = manager == null ? null : manager.getNetworkOperatorName();
        return writer.createString(name == null ? "" : name);
    }

    public final int getLanguage(FlatBufferBuilder writer) {
        return writer.createString(Locale.getDefault().getLanguage());
    }

    public final int getCountry(FlatBufferBuilder writer) {
        return writer.createString(Locale.getDefault().getCountry());
    }

    private static int[] strings(FlatBufferBuilder writer, List<String> values) {
        if (values == null || values.isEmpty()) {
            return null;
        }
        int[] offsets = new int[values.size()];
        for (int i = 0; i < offsets.length; i++) {
            offsets[i] = writer.createString(values.get(i));
        }
        return offsets;
    }
}
