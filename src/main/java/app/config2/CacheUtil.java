/*
 * Deprecated contract for adding, removing, keying and evicting DownloadInfo entries.
 */
package app.config2;



@Deprecated
public interface CacheUtil {

    void add(DownloadInfo info);

    void remove(long id);

    void put(String key, DownloadInfo info);

    void evict(DownloadInfo info);
}
