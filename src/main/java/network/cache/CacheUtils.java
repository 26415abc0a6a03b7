/*
 * Provides shared helpers for the DNS and TLS session caches: a CRC32 checksum used to name cache
 * files and keys, the cache directory under the app's files directory, limits taken from config,
 * and the switch that turns caching off. DnsCache.selectAddresses, SslSessionCache.save and
 * SslSessionCache.get all call isDisabled first. patchSocketFactory works only below API 28. It
 * reaches through private fields of an SSLSocketFactory, clears a map on the inner context and
 * installs a replacement session cache object there. Three of the reflected Field handles are kept
 * in static fields after their first lookup, so later calls reuse them.
 */
package network.cache;

import android.annotation.SuppressLint;
import android.os.Build;

import androidx.annotation.Nullable;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.zip.CRC32;

import javax.net.ssl.SSLSocketFactory;

import org.A17;
import org.A24;

import app.tracker.support.util.StringDecoder;

import app.cache4.NibbleSwapper;

@SuppressLint({"LongLogTag"})
public class CacheUtils {
    // One shared instance; crc32 resets it before each update, so a result covers only the bytes
    // just passed.
    public static CRC32 checksum = new CRC32();
    // Reflection handles filled lazily by patchSocketFactory and reused for every later factory,
    // so later factories must have the same inner classes.
    public static Field contextField;
    public static Field delegateField;
    public static Field sessionCacheField;

    // Caching counts as disabled for 20 seconds after the last check, or when the config says so.
    public static boolean isDisabled() {
        // Within 20000 ms of the last check this returns true without reading config. After that,
        // caching counts as disabled only when the config value equals the decoded string on the
        // next lines.
        if (System.currentTimeMillis() - app.core.AppSdk.lastCheckTime() > 20000) {
            String config = app.core.AppSdk.getConfig(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return StringDecoder.decode("").equals(config);
        }
        return true;
    }

    public static long crc32(byte[] bArr) {
        checksum.reset();
        checksum.update(bArr);
        return checksum.getValue();
    }

    public static File getCacheDir() {
        // The directory is not created here; getCacheFile creates it on demand.
        File file = new File(app.core.AppSdk.getContext().getFilesDir(), StringDecoder.decode(""));
        return file;
    }

    @Nullable
    public static File getCacheFile(String str) {
        // A null name gives null, so callers must check for it. DnsCache always passes a non-null
        // name.
        if (str == null) {
            return null;
        }
        File cacheDir = getCacheDir();
        // The mkdirs result is ignored; if creation fails, the returned File still points into the
        // missing directory and the later open fails.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        File file = new File(cacheDir, str);
        return file;
    }

    // Below API 28, clears the factory's session map and swaps in a custom session cache via reflection.
    public static void patchSocketFactory(SSLSocketFactory sSLSocketFactory) {
        if (Build.VERSION.SDK_INT >= 28) {
            return;
        }
        try {
            // The fields are walked in order: factory to delegate to context. Each lookup runs on
            // the class of the object read in the step before.
            if (delegateField == null) {
                delegateField = sSLSocketFactory.getClass().getDeclaredField(NibbleSwapper.decode(new byte[]{}));
                delegateField.setAccessible(true);
            }
            Object obj = delegateField.get(sSLSocketFactory);
            if (contextField == null) {
                contextField = obj.getClass().getDeclaredField(NibbleSwapper.decode(new byte[]{}));
                contextField.setAccessible(true);
            }
            Object obj2 = contextField.get(obj);
            // Unlike the three cached fields, this map field is looked up on every call, and the
            // map is cleared on every call before the session cache is checked.
            Field declaredField = obj2.getClass().getDeclaredField(StringDecoder.decode(""));
            declaredField.setAccessible(true);
            ((Map) declaredField.get(obj2)).clear();
            if (sessionCacheField == null) {
                sessionCacheField = obj2.getClass().getDeclaredField(NibbleSwapper.decode(new byte[]{}));
                sessionCacheField.setAccessible(true);
            }
            Object obj3 = sessionCacheField.get(obj2);
            // Below API 19 an A17 is installed, otherwise an A24. The current object is kept when
            // it already has that type.
            if (Build.VERSION.SDK_INT < 19) {
                if (!(obj3 instanceof A17)) {
                    sessionCacheField.set(obj2, new A17());
                    sessionCacheField.get(obj2);
                }
            } else if (!(obj3 instanceof A24)) {
                sessionCacheField.set(obj2, new A24());
                sessionCacheField.get(obj2);
            }
        } catch (Exception e) {
        }
    }

    public static int getMaxFileCount() {
        return 50;
    }

    // Configured value clamped to 1..10, defaulting to 10.
    public static int getMaxAddresses() {
        try {
            // Example: config "25" gives 10, "0" gives 1, and "abc" or a null value throws
            // NumberFormatException and gives 10.
            return Math.max(1, Math.min(10, Integer.parseInt(app.core.AppSdk.getConfig(StringDecoder.decode(""), String.valueOf(10)))));
        } catch (NumberFormatException unused) {
            return 10;
        }
    }

}
