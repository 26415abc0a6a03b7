package app.core.config;

import android.content.Context;

/** The rollout share (percent of installs) that sends CacheKey's reports; the same share as ActionReporter's. */
public final class AgreementProvider {
    public static final int REPORT_PERCENT = 1;

    public static int getProvider(Context context) {
        return REPORT_PERCENT;
    }
}
