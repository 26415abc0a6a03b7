package app.base.module.common.headers;

import java.util.HashMap;
import java.util.Map;

import app.core.AppSdk;

/** Headers that every request of the app carries. */
public final class CommonHeaders {
    private CommonHeaders() {
    }

    public static Map<String, String> get() {
        Map<String, String> headers = new HashMap<>();
        headers.put("package", AppSdk.getPackageKey());
        headers.put("version", AppSdk.getVersionName());
        headers.put("channel", AppSdk.getChannelId());
        return headers;
    }
}
