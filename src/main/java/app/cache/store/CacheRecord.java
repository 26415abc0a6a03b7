package app.cache.store;

import app.cloud.config.RecordView;

public class CacheRecord implements Cloneable {
    public final String key, path, etag, contentType, encoding, body, checksum,
            owner, tag, locale, summary, title, origin, region, host, label;
    public final int version, timeout, size;
    public long time;

    public CacheRecord(RecordView row) {
        this.key = row.getKey();
        this.version = row.getVersion();
        this.etag = row.getEtag();
        this.size = row.getSize();
        this.contentType = row.getContentType();
        this.encoding = row.getEncoding();
        this.checksum = row.getChecksum();
        this.body = normalizeNewlines(row.getBody());

        this.path = row.getPath();
        this.owner = row.getOwner();
        this.tag = row.getTag();
        this.locale = row.getLocale();
        this.summary = normalizeNewlines(row.getSummary());
        this.title = row.getTitle();
        this.origin = row.getOrigin();
        this.region = row.getRegion();
        this.host = row.getHost();
        this.label = row.getLabel();

        this.timeout = row.getTimeout();
        this.time = System.currentTimeMillis();
    }


    public CacheRecord(String key, String path, int version, String etag, int size, String contentType, String encoding, String checksum, String body,
                       String owner, String tag, String locale, String summary, String title, String origin, String region, String host, String label, int timeout, long time) {
        this.key = key;
        this.path = path;
        this.version = version;
        this.etag = etag;
        this.size = size;
        this.contentType = contentType;
        this.encoding = encoding;
        this.checksum = checksum;
        this.body = normalizeNewlines(body);

        this.owner = owner;
        this.tag = tag;
        this.locale = locale;
        this.summary = normalizeNewlines(summary);
        this.title = title;
        this.origin = origin;
        this.region = region;
        this.host = host;
        this.label = label;

        this.timeout = timeout;
        this.time = time;
    }

    static public String normalizeNewlines(String s) {
        if (s == null) return null;
        if (!s.contains("\r\n")) return s;
        return s.replaceAll("\r\n", "\n");
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public CacheRecord copy() throws CloneNotSupportedException {
        return (CacheRecord) super.clone();
    }

    @Override
    public String toString() {
        return "";
    }
}
