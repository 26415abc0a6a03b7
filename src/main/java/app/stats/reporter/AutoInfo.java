package app.stats.reporter;

import android.os.Bundle;

import app.core.AppSdk;

/** Reports an identity that could not be read. */
public final class AutoInfo {

    public static void report(String id, String type, int status) {
        Bundle bundle = new Bundle();
        bundle.putString("id_s", id);
        bundle.putString("type_s", type);
        bundle.putInt("status_l", status);
        AppSdk.sendEvent("oaid_invalid", status, bundle);
    }
}
