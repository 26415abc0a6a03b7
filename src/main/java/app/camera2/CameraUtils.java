/*
 * Static helpers for the camera screen. One reads the screen width in pixels. One picks a preview
 * size from a camera's supported sizes. One writes a typed value into the shared MMKV store held
 * by MmkvHolder.
 */
package app.camera2;

import android.content.Context;
import android.util.Size;

import com.tencent.mmkv.MMKV;

import java.util.List;

import app.runtime.internal.Checks;

public final class CameraUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }


    /**
     * Returns an exact size match first. Otherwise it returns the size whose aspect ratio is
     * closest, and the first one wins a tie because the comparison is strict. Example: width 1080,
     * height 1920, swapped, gives 1920x1080 with ratio 1.778. With no exact match, 1280x720
     * (difference 0) beats 640x480 (difference 0.444). An empty list returns null. So does a
     * desired height of 0, unless an exact match exists, because the infinite or NaN ratio never
     * compares below Float.MAX_VALUE.
     */
    public static Size chooseOptimalSize(boolean swapDimensions, int width, int height, List<Size> sizes) {
        int desiredWidth;
        int desiredHeight;
        // swapDimensions turns a portrait view size into the landscape width-by-height order.
        if (swapDimensions) {
            desiredWidth = height;
            desiredHeight = width;
        } else {
            desiredWidth = width;
            desiredHeight = height;
        }
        for (Size option : sizes) {
            if (option.getWidth() == desiredWidth && option.getHeight() == desiredHeight) {
                return option;
            }
        }
        float desiredRatio = (float) desiredWidth / desiredHeight;
        // Any finite difference replaces it.
        float currentRatio = Float.MAX_VALUE;
        Size optimal = null;
        for (Size option2 : sizes) {
            float currentRatio2 = (float) option2.getWidth() / option2.getHeight();
            float difference = Math.abs(desiredRatio - currentRatio2);
            if (difference < currentRatio) {
                optimal = option2;
                currentRatio = difference;
            }
        }
        return optimal;
    }

    /**
     * Picks the MMKV encode overload from the runtime type: String, Integer, Boolean, Float or
     * Long. MmkvHolder.kv must be assigned before any call.
     */
    public static void put(String key, Object object) {
        if (object instanceof String) {
            String value = (String) object;
            Checks.checkNotNullParameter(key, "key");
            Checks.checkNotNullParameter(value, "value");
            MMKV mmkv = MmkvHolder.kv;
            if (mmkv == null) {
                Checks.throwUninitializedPropertyAccessException("kv");
                // The Checks helper reports the unset property. The throw null that follows makes
                // sure this branch can never go on to encode.
                throw null;
            }
            mmkv.encode(key, value);
        } else if (object instanceof Integer) {
            int value2 = ((Number) object).intValue();
            Checks.checkNotNullParameter(key, "key");
            MMKV mmkv2 = MmkvHolder.kv;
            if (mmkv2 != null) {
                mmkv2.encode(key, value2);
            } else {
                Checks.throwUninitializedPropertyAccessException("kv");
                throw null;
            }
        } else if (object instanceof Boolean) {
            boolean value3 = ((Boolean) object).booleanValue();
            Checks.checkNotNullParameter(key, "key");
            MMKV mmkv3 = MmkvHolder.kv;
            if (mmkv3 != null) {
                mmkv3.encode(key, value3);
            } else {
                Checks.throwUninitializedPropertyAccessException("kv");
                throw null;
            }
        } else if (object instanceof Float) {
            float value4 = ((Number) object).floatValue();
            Checks.checkNotNullParameter(key, "key");
            MMKV mmkv4 = MmkvHolder.kv;
            if (mmkv4 != null) {
                mmkv4.encode(key, value4);
            } else {
                Checks.throwUninitializedPropertyAccessException("kv");
                throw null;
            }
        } else if (object instanceof Long) {
            long value5 = ((Number) object).longValue();
            Checks.checkNotNullParameter(key, "key");
            MMKV mmkv5 = MmkvHolder.kv;
            if (mmkv5 != null) {
                mmkv5.encode(key, value5);
            } else {
                Checks.throwUninitializedPropertyAccessException("kv");
                throw null;
            }
        } else {
            // Every other type reaches this branch, a null object included. A non-null object that
            // is not a String makes this cast throw ClassCastException.
            String value6 = (String) object;
            Checks.checkNotNullParameter(key, "key");
            Checks.checkNotNullParameter(value6, "value");
            MMKV mmkv6 = MmkvHolder.kv;
            if (mmkv6 != null) {
                mmkv6.encode(key, value6);
            } else {
                Checks.throwUninitializedPropertyAccessException("kv");
                throw null;
            }
        }
    }
}
