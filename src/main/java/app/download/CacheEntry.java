package app.download;

/**
 * One key/value entry of the config, with the table it came from and when it was stored. A row of
 * table a.
 */
public final class CacheEntry {
    public final String key;
    public final String value;
    public final String name;
    public final long time;

    public CacheEntry(BufferRecordReader entry, String name, long time) {
        this.key = entry.readString4();
        this.value = entry.readString6();
        this.name = name;
        this.time = time;
    }
}
