package app.refresh;

import android.os.Bundle;

import org.alex.analytics.AlexThreshold;

import app.batch.ThresholdChecker;
import app.core.AppSdk;
import app.parcel.TableParcel;

/**
 * Runs a threshold check that ThresholdChecker queued: when the refresh settings it carries allow this version
 * and check type, the analytics switches are loaded again.
 */
public class RefreshHandler {
    public boolean handle(Bundle data, ThresholdChecker checker) {
        TableParcel table = null;
        int type = -1;
        for (String key : data.keySet()) {
            Object value = data.get(key);
            if (value instanceof TableParcel) {
                table = (TableParcel) value;
            } else if (value instanceof Integer) {
                type = (Integer) value;
            }
        }
        if (table == null || table.settings == null || !table.isEnabled(AppSdk.getSdkVersion(), type, checker.getType())) {
            return false;
        }
        AlexThreshold.init();
        return true;
    }
}
