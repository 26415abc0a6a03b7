package app.Api.StatusExceptionConverter.StatusExceptionConverter.cache2;

import app.Api.StatusExceptionConverter.StatusExceptionConverter.LanguageSetting;
import app.Api.StatusExceptionConverter.StatusExceptionConverter.Request;
import app.Api.StatusExceptionConverter.StatusExceptionConverter.Serializer;

/** One request with everything needed to send it, as CacheKey hands it to ConfigProto. */
public final class CacheUtil {
    public final ArrayEncoder context;
    public final Request<?> request;
    public final String name;
    public final Serializer<?, byte[]> serializer;
    public final LanguageSetting language;

    public CacheUtil(Builder builder) {
        this.context = builder.context;
        this.request = builder.request;
        this.name = builder.name;
        this.serializer = builder.serializer;
        this.language = builder.language;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public ArrayEncoder context;
        public Request<?> request;
        public String name;
        public Serializer<?, byte[]> serializer;
        public LanguageSetting language;

        public Builder set(ArrayEncoder context) {
            this.context = context;
            return this;
        }

        public Builder set(Request<?> request) {
            this.request = request;
            return this;
        }

        public Builder set(String name) {
            this.name = name;
            return this;
        }

        public Builder set(Serializer<?, byte[]> serializer) {
            this.serializer = serializer;
            return this;
        }

        public Builder set(LanguageSetting language) {
            this.language = language;
            return this;
        }

        public CacheUtil build() {
            return new CacheUtil(this);
        }
    }
}
