/*
 * Finds named files in the app's private files directory, deletes them, or opens them for reading.
 * fileFor is the shared lookup and returns null for names with no existing file. openStream reads
 * a file on disk under the name first and otherwise uses a bundled asset with the same name,
 * returning null when neither can be opened.
 */
package app.download;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class CacheFiles {

    public static final CacheFiles INSTANCE = new CacheFiles();

    public static void deleteFiles( Context context,  List<FileRecord> files) {
        for (FileRecord fileRecord : files) {
            File fileFor = fileFor(context, fileRecord.name);
            if (fileFor != null) {
                // deleteRecursively also removes directories with their contents. Records whose
                // file does not exist are skipped because fileFor returns null for them.
                kotlin.io.FilesKt.deleteRecursively(fileFor);
            }
        }
    }

    public static File fileFor( Context context,  String str) {
        File file = new File(filesDir(context), str);
        if (file.exists()) {
            return file;
        }
        return null;
    }

    public static File filesDir( Context context) {
        return context.getFilesDir();
    }

    public static InputStream openStream( Context context,  String str) {
        try {
            File fileFor = fileFor(context, str);
            if (fileFor != null) {
                return new FileInputStream(fileFor);
            }
            try {
                return context.getAssets().open(str);
            } catch (IOException unused) {
                return null;
            }
        } catch (Throwable error) {
            // Failures outside the asset open, such as FileNotFoundException from FileInputStream,
            // are rethrown unchanged even though the method declares no checked exception.
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
