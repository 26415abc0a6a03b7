/*
 * Holds one cached package record in mostly final fields, with id, installTime and time left
 * mutable. The RecordView constructor fills only the fields a row carries, sets the rest to zero
 * or null, sets installTime to 0 and stamps time with the current wall-clock milliseconds. The
 * full constructor turns CRLF line breaks into LF in summary and description. clone and copy both
 * give a shallow field-by-field copy, so the two records share their String values.
 */
package app.cache.store;

import app.cloud.config.RecordView;

public class CacheRecord implements Cloneable {
    // One field set for the cached package record: what CacheStore keeps and PackageRecord reads
    public final String key, versionName, label, contentType, title, iconUrl, thumbnailUrl, summary,
            description, category, source, signature, author, url, contact, tags;
    /**
     * Records built from a RecordView always get 0 for these three values.
     */
    public final int versionCode, flags, sdkVersion;
    // The id of the record's row in CacheQuery, -1 when it has none
    public long id = -1;
    public long installTime, time;

    public CacheRecord(RecordView row) {
        this(row.getKey(), 0, null, 0, row.getLabel(), null, 0, row.getTitle(), null, null,
                row.getSummary(), row.getBody(), row.getCategory(), row.getSource(), null, null, null,
                null, row.getTag(), 0L, System.currentTimeMillis());
    }


    public CacheRecord(String key, int versionCode, String versionName, int flags, String label, String contentType,
                       int sdkVersion, String title, String iconUrl, String thumbnailUrl, String summary, String description,
                       String category, String source, String signature, String author, String url, String contact,
                       String tags, long installTime, long time) {
        this.key = key;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.flags = flags;
        this.label = label;
        this.contentType = contentType;
        this.sdkVersion = sdkVersion;
        this.title = title;
        this.iconUrl = iconUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.summary = normalizeNewlines(summary);
        this.description = normalizeNewlines(description);

        this.category = category;
        this.source = source;
        this.signature = signature;
        this.author = author;
        this.url = url;
        this.contact = contact;
        this.tags = tags;

        this.installTime = installTime;
        this.time = time;
    }

    static public String normalizeNewlines(String s) {
        if (s == null) return null;
        // Returns the same instance when there is nothing to change and skips the regex work;
        // "a\r\nb" becomes "a\nb", and a lone "\r" is left as it is.
        if (!s.contains("\r\n")) return s;
        return s.replaceAll("\r\n", "\n");
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public CacheRecord copy() throws CloneNotSupportedException {
        // Works without throwing because the class implements Cloneable; the declared exception
        // only comes from Object.clone's signature.
        return (CacheRecord) super.clone();
    }

    @Override
    public String toString() {
        return "";
    }
}
