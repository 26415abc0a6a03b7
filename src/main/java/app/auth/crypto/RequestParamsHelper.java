/*
 * Builds the common parameters for form requests and offers guarded Activity launches plus small
 * lookups against AccountManager2. The main path is addCommonParams. It adds the app id, version
 * code, device id, a dev-mode flag, a signed query string, a cached value and a signature to a
 * FormBody.Builder. buildQueryString fills any missing bundle entries from getPrefsValue,
 * buildSdkListJson and DeviceInfo, then joins the pairs, signs and encrypts them with CryptoUtil
 * and URL-encodes the result. getDeviceId and getChannelId are static synchronized, so calls to
 * them share the class lock and never run concurrently.
 */
package app.auth.crypto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Random;

import okhttp3.FormBody;

import okio.ByteString;

import org.obvabex.common.utils.ParamUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import app.account.core.AccountManager2;
import app.cache.store.CacheStore;
import app.sdk.core.network.ClientIdentity;
import app.sdk.core.network.ClientIdentity.AppSdk;
import app.cache4.AppStateChecker;
import app.cache4.CryptoUtil;
import app.cache4.DeviceInfo;
import app.cache4.DigestHelper;
import app.tracker.support.util.StringDecoder;

/**
 * 请求相关工具方法。
 * 处理网络请求的公共参数构建、Intent 封装以及通用工具。
 */
public class RequestParamsHelper {

    /**
     * 启动 Activity，遇到异常时不抛出。
     */
    @Deprecated
    public static void startActivity(Context context, Intent intent) {
        // Delegates with throwException set to false, so any failure to launch is swallowed.
        startActivity(context, intent, false);
    }

    /**
     * 封装 Context.startActivity 以统一处理异常捕获。
     *
     * @param context 启动 Activity 的 Context。
     * @param intent 要启动的 Intent。
     * @param throwException 遇到异常时是否需要抛出。
     */
    @Deprecated
    public static void startActivity(Context context, Intent intent, boolean throwException) {
        // A null context or intent makes the call a silent no-op instead of an exception.
        if (context == null || intent == null) {
            return;
        }

        // A context that is not an Activity has no task to join, so FLAG_ACTIVITY_NEW_TASK is
        // added. The flag is set on the caller's own Intent object.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        try {
            context.startActivity(intent);
        } catch (Exception e) {
            if (throwException) {
                // The try body throws no checked exceptions, so Java's precise rethrow lets e
                // propagate as the original unchecked exception without a throws clause.
                throw e;
            }
        }
    }

    /**
     * 封装 Activity.startActivityForResult 以统一处理异常捕获。
     *
     * @param activity 启动 Activity 的 Activity。
     * @param intent 要启动的 Intent。
     * @param requestCode 请求码。
     */
    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        // Delegates with throwException set to false, so launch failures are swallowed by default.
        startActivityForResult(activity, intent, requestCode, false);
    }

    /**
     * 封装 Activity.startActivityForResult 以统一处理异常捕获。
     *
     * @param activity 启动 Activity 的 Activity。
     * @param intent 要启动的 Intent。
     * @param requestCode 请求码。
     * @param throwException 遇到异常时是否需要抛出。
     */
    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, boolean throwException) {
        if (activity == null || intent == null) {
            return;
        }

        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            if (throwException) {
                throw e;
            }
        }
    }

    /**
     * 获取设备标识，优先调用 AccountManager2 的实现，失败时退回反射调用。
     *
     * @param context 应用环境上下文，可为 null。
     * @return 设备标识字符串。
     */
    public static synchronized String getDeviceId(Context context) {
        String deviceId;
        try {
            // Any exception here, including one from a null instance, sends control to the
            // reflective fallback below.
            AccountManager2.Builder manager = AccountManager2.getInstance();
            deviceId = manager.getDeviceId();
        } catch (Exception e) {
            String className = StringDecoder.decode("");
            String methodName = StringDecoder.decode("");
            try {
                // Invokes a static no-argument method named by decoded strings. If that also fails
                // the result is null, so callers must accept null; addCommonParams skips the field
                // when it is empty.
                deviceId = (String) ReflectUtil.invokeStaticWithTypes(
                        className,
                        methodName,
                        new Class[]{},
                        new Object[]{}
                );
            } catch (Exception ignored) {
                deviceId = null;
            }
        }
        return deviceId;
    }

    /**
     * 判断给定错误码是否在配置的错误码列表中。
     *
     * @param errorCode 需检查的错误码。
     * @return 若列表包含该错误码或 -4900 则返回 true。
     */
    public static boolean containsErrorCode(int errorCode) {
        // Without an AccountManager2 instance or a configured code list, no error code matches.
        if (AccountManager2.getInstance() == null) {
            return false;
        }

        int[] codes = AccountManager2.getInstance().getErrorCodes();
        if (codes == null) {
            return false;
        }
        for (int code : codes) {
            // Any -4900 in the list makes every errorCode match. For example, codes {-4900}
            // returns true for errorCode 5, while codes {100, 200} returns true only for 100 or
            // 200.
            if (code == -4900 || code == errorCode) {
                return true;
            }
        }

        return false;
    }

    /**
     * Whether the sign-in type is one of the scopes the account adapter allows.
     */
    public static boolean isAllowed(int loginType) {
        app.account.core.core.base.Adapter adapter = AccountManager2.getAdapter();
        // A missing adapter, a null scope array and an empty array all leave every login type
        // disallowed.
        int[] scopes = adapter == null ? null : adapter.getScopes();
        if (scopes != null) {
            for (int scope : scopes) {
                if (scope == loginType) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 生成 SDK 列表 JSON，包含名称、十六进制数据及时间戳。
     *
     * @return JSON 字符串，构建失败返回 null。
     */
    public static String buildSdkListJson() {
        try {
            JSONArray array = new JSONArray();
            ArrayList<AppSdk> clients = ClientIdentity.getClients();
            // An empty client list yields "[]". Any exception, a null list included, yields null
            // instead.
            if (clients.isEmpty()) {
                return array.toString();
            }

            int count = clients.size();
            for (int i = 0; i < count; i++) {
                JSONObject json = new JSONObject();
                AppSdk client = clients.get(i);
                // Each client's raw bytes are hex-encoded with okio, so {0x0A, 0xFF} becomes
                // "0aff". The hex is stored with the client's name and timestamp under three
                // decoded keys.
                String hex = ByteString.of(client.bytes).hex();
                json.put(StringDecoder.decode(""), client.name);
                json.put(StringDecoder.decode(""), hex);
                json.put(StringDecoder.decode(""), client.timestamp);
                array.put(json);
            }
            return array.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 生成指定长度的随机字符串，字符取自解码后字符表的前 62 个字符。
     *
     * @param length 所需长度。
     * @return 随机字符串。
     */
    public static String randomString(int length) {
        // nextInt(62) returns 0 to 61, so only the first 62 characters of the decoded charset are
        // reachable, and a shorter charset makes charAt throw. A length of zero or less returns an
        // empty string.
        String charset = StringDecoder.decode("");
        Random random = new Random();
        StringBuffer builder = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int index = random.nextInt(62);
            builder.append(charset.charAt(index));
        }
        return builder.toString();
    }

    /**
     * 获取渠道 ID，优先使用 AccountManager2，缺失时读取缓存。
     *
     * @param context 应用上下文。
     * @return 渠道 ID。
     */
    public static synchronized String getChannelId(Context context) {
        AccountManager2.Builder manager = AccountManager2.getInstance();
        String channelId = manager.getChannelId();
        try {
            // The cached channel replaces the manager's value only when that value is empty or
            // equals the app.core.AppSdk channel, and only if the cache is non-empty. If the cache
            // lookup throws, the manager's value is kept.
            if (TextUtils.isEmpty(channelId)
                    || TextUtils.equals(channelId, app.core.AppSdk.getChannelId())) {
                String cached = StringKeys.getCachedChannel(context);
                if (!TextUtils.isEmpty(cached)) {
                    channelId = cached;
                }
            }
        } catch (Exception ignored) {
        }
        return channelId;
    }

    /**
     * 构建签名后的 query 字符串。
     *
     * @param context 应用上下文。
     * @param params 需要签名的参数集合，可为空。
     * @return 编码后的查询字符串。
     */
    public static String buildQueryString(Context context, Bundle params) {
        // When params is non-null the caller's own Bundle is filled in, so the defaults added
        // below remain in it after the call.
        Bundle bundle = params == null ? new Bundle() : params;

        // Each default is written only when its key is absent, so a value supplied by the caller
        // takes precedence.
        if (!bundle.containsKey(StringDecoder.decode(""))) {
            String check = getPrefsValue(context);
            bundle.putString(StringDecoder.decode(""), check);
        }

        if (!bundle.containsKey(StringDecoder.decode(""))) {
            String sdkList = buildSdkListJson();
            bundle.putString(StringDecoder.decode(""), sdkList);
        }

        if (!bundle.containsKey(StringDecoder.decode(""))) {
            String info = DeviceInfo.getDeviceInfo(context);
            bundle.putString(StringDecoder.decode(""), info);
        }

        StringBuilder builder = new StringBuilder();
        boolean first = true;
        // Pairs follow the Bundle's own key iteration order and empty keys are skipped. getString
        // returns null for a non-String value, and StringBuilder appends that as "null".
        for (String key : bundle.keySet()) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            String value = bundle.getString(key);
            // The separator goes before every pair except the first, so it appears only between
            // pairs; each pair is the key, a decoded joiner, then the value.
            if (!first) {
                builder.append(StringDecoder.decode(""));
            } else {
                first = false;
            }
            builder.append(key);
            builder.append(StringDecoder.decode(""));
            builder.append(value);
        }

        String signKey = DigestHelper.getKey();
        // The joined string is signed with the key from DigestHelper, and the signed text is then
        // encrypted before URL encoding.
        String signed = CryptoUtil.encrypt(CryptoUtil.sign(builder.toString(), signKey));

        try {
            // The charset name is decoded. If encoding fails the method returns an empty string,
            // not null.
            return URLEncoder.encode(signed, StringDecoder.decode(""));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 在 FormBody 构建器中追加统一的公共参数。
     *
     * @param context 应用上下文。
     * @param builder 已存在的 FormBody 构建器。
     * @return 追加完成的 FormBody.Builder。
     */
    public static FormBody.Builder addCommonParams(Context context,
            FormBody.Builder builder) {
        // A null builder returns null, so callers that chain on the result must check for it.
        if (builder == null) {
            return null;
        }

        String appId = AccountManager2.getInstance().getAppId();
        builder.add(StringDecoder.decode(""), appId);

        String versionCode = String.valueOf(AccountManager2.getInstance().getVersionCode());
        builder.add(StringDecoder.decode(""), versionCode);

        // App id and version code are added unconditionally, but the device id only when it is
        // non-empty.
        String deviceId = getDeviceId(context);
        if (!TextUtils.isEmpty(deviceId)) {
            builder.add(StringDecoder.decode(""), deviceId);
        }

        String flagKey = StringDecoder.decode("");
        try {
            // Throwable is caught, so a failing dev-mode check simply omits the flag.
            builder.add(flagKey, String.valueOf(AppStateChecker.isDevModeEnabled() ? 1 : 0));
        } catch (Throwable ignored) {
        }

        // One try covers both the signed query string and the cached value, so a failure in
        // buildQueryString also skips the cached entry.
        try {
            if (AccountManager2.getInstance() != null) {
                Bundle params = AccountManager2.getInstance().getParams();
                String paramsKey = StringDecoder.decode("");
                builder.add(paramsKey, buildQueryString(context, params));
            }

            String cachedValue = CacheStore.getString(context, StringDecoder.decode(""));
            if (!TextUtils.isEmpty(cachedValue)) {
                builder.add(StringDecoder.decode(""), cachedValue);
            }
        } catch (Throwable ignored) {
        }

        // The signature is computed last, from the manager's signature value and the resolved
        // channel, and is always added.
        String extra = AccountManager2.getInstance().getSignature();
        String channel = getChannelId(context);
        String signature = ParamUtils.लास्ल().जरेसााव(context, extra, channel, "");
        builder.add(StringDecoder.decode(""), signature);
        return builder;
    }

    /**
     * 安静关闭 Cursor，忽略异常。
     *
     * @param cursor 需要关闭的游标，可为空。
     */
    public static void closeQuietly(Cursor cursor) {
        // Throwable is swallowed, so a failing close never reaches the caller.
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * 读取包名对应的 SharedPreferences 中保存的校验值。
     *
     * @param context 应用上下文。
     * @return 校验值字符串，缺失时返回空串。
     */
    public static String getPrefsValue(Context context) {
        // The preferences file is named by the package name plus a decoded suffix and opened in
        // private mode. A missing entry returns "", and the context must be non-null.
        SharedPreferences prefs = context.getSharedPreferences(
                context.getPackageName() + StringDecoder.decode(""),
                Context.MODE_PRIVATE
        );
        return prefs.getString(StringDecoder.decode(""), "");
    }
}
