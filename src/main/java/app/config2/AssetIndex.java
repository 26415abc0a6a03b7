/*
 * Keeps a static lookup table that maps keys to a numeric type and a path, filled once when the
 * class loads. Each register call writes three maps: providers keyed by the key, and two reverse
 * maps keyed by the path. find and getPath resolve a full name by taking the text after its last
 * separator, upper-casing it and looking it up in providers. closeQuietly and basePath are
 * standalone helpers that share no state with the table.
 */
package app.config2;

import android.content.Context;
import android.os.Environment;

import static app.tracker.support.util.StringDecoder.decode;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;

public class AssetIndex {

    /**
     * Key to provider; a later register call with the same key replaces the earlier entry.
     */
    public static HashMap<String, AgreementProvider> providers = new HashMap<>();

    /**
     * Path to type; when one path is registered more than once, the last type wins.
     */
    public static HashMap<String, Integer> idsByPath = new HashMap<>();

    /**
     * Path to the key it was last registered under.
     */
    public static HashMap<String, String> keysByPath = new HashMap<>();

    static {

        // Several types are registered more than once, so the reverse maps keep only the last key
        // and type for each repeated path.
        register(decode(""), 0, decode(""));
        register(decode(""), 1, decode(""));
        register(decode(""), 2, decode(""));
        register(decode(""), 3, decode(""));
        register(decode(""), 4, decode(""));
        register(decode(""), 5, decode(""));
        register(decode(""), 6, decode(""));
        register(decode(""), 7, decode(""));
        register(decode(""), 11, decode(""));
        register(decode(""), 11, decode(""));
        register(decode(""), 11, decode(""));
        register(decode(""), 12, decode(""));
        register(decode(""), 13, decode(""));
        register(decode(""), 21, decode(""));
        register(decode(""), 22, decode(""));
        register(decode(""), 23, decode(""));
        register(decode(""), 23, decode(""));

        register(decode(""), 24, decode(""));
        register(decode(""), 24, decode(""));
        register(decode(""), 25, decode(""));
        register(decode(""), 26, decode(""));
        register(decode(""), 31, decode(""));
        register(decode(""), 31, decode(""));
        register(decode(""), 32, decode(""));
        register(decode(""), 33, decode(""));
        register(decode(""), 34, decode(""));
        register(decode(""), 35, decode(""));
        register(decode(""), 36, decode(""));
        register(decode(""), 41, decode(""));
        register(decode(""), 42, decode(""));
        register(decode(""), 43, decode(""));

        // Joins the registered keys with commas; the result is not used
        StringBuilder sb = new StringBuilder();
        for (String path : providers.keySet()) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(path);
        }
        String list = sb.toString();
    }

    /**
     * Returns null whenever find finds no provider.
     */
    public static String getPath(String key) {
        AgreementProvider provider = find(key);
        return provider != null ? provider.path : null;
    }

    /**
     * The context argument is not read; the result is the external storage root's absolute path
     * with a fixed suffix appended.
     */
    public static String basePath(Context context) {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + decode("");
    }

    /**
     * Returns null for a null key, a key without the separator, or a key ending in it, since that
     * leaves no suffix. Upper-casing the suffix makes lower-case and mixed-case suffixes match an
     * upper-case key.
     */
    public static AgreementProvider find(String key) {


        if (key == null) {
            return null;
        }
        int lastIndexOf = key.lastIndexOf(decode(""));
        if (lastIndexOf < 0 || lastIndexOf >= key.length() - 1) {
            return null;
        }
        return providers.get(key.substring(lastIndexOf + 1).toUpperCase());
    }

    /**
     * Null is ignored, and a failing close is only printed, so callers never see an IOException.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes all three maps with no duplicate check, so the last call for a key or path wins.
     */
    public static void register(String serialNumber, int type, String path) {
        providers.put(
                serialNumber,
                new AgreementProvider(type, path)
        );

        idsByPath.put(path, type);
        keysByPath.put(path, serialNumber);
    }

    public static class AgreementProvider {

        public String path;

        public AgreementProvider(int type, String path) {
            super();

            this.path = path;
        }

    }

}
