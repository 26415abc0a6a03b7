package app.download;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * What the sync, the downloads and the experiments keep: files, config tables, entries and experiment
 * records, over the "cdb" stores of AssetNames.
 */
public final class CacheQueue {
    public static final CacheQueue INSTANCE = new CacheQueue();

    /** The files known from earlier syncs. */
    public static List<FileRecord> pending() {
        return AssetNames.getAllFiles();
    }

    /** Keeps the files new in a sync; their downloads are started by the download CacheManager. */
    public static void replaceFiles(List<FileRecord> files) {
        AssetNames.saveFileRecords(files);
    }

    /** Keeps a file's state after its download ended. */
    public static void update(FileRecord record) {
        AssetNames.saveFile(record);
    }

    /** Marks files whose copy on disk is already valid as done. */
    public static void submit(List<FileRecord> files) {
        if (!files.isEmpty()) {
            AssetNames.markFiles(new ArrayList<>(files));
        }
    }

    public static void saveApps(List<AppInfo> apps) {
        AssetNames.saveConnections(apps);
    }

    /** Forgets the keys and files found missing before the sync, so they are looked up again. */
    public static void flush() {
        ConfigStore.missingKeys.clear();
        ConfigStore.missingFiles.clear();
    }

    public static void enqueue(List<CacheEntry> entries) {
        AssetNames.saveEntries(entries);
    }

    public static List<AppInfo> getItems() {
        return AssetNames.getConnections();
    }

    public static void save(List<AppInfo> apps) {
        AssetNames.saveConnections(apps);
    }

    /** Forgets when each table was synced, so the next prefetch asks for all of them. */
    public static void clear() {
        AssetNames.resetLastTimes();
    }

    public static Set<BarcodeData> load() {
        return AssetNames.getRecordSet();
    }

    public static boolean saveAll(List<BarcodeData> records) {
        return AssetNames.insertRecords(records);
    }

    public static boolean persistAll(List<BarcodeData> records, boolean started) {
        return AssetNames.insertRecords(records, started);
    }

    /** Drops the stored entries of the given keys. */
    public static void remove(Set<String> keys) {
        AssetNames.removeKeys(keys);
    }
}
