package app.event.storage;

import android.content.Context;

/**
 * TimeChecks - Utility functions for time-based validation
 * 
 * Usage example:
 * if (TimeChecks.isInstalledRecently(context)) { ... }
 */
public class TimeChecks {

    /**
     * Check if installation occurred within last 30 minutes
     * 
     * @param context - Application context
     * @return - True if installed recently (under 30 min ago)
     */
    public static boolean isInstalledRecently(Context context) {
        long installTimeMs = PackageHelper.getFirstInstallTime(context);
        long currentTimeMs = System.currentTimeMillis();
        long thirtyMinutesMs = 1800000L; // 30 minutes in milliseconds
        
        return currentTimeMs - installTimeMs < thirtyMinutesMs;
    }

    /**
     * Check if a duration is under 1 minute
     * 
     * @param timeMs - Time value in milliseconds
     * @return - True if less than 60 seconds
     */
    public static boolean isRecent1Min(long timeMs) {
        return timeMs < 60000L;
    }

    /**
     * Check if a duration is under 5 minutes
     * 
     * @param timeMs - Time value in milliseconds
     * @return - True if less than 300 seconds (5 minutes)
     */
    public static boolean isRecent5Min(long timeMs) {
        return timeMs < 300000L;
    }
}
