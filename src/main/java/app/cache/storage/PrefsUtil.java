package app.cache.storage;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.storage.media.image.ProcessNames;

/** Process name and stored lists for the SDK store. */
public final class PrefsUtil {

    /** The name of the process this runs in; the package name when it cannot be read. */
    public static String getProcessName(Context context) {
        String name = ProcessNames.Companion.getProcessName();
        return name != null ? name : context.getPackageName();
    }

    /** The recent items the store keeps, oldest first. */
    public static List<String> loadList(Context context) {
        String[] items = CacheManager.getRecentItems();
        return items == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(items));
    }
}
