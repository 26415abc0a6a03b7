package hera.crash;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.crashhandler.CacheDirs;

/** The report archives kept in the crash handler's private folder, named {@code <name>_<seconds>.zip}. */
public final class CrashLogManager {

    /** The number at the end of a file name (after its last '_'), or 0 when there is none. */
    public static long parseTime(String name) {
        String digits = name.substring(name.lastIndexOf('_') + 1);
        try {
            return Long.parseLong(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static List<File> listFiles(Context context) {
        File[] files = CacheDirs.getPrivateDir(context).listFiles();
        return files == null ? new ArrayList<File>() : new ArrayList<>(Arrays.asList(files));
    }
}
