package org.obvabex.common.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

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

    /** A storage volume: the phone's own (INTERNAL) or a removable one (EXTERNAL), by its root path. */
    public static final class StorageInfo {
        public enum StorageType { INTERNAL, EXTERNAL }

        public final StorageType type;
        public final String path;

        public StorageInfo(StorageType type, String path) {
            this.type = type;
            this.path = path;
        }
    }

    // The volumes the app can write to: the primary shared storage, then each removable one it has a folder on
    public static List<StorageInfo> getStorageInfos(Context context) {
        List<StorageInfo> infos = new ArrayList<>();
        File primary = Environment.getExternalStorageDirectory();
        if (primary != null) {
            infos.add(new StorageInfo(StorageInfo.StorageType.INTERNAL, primary.getAbsolutePath()));
        }
        File[] dirs = context.getExternalFilesDirs(null);
        for (int i = 1; dirs != null && i < dirs.length; i++) {
            if (dirs[i] != null) {
                String path = dirs[i].getAbsolutePath();
                int app = path.indexOf("/Android/");
                infos.add(new StorageInfo(StorageInfo.StorageType.EXTERNAL, app > 0 ? path.substring(0, app) : path));
            }
        }
        return infos;
    }
}
