/*
 * Keeps per-day timestamp records in preferences and updates them when an event of type 4 arrives.
 * updateSessionRecords decodes the stored list of TimeRecords. It updates the record for the
 * current day or appends a new one, then saves the encoded list and an incremented total counter
 * together. No expiry policy or tag is supplied.
 */
package app.cache.store2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Calendar;

import app.battery.bridge.AppUtils;
import app.battery.bridge.EventFlags;
import app.cache.net.BaseReporter;
import app.work.prefs.PrefsStore;
import app.cache.receiver.BaseCollector2;
import app.settings2.CacheConfigs;

@SuppressLint("LongLogTag")
public class SessionRecordTask extends BaseCollector2 {

    public SessionRecordTask(Context ctx, BaseReporter caller) {
        super(ctx, caller);
    }

    @Override
    public int getEventType() {
        return 4;
    }

    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public void onEvent(EventFlags args) {
        // Events of any other type are ignored.
        if (args.type == 4) {
            updateSessionRecords();
        }
    }

    @Override
    public CacheConfigs.ExpiryPolicy getExpiryPolicy() {
        return null;
    }

    @Override
    public String getTag() {
        return null;
    }

    public final void updateSessionRecords() {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = getContext();
        String records = PrefsStore.get(context, "s_u_l_t");
        // A missing or empty stored string decodes to an empty list, so the first call creates a
        // single new record.
        ArrayList<TimeRecord> times = TimeRecord.decode(records);

        Calendar today = Calendar.getInstance();
        Calendar otherDay = Calendar.getInstance();
        // Stays true when no record shares the current day
        boolean isFound = true;
        // The loop does not stop at the first match, so every record dated on the current day gets
        // updated.
        for (TimeRecord entity : times) {
            if (AppUtils.isSameDay(today,
                    otherDay,
                    entity.getLastTime(),
                    currentTimeMillis)) {
                // At most 10 timestamps are kept per day, but the count keeps growing. For
                // example, an 11th call on one day leaves 10 times and a count of 11.
                if (entity.getTimes().size() < 10) {
                    entity.addTime(currentTimeMillis);
                }
                entity.incrementCount();
                entity.setLastTime(currentTimeMillis);
                isFound = false;
            }
        }

        if (isFound) {
            TimeRecord instance = new TimeRecord();
            instance.addTime(currentTimeMillis);
            instance.incrementCount();
            instance.setLastTime(currentTimeMillis);
            times.add(instance);
        }

        String text = TimeRecord.encode(times);
        // This total counter grows by one on every call, separately from the per-day records.
        int userLoginCount = PrefsStore.getInt(context, "s_u_l_c");
        userLoginCount++;

        Bundle data = new Bundle();
        data.putString("s_u_l_t", text);
        data.putInt("s_u_l_c", userLoginCount);
        // Both keys go into one Bundle, so the list and the counter are saved in a single call.
        PrefsStore.save(context, data);
    }

}
