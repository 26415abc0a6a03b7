/*
 * Defines typed configuration entries: boolean flags, integers clamped to a range, and durations
 * clamped to a range and tied to a TimeUnit. Every read asks the ConfigReader held by the
 * ThreadHub singleton at call time. It falls back to the entry's own default when the hub or its
 * reader is null, so nothing is cached here and results can change between calls. The static
 * fields hold the entries, and the static initializer builds them in textual order on first class
 * load, with keys passed through StringDecoder.decode. agreementPolicy and weekDailyCache share a
 * single instance.
 */
package app.settings2;

import java.util.concurrent.TimeUnit;

import app.tracker.support.util.StringDecoder;

import app.battery.bridge.ThreadHub;

public class CacheConfigs {

    /**
     * A flag stored in the reader as an int: any nonzero value reads as true, so a stored 2 or -1
     * is true and only 0 is false.
     */
    public static class BooleanSetting {

        public final String key;
        public final boolean defaultValue;

        public BooleanSetting(String key, boolean defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public boolean get() {
            ThreadHub thread = ThreadHub.getInstance();
            boolean result = defaultValue;
            if (thread != null) {
                ConfigReader configReader = thread.getConfigReader();
                if (configReader != null) {
                    // The default is sent to the reader as 1 or 0, so when the key is absent the
                    // reader's fallback maps back through raw != 0 to the original boolean.
                    int raw = configReader.getInt(key, defaultValue ? 1 : 0);
                    result = raw != 0;
                }
            }

            return result;
        }

    }

    /**
     * An integer entry whose result is always forced into [minValue, maxValue], including the
     * default itself when the hub or reader is missing.
     */
    public static class IntSetting {

        public final String key;
        public final int minValue;
        public final int maxValue;
        public final int defaultValue;

        public IntSetting(String key, int minValue, int maxValue, int defaultValue) {
            this.key = key;
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.defaultValue = defaultValue;
        }

        public int get() {
            ThreadHub thread = ThreadHub.getInstance();
            int value = defaultValue;
            if (thread != null) {
                ConfigReader configReader = thread.getConfigReader();
                if (configReader != null) {
                    value = configReader.getInt(key, defaultValue);
                }
            }
            // Clamping example with batchSizeSetting (0..100, default 20): a stored 250 becomes
            // 100, a stored -5 becomes 0, and 42 passes through unchanged.
            if (value > maxValue) {
                value = maxValue;
            } else if (value < minValue) {
                value = minValue;
            }
            return value;
        }

    }

    /**
     * A duration entry whose number is stored in the reader in the entry's own unit; getMillis and
     * getSeconds both go through resolve, so the clamped value is what gets converted.
     */
    public static class ExpiryPolicy {

        public final String key;
        public final long minValue;
        public final long maxValue;
        public final long defaultValue;
        public final TimeUnit unit;

        public ExpiryPolicy(
                String key,
                long minValue,
                long maxValue,
                long defaultValue,
                TimeUnit unit
        ) {
            this.key = key;
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.defaultValue = defaultValue;
            this.unit = unit;
        }

        public long getMillis() {
            long value = resolve();
            // TimeUnit conversion saturates at Long.MAX_VALUE or Long.MIN_VALUE on overflow. For
            // example, secondCache's default of 5 SECONDS gives 5000 ms.
            return unit.toMillis(value);
        }

        public long getSeconds() {
            long value = resolve();
            // For coarser units this multiplies: minuteCache's default of 3 MINUTES gives 180
            // seconds.
            return unit.toSeconds(value);
        }

        // Reads the configured value (or the default) and clamps it to [minValue, maxValue]
        public final long resolve() {
            // The hub is fetched on each call rather than stored, so a reader installed after
            // class load is still picked up.
            ThreadHub thread = ThreadHub.getInstance();
            long result = defaultValue;

            if (thread != null) {
                ConfigReader configReader = thread.getConfigReader();
                if (configReader != null) {
                    result = configReader.getLong(key, defaultValue);
                }
            }

            // Bounds are in the entry's unit, not in milliseconds. For fortnightCache (1..336
            // HOURS), a stored 500 clamps to 336, which getMillis turns into 1,209,600,000.
            if (result > maxValue) {
                result = maxValue;
            } else if (result < minValue) {
                result = minValue;
            }

            return result;
        }

    }

    /**
     * Each field below is assigned in the static initializer. The fields are not final, so other
     * code can replace an entry after class load.
     */
    public static ExpiryPolicy fortnightCache;
    public static ExpiryPolicy twoDayCache;
    public static ExpiryPolicy dayCache;
    public static ExpiryPolicy thirtyMinCache;
    public static ExpiryPolicy shortCache;
    public static ExpiryPolicy halfDayCache;
    public static ExpiryPolicy sixHourCache;
    public static ExpiryPolicy dailyBackupCache;
    public static ExpiryPolicy secondCache;
    public static ExpiryPolicy halfDayRefreshCache;
    public static ExpiryPolicy twoDayLongCache;
    public static ExpiryPolicy dailyRollCache;
    public static ExpiryPolicy hourCache;
    public static ExpiryPolicy rollingCache;
    public static IntSetting batchSizeSetting;
    public static ExpiryPolicy weeklyCache;
    public static ExpiryPolicy hourlyRefreshCache;
    public static ExpiryPolicy dailyPrefetchCache;
    public static ExpiryPolicy weekCache;
    public static ExpiryPolicy monthCache;
    public static ExpiryPolicy fiveSecondCache;
    public static ExpiryPolicy minuteCache;
    public static ExpiryPolicy thirtyMinRefreshCache;
    public static ExpiryPolicy weekRefreshCache;
    public static ExpiryPolicy weekDailyCache;
    public static ExpiryPolicy agreementPolicy;
    public static IntSetting maxEntriesSetting;
    public static BooleanSetting syncEnabled;
    public static BooleanSetting logEnabled;
    public static BooleanSetting crashReportEnabled;
    public static BooleanSetting analyticsEnabled;
    public static BooleanSetting debugEnabled;
    public static BooleanSetting prefetchEnabled;
    public static BooleanSetting adEnabled;
    public static BooleanSetting cacheEnabled;
    public static BooleanSetting telemetryEnabled;
    public static BooleanSetting backupEnabled;
    public static BooleanSetting encryptionEnabled;
    public static BooleanSetting networkCheckEnabled;
    public static BooleanSetting gpsEnabled;
    /**
     * These two use literal keys and, being declared before the static block, are built before it
     * runs.
     */
    public static final BooleanSetting CAMERA_SETTING = new BooleanSetting("camera_info", true);
    public static final BooleanSetting SENSOR_SETTING = new BooleanSetting("sensor_info", true);

    static {
        // Building an entry only stores its key, bounds and default. No reader is consulted until
        // get, getMillis, getSeconds or resolve is called.
        new ExpiryPolicy(StringDecoder.decode(""), 0L, 30L, 1L, TimeUnit.MINUTES);
        new IntSetting(StringDecoder.decode(""), 1, 10, 2);
        // The default of 3 HOURS resolves to 10,800,000 ms when no reader value is present.
        fortnightCache = new ExpiryPolicy(StringDecoder.decode(""), 1L, 336L, 3L, TimeUnit.HOURS);
        twoDayCache = new ExpiryPolicy(StringDecoder.decode(""), 1L, 48L, 1L, TimeUnit.HOURS);
        // The lower bound equals the default of 10 MINUTES, so no stored value can shorten this
        // entry below its default.
        dayCache = new ExpiryPolicy(StringDecoder.decode(""), 10L, 1440L, 10L, TimeUnit.MINUTES);
        thirtyMinCache = new ExpiryPolicy(StringDecoder.decode(""), 30L, 1440L, 30L, TimeUnit.MINUTES);
        // The minimum of 0 means getMillis can return 0 here if the reader stores 0 or a negative
        // number.
        shortCache = new ExpiryPolicy(StringDecoder.decode(""), 0L, 20L, 3L, TimeUnit.MINUTES);
        halfDayCache = new ExpiryPolicy(StringDecoder.decode(""), 30L, 1440L, 30L, TimeUnit.MINUTES);
        sixHourCache = new ExpiryPolicy(StringDecoder.decode(""), 60L, 1440L, 120L, TimeUnit.MINUTES);
        dailyBackupCache = new ExpiryPolicy(StringDecoder.decode(""), 60L, 1440L, 120L, TimeUnit.MINUTES);
        // Bounded in SECONDS, from 1 to 60, with a default of 5.
        secondCache = new ExpiryPolicy(StringDecoder.decode(""), 1L, 60L, 5L, TimeUnit.SECONDS);
        halfDayRefreshCache = new ExpiryPolicy(StringDecoder.decode(""), 30L, 1440L, 120L, TimeUnit.MINUTES);
        twoDayLongCache = new ExpiryPolicy(StringDecoder.decode(""), 30L, 2880L, 120L, TimeUnit.MINUTES);
        dailyRollCache = new ExpiryPolicy(StringDecoder.decode(""), 30L, 1440L, 30L, TimeUnit.MINUTES);
        hourCache = new ExpiryPolicy(StringDecoder.decode(""), 30L, 1440L, 60L, TimeUnit.MINUTES);
        rollingCache = new ExpiryPolicy(StringDecoder.decode(""), 30L, 1440L, 60L, TimeUnit.MINUTES);
        // Bounded from 0 to 100 with a default of 20, so a caller can receive 0.
        batchSizeSetting = new IntSetting(StringDecoder.decode(""), 0, 100, 20);
        new ExpiryPolicy(StringDecoder.decode(""), 60L, 1440L, 480L, TimeUnit.MINUTES);
        weeklyCache = new ExpiryPolicy(StringDecoder.decode(""), 30L, 1440L, 60L, TimeUnit.MINUTES);
        hourlyRefreshCache = new ExpiryPolicy(StringDecoder.decode(""), 30L, 1440L, 60L, TimeUnit.MINUTES);
        dailyPrefetchCache = new ExpiryPolicy(StringDecoder.decode(""), 30L, 1440L, 30L, TimeUnit.MINUTES);
        weekCache = new ExpiryPolicy(StringDecoder.decode(""), 1L, 168L, 24L, TimeUnit.HOURS);
        monthCache = new ExpiryPolicy(StringDecoder.decode(""), 1L, 720L, 168L, TimeUnit.HOURS);
        // The range is 5 to 3600 SECONDS, so at most one hour (3,600,000 ms), with the default at
        // the floor.
        fiveSecondCache = new ExpiryPolicy(StringDecoder.decode(""), 5L, 3600L, 5L, TimeUnit.SECONDS);
        minuteCache = new ExpiryPolicy(StringDecoder.decode(""), 1L, 60L, 3L, TimeUnit.MINUTES);
        new IntSetting(StringDecoder.decode(""), 1, 100, 3);
        new ExpiryPolicy(StringDecoder.decode(""), 10L, 60L, 30L, TimeUnit.MINUTES);
        thirtyMinRefreshCache = new ExpiryPolicy(StringDecoder.decode(""), 30L, 1440L, 30L, TimeUnit.MINUTES);
        weekRefreshCache = new ExpiryPolicy(StringDecoder.decode(""), 1L, 168L, 3L, TimeUnit.HOURS);
        weekDailyCache = new ExpiryPolicy(StringDecoder.decode(""), 1L, 168L, 24L, TimeUnit.HOURS);
        // This is the same object as weekDailyCache, so both names read the same key with the same
        // 1..168 HOURS bounds and 24-hour default.
        agreementPolicy = weekDailyCache;
        // The range is 100 to 1,000,000 with a default of 10,000, so a stored 50 resolves to 100.
        maxEntriesSetting = new IntSetting(StringDecoder.decode(""), 100, 1000000, 10000);
        new IntSetting(StringDecoder.decode(""), 0, 1000, 100);
        new IntSetting(StringDecoder.decode(""), 0, 1000, 10);
        new IntSetting(StringDecoder.decode(""), 0, 1000, 100);
        new IntSetting(StringDecoder.decode(""), 0, 1000, 10);
        new ExpiryPolicy(StringDecoder.decode(""), 30L, 1440L, 480L, TimeUnit.MINUTES);
        new IntSetting(StringDecoder.decode(""), 0, 102400, 1);
        new IntSetting(StringDecoder.decode(""), 0, 102400, 1);
        new BooleanSetting(StringDecoder.decode(""), true);
        new BooleanSetting(StringDecoder.decode(""), true);
        new BooleanSetting(StringDecoder.decode(""), true);
        // Every boolean entry defaults to true, so with no hub or reader each of these flags reads
        // as enabled.
        syncEnabled = new BooleanSetting(StringDecoder.decode(""), true);
        logEnabled = new BooleanSetting(StringDecoder.decode(""), true);
        crashReportEnabled = new BooleanSetting(StringDecoder.decode(""), true);
        new BooleanSetting(StringDecoder.decode(""), true);
        analyticsEnabled = new BooleanSetting(StringDecoder.decode(""), true);
        debugEnabled = new BooleanSetting(StringDecoder.decode(""), true);
        prefetchEnabled = new BooleanSetting(StringDecoder.decode(""), true);
        adEnabled = new BooleanSetting(StringDecoder.decode(""), true);
        cacheEnabled = new BooleanSetting(StringDecoder.decode(""), true);
        telemetryEnabled = new BooleanSetting(StringDecoder.decode(""), true);
        backupEnabled = new BooleanSetting(StringDecoder.decode(""), true);
        encryptionEnabled = new BooleanSetting(StringDecoder.decode(""), true);
        networkCheckEnabled = new BooleanSetting(StringDecoder.decode(""), true);
        gpsEnabled = new BooleanSetting(StringDecoder.decode(""), true);
        new BooleanSetting(StringDecoder.decode(""), true);
    }
}
