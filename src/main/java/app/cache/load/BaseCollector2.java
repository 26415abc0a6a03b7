package app.cache.load;

import android.content.Context;

import com.google.flatbuffers.FlatBufferBuilder;

import app.cache.net.DeviceInfoCollector;
import app.settings2.CacheConfigs;

/**
 * One device-info provider: it writes its record (of type typeId) into the collector's builder and answers the
 * record's offset, or 0 when it has nothing to write. Its cache times and its on/off setting are its own.
 */
public abstract class BaseCollector2 {
    private final Context context;
    public final DeviceInfoCollector collector;

    public BaseCollector2(Context context, DeviceInfoCollector collector) {
        this.context = context;
        this.collector = collector;
    }

    public Context getContext() {
        return context;
    }

    public abstract CacheConfigs.ExpiryPolicy memoryExpiry();

    public abstract CacheConfigs.ExpiryPolicy diskExpiry();

    public abstract String tag();

    public abstract int typeId();

    public abstract int collect(FlatBufferBuilder writer);

    /** The setting that turns this provider on; null: always on. */
    public CacheConfigs.BooleanSetting setting() {
        return null;
    }
}
