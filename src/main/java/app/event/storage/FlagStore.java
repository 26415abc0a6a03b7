package app.event.storage;

import app.core.AppSdk;
import app.tracker.support.util.StringDecoder;

/**
 * FlagStore - Persistent storage for a feature flag and tracking state
 * 
 * Manages:
 * - Feature enable/disable flag
 * - Timestamps for tracking
 * - A counter
 */
public class FlagStore {

    public static boolean initialized;
    public static boolean enabled = true;

    /**
     * Save the current tracking time
     * @param timestamp Current time in milliseconds
     */
    public static void saveTime(long timestamp) {
        PrefsStore.setCachedLong(
            StringDecoder.decode(""),
            timestamp
        );
    }

    /**
     * Check if the feature is enabled (initializes default on first call)
     * @return true if enabled, false otherwise
     */
    public synchronized static boolean isEnabled() {
        if (!initialized) {
            // Initialize from preferences on first access
            enabled = PrefsStore.getBoolean(
                StringDecoder.decode(""),
                true
            );
            initialized = true;
        }
        
        return enabled;
    }

    /**
     * Get the current count
     * @return Counter value from preferences
     */
    public static int getCount() {
        return PrefsStore.getInt(
            StringDecoder.decode(""),
            0
        );
    }

    /**
     * Set the count
     * @param count New count value
     */
    public static void setCount(int count) {
        PrefsStore.putInt(
            StringDecoder.decode(""),
            count
        );
    }

    /**
     * Set the tracking time
     * @param timestamp Timestamp to set
     */
    public static void setTime(long timestamp) {
        PrefsStore.setCachedLong(
            StringDecoder.decode(""),
            timestamp
        );
    }

    /**
     * Enable or disable the feature
     * In test mode: also persists to preferences
     * @param enabled true to enable, false to disable
     */
    public synchronized static void setEnabled(boolean enabled) {
        // In test mode: save to preferences
        if (AppSdk.isTestMode()) {
            PrefsStore.putBoolean(
                StringDecoder.decode(""),
                enabled
            );
        }
        
        // Always update the in-memory value
        FlagStore.enabled = enabled;
        initialized = true;
    }

    /**
     * Get the saved time
     * @return Timestamp from preferences, or 0 if not set
     */
    public static long getTime() {
        return PrefsStore.getCachedLong(
            StringDecoder.decode(""),
            0L
        );
    }

    /**
     * Get the last event time
     * @return Last event timestamp, or 0 if not set
     */
    public static long getLastTime() {
        return PrefsStore.getCachedLong(
            StringDecoder.decode(""),
            0L
        );
    }
}
