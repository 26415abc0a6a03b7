/*
 * Binds an encoder, key, language setting, serializer and ConfigProto once at construction, then
 * turns each request into a single ConfigProto call. Every process call copies the four stored
 * values plus the incoming request into a fresh CacheUtil built through CacheUtil.builder(). That
 * CacheUtil and a Callback go to the stored ConfigProto.
 */
package app.Api.StatusExceptionConverter.StatusExceptionConverter.cache2;

import app.Api.StatusExceptionConverter.StatusExceptionConverter.Adapter;
import app.Api.StatusExceptionConverter.StatusExceptionConverter.Callback;
import app.Api.StatusExceptionConverter.StatusExceptionConverter.LanguageSetting;
import app.Api.StatusExceptionConverter.StatusExceptionConverter.Request;
import app.Api.StatusExceptionConverter.StatusExceptionConverter.Serializer;

public final class CacheKey<T> implements Adapter<T> {

    public final ArrayEncoder encoder;
    public final String key;
    public final LanguageSetting language;
    public final Serializer<T, byte[]> serializer;
    public final ConfigProto configProto;

    public CacheKey(final ArrayEncoder encoder,
                    final String key,
                    final LanguageSetting language,
                    final Serializer<T, byte[]> serializer,
                    final ConfigProto configProto) {

        this.encoder = encoder;
        this.key = key;
        this.language = language;
        this.serializer = serializer;
        this.configProto = configProto;
    }

    public static void onError(final Exception e) {

    }

    @Override
    public void process(final Request<T> request) {

        // A caller with no callback of its own gets one from IntCountingArrayAdapter.create(), so
        // both overloads end in the same ConfigProto call.
        this.process(request, IntCountingArrayAdapter.create());
    }

    public void process(final Request<T> request, final Callback callback) {

        final ConfigProto configProto = this.configProto;
        // A new builder per call keeps one request's values out of the next request's CacheUtil.
        final CacheUtil.Builder builder = CacheUtil.builder();
        builder.set(this.encoder);
        builder.set(request);
        builder.set(this.key);
        builder.set(this.serializer);
        builder.set(this.language);
        configProto.process(builder.build(), callback);
    }
}
