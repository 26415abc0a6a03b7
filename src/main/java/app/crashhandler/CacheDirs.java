/*
 * Locates, creates and prunes crash-report directories in app storage. getCrashDir is the root
 * that the stamp, timestamp and tagged-file helpers build on, with stamp and timestamp names taken
 * from the current milliseconds. cleanExpired reads an expiry time from SharedPrefs and either
 * wipes two directories outright or deletes only entries older than it. cleanOld drops archives
 * untouched for more than ten minutes, and clearAll removes several directories and then recreates
 * the private one. Each delete failure is caught and ignored, so cleanup carries on with the next
 * entry.
 */
package app.crashhandler;

import android.content.Context;

import app.tracker.support.util.StringDecoder;

import hera.crash.CrashLogManager;
import hera.mode.IoUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Manages cache directories for crash traces and expired data.
 */
public class CacheDirs {

    /**
     * Cleans up expired cache and crash directories.
     */
    public static void cleanExpired(Context context) {
        long expiry = SharedPrefs.getExpiry(context);
        // An expiry of zero or below turns this cleanup off, and nothing is touched.
        if (expiry <= 0) {
            return;
        }

        File crashDir = new File(context.getFilesDir(), StringDecoder.decode(""));
        File oldCacheDir = context.getDir(StringDecoder.decode(""), Context.MODE_PRIVATE);

        // An expiry still in the future deletes both directories whole instead of filtering by
        // age; for example, expiry = now + 1000 removes everything and returns.
        if (expiry > System.currentTimeMillis()) {
            try {
                IoUtil.delete(crashDir);
            } catch (IOException e) {
                // swallow
            }
            try {
                IoUtil.delete(oldCacheDir);
            } catch (IOException e) {
                // swallow
            }
            return;
        }

        if (crashDir.exists()) {
            File[] files = crashDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.getName().endsWith(StringDecoder.decode(""))) {
                        // Only names ending with the decoded suffix are checked, and the time
                        // parsed from the name is compared directly against the millisecond
                        // expiry.
                        long ts = CrashLogManager.parseTime(IoUtil.parseName(file.getName()));
                        if (ts < expiry) {
                            try {
                                IoUtil.delete(file);
                            } catch (IOException e) {
                                // swallow
                            }
                        }
                    }
                }
            }
        }

        if (oldCacheDir.exists()) {
            File[] files = oldCacheDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.getName().endsWith(StringDecoder.decode(""))) {
                        long ts = CrashLogManager.parseTime(IoUtil.parseName(file.getName()));
                        // Here the parsed time is multiplied by 1000 before the comparison, so
                        // these names hold seconds; for example, a parsed 5 is compared as 5000
                        // ms.
                        if (ts * 1000L < expiry) {
                            try {
                                IoUtil.delete(file);
                            } catch (IOException e) {
                                // swallow
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns a timestamp-named file inside the base directory, creating its parent directory.
     */
    public static File createTimestampFile(Context context) {
        long now = System.currentTimeMillis();
        // Only the parent directory is created, with mkdirs; the returned file is just a path
        // named by the current milliseconds and does not exist yet.
        File timeDir = new File(getBaseDir(context), StringDecoder.decode(""));
        if (!timeDir.exists()) {
            timeDir.mkdirs();
        }
        return new File(timeDir, String.valueOf(now));
    }

    /**
     * Returns the private directory under app data, creating it if needed.
     */
    public static File getPrivateDir(Context context) {
        File dir = context.getDir(StringDecoder.decode(""), Context.MODE_PRIVATE);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Returns a file in the crash directory named after the source file plus a suffix.
     */
    public static File getTaggedFile(Context context, File source) {
        File crashDir = getCrashDir(context);
        // The suffix is appended to the full source name, so a source named a.log maps to a.log
        // plus the suffix inside the crash directory.
        return new File(crashDir, source.getName() + StringDecoder.decode(""));
    }

    /**
     * Returns a directory under the files directory, optionally creating it.
     */
    public static File getAppDir(Context context, boolean create) {
        File dir = new File(context.getFilesDir(), StringDecoder.decode(""));
        // The directory is created only when create is true, and the result of mkdir is ignored,
        // so the returned directory may still not exist.
        if (create && !dir.exists()) {
            dir.mkdir();
        }
        return dir;
    }

    /**
     * Cleans up old cache files based on last modified timestamp.
     */
    public static void cleanOld(Context context) {
        List<File> archives = CrashLogManager.listFiles(context);
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA);
        Date now = new Date();

        for (File file : archives) {
            long lastModified = file.lastModified();
            Date date = new Date(lastModified);
            // Age is now minus the last-modified time; for example, a file modified 11 minutes ago
            // gives 660000 ms, which is above the 600000 ms limit, so it is deleted.
            boolean shouldDelete = (now.getTime() - date.getTime()) > TimeUnit.MINUTES.toMillis(10);
            if (shouldDelete) {
                try {
                    IoUtil.delete(file);
                } catch (IOException e) {
                    // swallow
                }
            }
        }
    }

    /**
     * Returns the crash directory, creating it if needed.
     */
    public static File getCrashDir(Context context) {
        File dir = new File(context.getFilesDir(), StringDecoder.decode(""));
        if (!dir.exists()) {
            dir.mkdir();
        }
        return dir;
    }

    /**
     * Returns the base directory for timestamp folders.
     */
    public static File getBaseDir(Context context) {
        // Because this delegates to getCrashDir, anything built on the base directory also creates
        // the crash directory as a side effect.
        return getCrashDir(context);
    }

    /**
     * Deletes several app directories and recreates the private directory.
     */
    public static void clearAll(Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable, so this step is
        // skipped in that case.
        File extFilesDir = context.getExternalFilesDir(null);
        if (extFilesDir != null) {
            File extErrDir = new File(extFilesDir, StringDecoder.decode(""));
            if (extErrDir.exists()) {
                try {
                    IoUtil.delete(extErrDir);
                } catch (IOException e) {
                    // swallow
                }
            }
        }

        File errDir = new File(context.getFilesDir(), StringDecoder.decode(""));
        if (errDir.exists()) {
            try {
                IoUtil.delete(errDir);
            } catch (IOException e) {
                // swallow
            }
        }

        File oldErrDir = new File(context.getFilesDir(), StringDecoder.decode(""));
        if (oldErrDir.exists()) {
            try {
                IoUtil.delete(oldErrDir);
            } catch (IOException e) {
                // swallow
            }
        }

        File privateDir = context.getDir(StringDecoder.decode(""), Context.MODE_PRIVATE);
        if (privateDir.exists()) {
            try {
                IoUtil.delete(privateDir);
                // The private directory is recreated right after deletion so later callers find it
                // present; if the delete throws, recreation is skipped.
                getPrivateDir(context);
            } catch (IOException e) {
                // swallow
            }
        }
    }

    /**
     * Creates a timestamp-named directory under base directory.
     */
    public static File createStampDir(Context context) {
        long now = System.currentTimeMillis();
        File base = getBaseDir(context);
        // Two calls within the same millisecond get the same directory back, because an existing
        // directory is not created again.
        File stampDir = new File(base, String.valueOf(now));
        if (!stampDir.exists()) {
            stampDir.mkdirs();
        }
        return stampDir;
    }
}
