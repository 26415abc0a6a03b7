package app.common.io;

import java.io.File;

public final class FileUtils {

    // Makes the folders that a file is to be created in
    public static boolean prepareFile(File file) {
        File parent = file.getParentFile();
        return parent == null || parent.isDirectory() || parent.mkdirs();
    }
}
