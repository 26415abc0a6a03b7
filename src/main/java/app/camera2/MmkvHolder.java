/*
 * Holds the shared MMKV store that CameraUtils.put writes through. kv is null until assigned.
 */
package app.camera2;

import com.tencent.mmkv.MMKV;

public final class MmkvHolder {
    public static MMKV kv;

    static {
        new Marker();
    }

    public static final class Marker {
    }
}
