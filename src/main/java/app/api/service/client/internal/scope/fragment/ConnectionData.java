package app.api.service.client.internal.scope.fragment;

import com.google.android.gms.common.Feature;

/** A call to a client: the features it needs, whether missing ones may be installed, and its operation. */
public final class ConnectionData {
    public final Feature[] features;
    public final boolean enabled;
    public final CacheUtil operation;

    public ConnectionData(Feature[] features, boolean enabled, CacheUtil operation) {
        this.features = features;
        this.enabled = enabled;
        this.operation = operation;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public Feature[] features;
        public boolean enabled;
        public CacheUtil operation;

        public Builder setFeatures(Feature[] features) {
            this.features = features;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setOperation(CacheUtil operation) {
            this.operation = operation;
            return this;
        }

        public ConnectionData build() {
            return new ConnectionData(features, enabled, operation);
        }
    }
}
