package app.cache4;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

/** Gradual rollouts: each install draws a bucket 0..99 once; a feature at p percent is on for the buckets below p. */
public final class RolloutGate {

    public static int bucket(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("rollout_gate", Context.MODE_PRIVATE);
        int bucket = prefs.getInt("bucket", -1);
        if (bucket < 0) {
            bucket = new Random().nextInt(100);
            prefs.edit().putInt("bucket", bucket).apply();
        }
        return bucket;
    }

    public static boolean check(Context context, int percent) {
        return bucket(context) < percent;
    }

    public static boolean isEnabled(Context context, int percent) {
        return check(context, percent);
    }
}
