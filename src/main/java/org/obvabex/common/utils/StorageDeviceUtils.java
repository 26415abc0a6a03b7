package org.obvabex.common.utils;

import android.os.StatFs;

public final class StorageDeviceUtils {

    public static final class Stat {
        public final long availableBytes;

        public Stat(long availableBytes) {
            this.availableBytes = availableBytes;
        }
    }

    // The space left on the volume of a path; 0 when it can't be read
    public static Stat getStat(String path) {
        try {
            return new Stat(new StatFs(path).getAvailableBytes());
        } catch (Exception e) {
            return new Stat(0L);
        }
    }
}
