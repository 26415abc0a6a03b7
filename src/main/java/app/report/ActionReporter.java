/*
 * Reports a named action, with an optional result code and text, to the tracker under a fixed
 * sub-key and command, but only when this feature's rollout gate passes.
 */
package app.report;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.core.AppSdk;
import app.cache4.RolloutGate;

public class ActionReporter {
    private static final int CMD_ACTION_V2 = 67247477;
    private static final int FEATURE_ACTION_REPORT = 1;
    private static final String SUB = "PH";

    public static void report(@NonNull String action, String resultCode) {
        report(action, resultCode, null);
    }

    public static void report(@NonNull String action, String resultCode, String text) {
        if (!RolloutGate.check(AppSdk.getContext(), FEATURE_ACTION_REPORT)) return;
        Bundle bundle = new Bundle();
        bundle.putString("action_s", action);
        // Null or empty values are left out of the bundle rather than stored as empty strings.
        if (!TextUtils.isEmpty(resultCode)) bundle.putString("result_code_s", resultCode);
        if (!TextUtils.isEmpty(text)) bundle.putString("text_s", text);
        try {
            // Any exception from tracking is swallowed, so a tracking failure does not reach the
            // caller.
            AppSdk.track(SUB, CMD_ACTION_V2, bundle);
        } catch (Exception e) {
        }
    }
}
