/*
 * Stores TLS session bytes keyed by process, host, chosen address and port. They are kept in an 8
 * MiB in-memory LruCache backed by one file per key in the cache directory. save hands each write
 * to a background executor. store updates memory, prunes the directory when it holds too many
 * matching files, and rewrites the file only when its digest changed. load checks memory first,
 * then a disk file less than one day old, which is copied into memory. Keys need the address that
 * DnsCache.selectAddresses recorded for the host in this process, so nothing is stored or found
 * before that runs.
 */
package network.cache;

import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didiglobal.booster.instrument.ShadowExecutors;
import com.didiglobal.booster.instrument.ShadowThread;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

import javax.net.ssl.SSLSession;

import app.util.io.IoUtils;
import app.tracker.support.util.StringDecoder;

import app.cache4.DigestHelper;
import app.storage.media.image.ProcessNames;

public class SslSessionCache {

    /**
     * Carries a session and its bytes to the executor so that store runs away from the thread that
     * called save.
     */
    public static class SaveTask implements Runnable {

        public final SSLSession session;
        public final byte[] data;

        public SaveTask(SSLSession session, byte[] bArr) {
            this.session = session;
            this.data = bArr;
        }

        @Override
        public void run() {
            writeSession(this.session, this.data);
        }
    }

    public static final ExecutorService executor = ShadowExecutors.newOptimizedSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(@NonNull Runnable threadVar) {
            return new ShadowThread(threadVar, StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }, StringDecoder.decode(""));

    /**
     * Capacity is counted in bytes because sizeOf returns each array's length, so 8388608 allows 8
     * MiB of session data across all keys.
     */
    public static LruCache<String, byte[]> memoryCache = new LruCache<String, byte[]>(8388608) {
        @Override
        public int sizeOf(String str, byte[] bArr) {
            return sizeOfValue(str, bArr);
        }

        public int sizeOfValue(String str, byte[] bArr) {
            return bArr.length;
        }
    };

    @Nullable
    public static String cacheKey(String host, int port) {
        StringBuilder append = new StringBuilder()
                .append(CacheUtils.crc32(ProcessNames.Companion.getProcessName().getBytes()))
                .append('_')
                .append(CacheUtils.crc32(host.getBytes()))
                .append('_');

        String str = DnsCache.getAddress(host);
        // With no address recorded for the host, the key is null and both store and load do
        // nothing.
        if (str == null) {
            return null;
        }

        long v = CacheUtils.crc32(str.getBytes());

        return append.append(v)
                .append('_')
                .append(CacheUtils.crc32(String.valueOf(port).getBytes()))
                .toString();
    }

    public static void writeSession(SSLSession session, byte[] bArr) {
        store(session, bArr);
    }

    public static byte[] readFile(File file) {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] bArr = new byte[1024];
            // Reads in 1024-byte chunks until read returns -1, then returns all bytes. An
            // IOException makes the method return null.
            while (true) {
                int read = fileInputStream.read(bArr);
                if (read > 0) {
                    byteArrayOutputStream.write(bArr, 0, read);
                } else {
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    IoUtils.closeQuietly(fileInputStream);
                    return byteArray;
                }
            }
        } catch (IOException e) {
        } catch (Throwable th) {
            IoUtils.closeQuietly(fileInputStream);
            throw th;
        }
        IoUtils.closeQuietly(fileInputStream);
        return null;
    }

    public static void save(SSLSession session, byte[] bArr) {
        session.getPeerHost();
        // When disabled, nothing is queued, so neither memory nor disk is updated.
        if (CacheUtils.isDisabled()) {
            return;
        }
        executor.submit(new SaveTask(session, bArr));
    }

    // A cache file is valid for one day after its last modification.
    public static boolean isRecent(File file) {
        long lastModified = file.lastModified();
        // 86400000 ms is 24 hours; a file exactly that old counts as expired.
        return System.currentTimeMillis() - lastModified < 86400000;
    }

    public static byte[] get(String str, int i) {
        // With caching disabled this returns null, as if nothing were stored.
        if (CacheUtils.isDisabled()) {
            return null;
        }
        return load(str, i);
    }

    public static void store(SSLSession session, byte[] bArr) {
        String cacheKey = cacheKey(session.getPeerHost(), session.getPeerPort());
        if (cacheKey == null) {
            return;
        }
        // The memory entry is replaced even when the disk write below is skipped.
        memoryCache.put(cacheKey, bArr);
        FilenameFilter r0 = new FilenameFilter() {
            @Override
            public boolean accept(File file, String str) {
                return str.contains(StringDecoder.decode(""));
            }
        };
        // Only files whose names contain the decoded marker count toward the limit.
        File[] listFiles = CacheUtils.getCacheDir().listFiles(r0);
        final int maxFileCount = CacheUtils.getMaxFileCount();
        // When the limit is reached, drop expired files, then the oldest ones.
        if (listFiles != null && listFiles.length >= maxFileCount) {
            ArrayList arrayList = new ArrayList(Arrays.asList(listFiles));
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                File file = (File) it.next();
                if (!isRecent(file)) {
                    file.delete();
                }
            }
            // Sorting and deletion run only when the count is above the limit, not equal to it.
            // With a limit of 50 and 51 files, files are deleted from the front of the sorted list
            // until 49 entries remain.
            if (listFiles.length > maxFileCount) {
                Collections.sort(arrayList, new Comparator<File>() {
                    public int compare(File file, File file2) {
                        long lastModified = file.lastModified();
                        long lastModified2 = file2.lastModified();
                        if (lastModified == lastModified2) {
                            return 0;
                        }
                        // Sorts ascending by modification time, so index 0 is the oldest file.
                        return lastModified > lastModified2 ? 1 : -1;
                    }
                });
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    it2.next();
                }
                while (arrayList.size() >= maxFileCount) {
                    ((File) arrayList.remove(0)).delete();
                }
            }
        }
        File cacheFile = CacheUtils.getCacheFile(cacheKey);
        if (cacheFile == null) {
            return;
        }
        // Without a readable existing file, the new digest is compared against this decoded
        // default instead.
        String s = StringDecoder.decode("");
        if (cacheFile.exists()) {
            byte[] readFile = readFile(cacheFile);
            if (readFile != null) {
                s = DigestHelper.digest(readFile);
            }
        }
        // Identical content leaves the file untouched, so its modification time, which drives
        // expiry and pruning, is not refreshed.
        if (TextUtils.equals(DigestHelper.digest(bArr), s)) {
            return;
        }
        FileOutputStream fileOutputStream = null;
        // Write errors are ignored; the memory entry already stored stays in place.
        try {
            fileOutputStream = new FileOutputStream(cacheFile);
            fileOutputStream.write(bArr);
            fileOutputStream.close();
        } catch (IOException e) {
        } catch (Throwable th) {
            IoUtils.closeQuietly(fileOutputStream);
            throw th;
        }
        IoUtils.closeQuietly(fileOutputStream);
    }

    @Nullable
    public static byte[] load(String str, int i) {
        String cacheKey = cacheKey(str, i);
        if (cacheKey == null) {
            return null;
        }
        byte[] bArr = memoryCache.get(cacheKey);
        // Memory hits are returned without checking the age of the file.
        if (bArr != null) {
            return bArr;
        }
        File cacheFile = CacheUtils.getCacheFile(cacheKey);
        if (cacheFile != null && cacheFile.exists()) {
            // Expired files are deleted. A fresh file is only copied into memory and this call
            // still returns null, so its bytes come back from memory on a later call.
            if (!isRecent(cacheFile)) {
                cacheFile.delete();
            } else {
                byte[] readFile = readFile(cacheFile);
                if (readFile != null) {
                    memoryCache.put(cacheKey, readFile);
                }
            }
        }
        return null;
    }
}
