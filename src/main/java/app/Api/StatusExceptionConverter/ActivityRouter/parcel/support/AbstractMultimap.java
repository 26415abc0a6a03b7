/*
 * Registers the default destination config with the shared CacheManager, then sets up providers
 * over the resulting registry: a JSON byte-payload provider only when that format is listed, and a
 * Dimensions provider in every case.
 */
package app.Api.StatusExceptionConverter.ActivityRouter.parcel.support;

import android.content.Context;

import app.Api.StatusExceptionConverter.transport.ComponentRegistry;
import app.Api.StatusExceptionConverter.transport.PayloadFormat;
import app.Api.StatusExceptionConverter.transport.destination.DestinationConfig;
import app.Api.StatusExceptionConverter.transport.runtime.CacheManager;
import app.Api.di.lazy.Registration;

public final class AbstractMultimap implements ApiClient {
    public AbstractMultimap(Context context, CreateTableE options) {
        DestinationConfig config = DestinationConfig.defaultConfig;
        CacheManager.init(context);
        ComponentRegistry registry = CacheManager.getInstance().register(config);
        // If the default config lists no json format, no AssetIndex is created.
        if(config.getFormats().contains(PayloadFormat.of("json"))) {
            new Registration<>(new AssetIndex(registry));
        }
        new Registration<>(new Dimensions(registry));
    }
}
