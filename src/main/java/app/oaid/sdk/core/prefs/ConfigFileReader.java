package app.oaid.sdk.core.prefs;

import android.os.Environment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class ConfigFileReader {

    /**
     * Returns the trimmed text of the file at the given path under external storage, or "" when it cannot be read.
     */
    public static String read(String path) {
        try {
            File file = new File(Environment.getExternalStorageDirectory(), path);
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
        } catch (Throwable ignore) {
            return "";
        }
    }
}
