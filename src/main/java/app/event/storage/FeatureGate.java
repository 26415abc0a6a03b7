package app.event.storage;

import android.content.Context;

import app.core.AppSdk;
import app.cache4.PercentBucket;
import app.cache4.RolloutGate;

/**
 * Feature gating checks backed by RolloutGate and PercentBucket
 * 
 * Usage:
 * if (FeatureGate.isEnabled()) { }
 * if (FeatureGate.isInRollout(context)) { }
 **/
public class FeatureGate {

    /**
     * Checks if feature is enabled
     * Returns true immediately in test mode
     * 
     * @return true if enabled
     */
    public static boolean isEnabled() {
        boolean isTestMode = AppSdk.isTestMode();
        if (isTestMode) {
            return true;
        }

        Context context = AppSdk.getContext();
        return RolloutGate.check(context, 1);
    }

    /**
     * Checks the rollout gate with level 1
     * 
     * @param context Application context
     * @return true if user is in rollout group
     */
    public static boolean isInRollout(Context context) {
        int rolloutPercentage = 1;
        return RolloutGate.check(context, rolloutPercentage);
    }

    /**
     * Checks the percent bucket with size 1
     * 
     * @param context Application context
     * @return true if in bucket
     */
    public static boolean isBucketed(Context context) {
        int bucketSize = 1;
        return PercentBucket.inBucket(context, bucketSize);
    }

    /**
     * Checks the percent bucket with size 1
     * 
     * @param context Application context
     * @return true if in bucket
     */
    public static boolean isInPercent(Context context) {
        int bucketPercentage = 1;
        return PercentBucket.inBucket(context, bucketPercentage);
    }

    /**
     * Checks the rollout gate with level 10
     * 
     * @return true if in rollout
     */
    public static boolean isActive() {
        Context context = AppSdk.getContext();
        int tierPercentage = 10;
        return RolloutGate.check(context, tierPercentage);
    }

    /**
     * Method variant for rollout checking
     * 
     * @param context Application context
     * @return true if in rollout
     */
    public static boolean isInRolloutAlt(Context context) {
        int rolloutPercent = 1;
        return RolloutGate.check(context, rolloutPercent);
    }

    /**
     * Method variant for percent bucket checking
     * 
     * @param context Application context
     * @return true if in percent bucket
     */
    public static boolean isInPercentAlt(Context context) {
        int bucketSize = 1;
        return PercentBucket.inBucket(context, bucketSize);
    }
}
