package app.cache4;

import android.content.Context;
import android.provider.Settings;

/**
 * Sampling by device: the device's bucket (0 to 99) comes from its Android id; a sample of n percent holds the
 * buckets below n.
 */
public final class PercentBucket {
    private PercentBucket() {
    }

    public static boolean inBucket(Context context, int percent) {
        return bucket(context) < percent;
    }

    public static int bucket(Context context) {
        String id = null;
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (RuntimeException ignored) {
        }
        return Math.floorMod(String.valueOf(id).hashCode(), 100);
    }
}
