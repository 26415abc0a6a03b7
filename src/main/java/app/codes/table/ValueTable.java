package app.codes.table;

import app.storage.media.image.ProcessNames;

/** The name of the process the app runs in. */
public final class ValueTable {
    public static final ValueTable INSTANCE = new ValueTable();

    public String getKey() {
        return ProcessNames.Companion.getProcessName();
    }
}
