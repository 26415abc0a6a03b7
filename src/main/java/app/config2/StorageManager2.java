/*
 * Checks that a download destination has room before data is written. reserve adds each requested
 * size to a running counter and calls checkPath only once the total reaches 3 MB. checkPath resets
 * the counter, maps the path to a known storage root and calls ensureSpace. Failures surface as
 * exception u with code 199 when external storage is not usable and 198 when space is short. One
 * shared instance comes from getInstance.
 */
package app.config2;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.apollo.downloadlibrary.u;

import java.io.File;

import app.tracker.support.util.StringDecoder;

public class StorageManager2 {

    public static StorageManager2 instance;
    /**
     * Bytes added by reserve since the last checkPath, which resets it to zero.
     */
    public int usedBytes = 0;
    public final Context appContext;
    public final File cacheDir;
    public final File filesDir;
    public final File externalDir;
    public final File downloadCacheDir;

    public StorageManager2(Context context) {
        this.appContext = context.getApplicationContext();
        this.cacheDir = context.getCacheDir();
        this.filesDir = appContext.getFilesDir();
        this.externalDir = Environment.getExternalStorageDirectory();
        this.downloadCacheDir = Environment.getDownloadCacheDirectory();
    }

    public File getCacheDir() {
        return this.cacheDir;
    }

    /**
     * Synchronized so concurrent first calls create only one instance; the context passed on later
     * calls is ignored.
     */
    public static synchronized StorageManager2 getInstance(Context context) {
        if (instance == null) {
            instance = new StorageManager2(context);
        }
        return instance;
    }

    public void reserve(int storageType, String path, long size) throws u {
        // Example: three reserve calls of 1 MB give totals of 1, 2 and 3 MB, and only the third
        // call reaches 3145728 and runs checkPath, with that call's size rather than the total.
        long used = addUsed(size);

        // only check the destination once at least 3 MB have been accumulated
        if (used < 3 * 1024 * 1024) {
            return;
        }
        checkPath(storageType, path, size);
    }

    public void checkPath(int storageType, String path, long size) throws u {
        resetUsed();
        if (path == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        File destination = null;
        // The first matching prefix wins, so a path under several roots is attributed to the
        // external directory before the others.
        if (path.startsWith(externalDir.getPath())) {
            destination = externalDir;
        } else if (path.startsWith(cacheDir.getPath())) {
            destination = cacheDir;
        } else if (path.startsWith(downloadCacheDir.getPath())) {
            destination = downloadCacheDir;
        } else if (path.startsWith(filesDir.getPath())) {
            destination = filesDir;
        }

        // Only external storage has a mount state to check; the app-private roots skip this test.
        if (destination == externalDir) {
            String status = Environment.getExternalStorageState();
            if (!status.equals(StringDecoder.decode(""))) {
                throw new u(199,
                        StringDecoder.decode(""));
            }
        } else if (destination == null) {
            // For paths outside the four fixed roots, the storage paths reported by
            // DownloadFileUtils are tried, external first and then internal.
            String primary = DownloadFileUtils.getExternalStoragePath(appContext);
            if (primary != null && path.startsWith(primary)) {
                if (!DownloadFileUtils.isExternalStorageAvailable(appContext)) {
                    throw new u(199,
                            StringDecoder.decode(""));
                }
                destination = new File(primary);
            } else {
                String secondary = DownloadFileUtils.getInternalStoragePath(appContext);
                if (secondary != null && path.startsWith(secondary)) {
                    destination = new File(secondary);
                }
            }
        }
        ensureSpace(destination, size, storageType);
    }

    public final synchronized void resetUsed() {
        usedBytes = 0;
    }

    public final synchronized int addUsed(long bytes) {
        usedBytes += bytes;
        return usedBytes;
    }

    // the cache directory is limited to 100 MB
    public final long remainingQuota(File destination) {
        long defaultBytes = 100L * 1024 * 1024;
        // listFiles returns null when the directory cannot be listed, and then the full 100 MB is
        // reported. Only top-level entries are summed, and File.length of a subdirectory does not
        // include its contents. Example: 30 MB of files leaves 70 MB.
        File[] children = destination.listFiles();
        if (children == null) {
            return defaultBytes;
        }
        long used = 0;
        for (File child : children) {
            used += child.length();
        }
        return defaultBytes - used;
    }

    public final synchronized void ensureSpace(File destination, long bytes, int storageType)
            throws u {
        // A zero size skips every check, including the minimum free-space test.
        if (bytes == 0) {
            return;
        }
        long availBytes = availableBytes(destination);
        // Below 10 MB free, space is measured once more before failing; the download cache
        // directory is exempt from this floor.
        if (availBytes < 10 * 1024 * 1024) {
            availBytes = availableBytes(destination);
            if (availBytes < 10 * 1024 * 1024 && !destination.equals(downloadCacheDir)) {
                throw new u(198,
                        StringDecoder.decode("")
                                + destination + StringDecoder.decode(""));
            }
        }

        // For the cache directory the 100 MB quota replaces the disk free-space figure in the
        // final comparison.
        if (destination.equals(cacheDir)) {
            availBytes = remainingQuota(cacheDir);
            if (availBytes < bytes) {
                availBytes = remainingQuota(cacheDir);
            }
        }

        if (availBytes < bytes) {
            throw new u(198,
                    StringDecoder.decode("")
                            + destination + StringDecoder.decode(""));
        }
    }

    public final long availableBytes(File destination) {
        StatFs stat = new StatFs(destination.getPath());
        // Four blocks are held back from the count; for example, with 4096-byte blocks and 1000
        // available, 4096 × 996 = 4079616 bytes are reported.
        return stat.getBlockSize() * (stat.getAvailableBlocks() - 4L);
    }
}
