package app.support.info.cache.device;

import kotlin.jvm.internal.Intrinsics;

import app.tracker.support.util.StringDecoder;

public final class ServiceRequest {
    public final String key;
    public final boolean enabled;
    public final long timestamp;
    public final String token;

    public ServiceRequest(String key, boolean enabled, long timestamp, String token) {
        Intrinsics.checkNotNullParameter(key,
                StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(token,
                StringDecoder.decode(""));

        this.key = key;
        this.enabled = enabled;
        this.timestamp = timestamp;
        this.token = token;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ServiceRequest))
            return false;
        ServiceRequest that = (ServiceRequest) other;
        if (!Intrinsics.areEqual(this.key, that.key))
            return false;
        if (this.enabled != that.enabled)
            return false;
        if (this.timestamp != that.timestamp)
            return false;
        if (!Intrinsics.areEqual(this.token, that.token))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        return (((this.key.hashCode() * 31 + (this.enabled ? 1 : 0)) * 31
                + Long.hashCode(this.timestamp)) * 31 + this.token.hashCode());
    }

    @Override
    public String toString() {
        return StringDecoder.decode("")
                + this.key + StringDecoder.decode("")
                + this.enabled + StringDecoder.decode("")
                + this.timestamp + StringDecoder.decode("")
                + this.token + ')';
    }
}
