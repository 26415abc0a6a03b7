package org.zalronor.crash;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

/**
 * A crash report as the collectors fill it: short values and small files kept in memory, larger files written into
 * the report's directory, and for each entry name prefix a strategy that keeps an entry from being sent twice.
 * A report is serializable, so that it can be handed to another component as a file.
 */
public interface HeraStore extends Serializable {

    MemoryStore getMemoryStore();

    FileStore getFileStore();

    /** Sets (or with null removes) the strategy for the entries whose names start with {@code entry}. */
    void setFilterStrategy(String entry, FilterStrategy strategy);

    interface MemoryStore extends Serializable {

        byte[] getFile(String name);

        String getValue(String name);

        void putFile(String name, File file) throws FileNotFoundException;

        void putFile(String name, InputStream stream);

        void putFile(String name, String value);

        void putFile(String name, byte[] value);

        void putValue(String key, String value);
    }

    interface FileStore extends Serializable {

        /** Copies {@code file} into the report under {@code name}. */
        void putByCopy(String name, File file) throws IOException;

        /** The file of the report named {@code name}, for the caller to write. */
        File putByFile(String name);

        FileOutputStream putByStream(String name) throws FileNotFoundException;
    }

    /** When an entry that was sent before is left out of a report and named by a reference instead. */
    enum FilterStrategy {
        /** The same content was sent before. */
        REPORT,
        /** The same content or the same crash was sent before. */
        ANY,
        /** The same content was sent before with the same crash. */
        BOTH,
        /** The same crash was sent before. */
        STACK
    }
}
