package app.support.info.cache.device;

import app.tracker.support.util.StringDecoder;

public final class Adapter {
    public final int code;

    public final long timestamp;

    public Adapter(int code, long timestamp) {
        this.code = code;
        this.timestamp = timestamp;
    }

    public final int getCode() {
        return this.code;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof Adapter))
            return false;
        Adapter that = (Adapter) other;
        if (this.code != that.code)
            return false;
        if (this.timestamp != that.timestamp)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.code * 31 + Long.hashCode(this.timestamp);
    }

    @Override
    public String toString() {
        return StringDecoder.decode("")
                + this.code + StringDecoder.decode("")
                + this.timestamp + ')';
    }
}
