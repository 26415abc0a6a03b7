package app.download;

import java.io.File;

/** A properties file of the synced config: its name, and where it lies (file()). */
public final class ArrayEncoder {
    public final String file;
    private final File dir;

    public ArrayEncoder(File dir, String file) {
        this.dir = dir;
        this.file = file;
    }

    public File file() {
        return new File(dir, file);
    }
}
