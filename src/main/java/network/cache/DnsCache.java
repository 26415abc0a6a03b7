/*
 * Remembers, per host and per process, which resolved IP address was chosen, so later lookups
 * reuse it. selectAddresses narrows a freshly resolved list to one address. It prefers one already
 * stored on disk for the host; otherwise it picks one at random and appends it to the stored list.
 * The stored list is a serialized ArrayList in a file named from a CRC32 of the process name and
 * host, trimmed to CacheUtils.getMaxAddresses entries. The chosen address string also goes into
 * the in-memory addressCache, which SslSessionCache reads to build session keys.
 */
package network.cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.HttpUrl;

import app.tracker.support.util.StringDecoder;

import app.util.io.IoUtils;
import app.storage.media.image.ProcessNames;

public class DnsCache {
    /**
     * Maps each host to the last address chosen by selectAddresses in this process. It is not
     * persisted, so after a restart it stays empty for a host until selectAddresses runs for it
     * again.
     */
    public static Map<String, String> addressCache = new HashMap();
    public static Random random = new Random(System.currentTimeMillis());

    /**
     * Returns the stored list, or null when there is none or it cannot be read.
     */
    public static List<InetAddress> getAddresses(String str) {
        return loadAddresses(str);
    }

    public static String getAddress(String str) {
        return addressCache.get(str);
    }

    // Prefers the first stored address that is still resolved; otherwise picks one at random and stores it.
    public static List<InetAddress> selectAddresses(String str, String str2, List<InetAddress> selectAddresses) {
        // When disabled, the resolved list is returned as given, possibly with several entries;
        // otherwise the result holds at most one address.
        if (CacheUtils.isDisabled()) {
            return selectAddresses;
        }
        // If str2 does not appear in the URL, the host is taken from the URL instead. For an
        // unparseable URL, HttpUrl.parse returns null; the resulting exception is caught and str2
        // stays as passed.
        if (!str.contains(str2)) {
            try {
                HttpUrl parse = HttpUrl.parse(str);
                str2 = parse.host();
            } catch (Exception e) {
            }
        }
        ArrayList arrayList = new ArrayList();
        List<InetAddress> loadAddresses = loadAddresses(str2);
        if (!(loadAddresses == null || selectAddresses == null || selectAddresses.isEmpty())) {
            // Walks the stored list in order, so the earliest stored address that also appears in
            // the resolved list wins. Example: stored [A, B] and resolved [C, B] gives [B].
            for (InetAddress inetAddress : loadAddresses) {
                if (selectAddresses.contains(inetAddress)) {
                    arrayList.add(inetAddress);
                    break;
                }
            }
        }
        // When nothing matched, a random resolved address is used, appended after the earlier
        // choices and saved. On later calls it wins only if no earlier stored address is resolved.
        if (arrayList.isEmpty() && selectAddresses != null && !selectAddresses.isEmpty()) {
            InetAddress inetAddress2 = selectAddresses.get(random.nextInt(selectAddresses.size()));
            arrayList.add(inetAddress2);
            if (loadAddresses == null) {
                loadAddresses = new ArrayList();
            }
            loadAddresses.add(inetAddress2);
            saveAddresses(str2, loadAddresses);
        }
        // The result is empty only when the resolved list was null or empty; addressCache then
        // keeps its previous value for the host.
        if (!arrayList.isEmpty()) {
            addressCache.put(str2, ((InetAddress) arrayList.get(0)).getHostAddress());
        }
        return arrayList;
    }

    public static void saveAddresses(String str, List<InetAddress> list) {
        // Removes entries from the front, so the oldest choices go first, and changes the caller's
        // list in place. Example: a limit of 3 turns [A, B, C, D] into [B, C, D].
        while (list.size() > CacheUtils.getMaxAddresses()) {
            list.remove(0);
        }
        File file = CacheUtils.getCacheFile(fileName(str));
        ObjectOutputStream objectOutputStream = null;
        // Write failures are ignored and leave whatever the file held before, or a partial file.
        try {
            objectOutputStream = new ObjectOutputStream(new FileOutputStream(file));
            objectOutputStream.writeObject(list);
            IoUtils.closeQuietly(objectOutputStream);
        } catch (IOException e) {
            IoUtils.closeQuietly(objectOutputStream);
        } catch (Throwable th) {
            IoUtils.closeQuietly(objectOutputStream);
            throw th;
        }
    }

    public static List<InetAddress> loadAddresses(String str) {
        File file = CacheUtils.getCacheFile(fileName(str));
        // Null means there is no file; any read or cast failure also gives null instead of an
        // exception.
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream objectInputStream = null;
        try {
            objectInputStream = new ObjectInputStream(new FileInputStream(file));
            ArrayList arrayList = (ArrayList) objectInputStream.readObject();
            return arrayList;
        } catch (Exception e) {
            return null;
        } finally {
            IoUtils.closeQuietly(objectInputStream);
        }
    }

    public static String fileName(String str) {
        // The name is the decimal CRC32 of the process name, a separator and the host, so each
        // process keeps its own file per host.
        return String.valueOf(CacheUtils.crc32((ProcessNames.Companion.getProcessName() + StringDecoder.decode("") + str).getBytes()));
    }
}
