package app.storage.media.image;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FileRef {
    public File file;

    // Default-argument constructor: bit 0 of mask means the file was left out
    public FileRef(File file, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : file);
    }

    public FileRef(File file) {
        this.file = file;
    }

    public final File getFile() {
        return this.file;
    }

    public final void setFile(File file) {
        this.file = file;
    }

}
