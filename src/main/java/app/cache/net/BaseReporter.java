package app.cache.net;

import android.content.Context;

import com.google.flatbuffers.FlatBufferBuilder;

import app.battery.bridge.ThreadHub;
import app.settings2.CacheConfigs;
import app.settings2.ConfigReader;
import app.settings2.DefaultConfigReader;
import app.stats.trace.EventReport;

/** A reporter of device and usage records; the collectors it runs know it as their caller. */
public abstract class BaseReporter {
    public static final int REPORT_TYPE = 1;

    public final Context context;
    public final EventReport eventReport;

    public BaseReporter(Context context, EventReport eventReport) {
        this.context = context;
        this.eventReport = eventReport;
    }

    public abstract String getTag();

    public abstract int getReportType();

    public abstract String getSignKey();

    /** The type ids of the records this reporter sends. */
    public abstract int[] getEventIds();

    public abstract CacheConfigs.ExpiryPolicy getRawInfo();

    public abstract String getConfigValue(ConfigReader config);

    /** The record to send, or null when there is nothing to send. */
    public abstract byte[] getPayload();

    /** The record's id: this reporter's value from the app's config reader. */
    public int getId(FlatBufferBuilder writer) {
        ThreadHub hub = ThreadHub.getInstance();
        ConfigReader reader = hub == null || hub.getConfigReader() == null ? new DefaultConfigReader() : hub.getConfigReader();
        return writer.createString(getConfigValue(reader));
    }

    public int getSignature(FlatBufferBuilder writer) {
        return writer.createString(getSignKey());
    }

    public int getHeader(FlatBufferBuilder writer) {
        return writer.createString(getTag());
    }
}
