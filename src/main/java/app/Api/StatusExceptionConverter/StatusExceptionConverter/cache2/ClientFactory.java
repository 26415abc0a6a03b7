/*
 * Defers building a CacheEntry until get() is called, holding one supplier per constructor
 * argument. The Adapter, CacheKey and CacheUtil named here are the backend types from the
 * single-type imports, which in Java shadow the same-named classes in this package. Each get()
 * resolves all five suppliers and passes the results positionally to the static create, which
 * always returns a new CacheEntry.
 */
package app.Api.StatusExceptionConverter.StatusExceptionConverter.cache2;

import app.Api.StatusExceptionConverter.StatusExceptionConverter.cache2.backend.Adapter;
import app.Api.StatusExceptionConverter.StatusExceptionConverter.cache2.backend.Api.CacheKey;
import app.Api.StatusExceptionConverter.StatusExceptionConverter.cache2.backend.Api.CacheUtil;
import app.Api.StatusExceptionConverter.StatusExceptionConverter.cache2.context.Context;
import app.supplier.Supplier;

public final class ClientFactory implements Supplier<CacheEntry> {

    /**
     * Both Context suppliers share a type, so swapping them at a call site still compiles; only
     * position tells them apart.
     */
    public final Supplier<Context> context;
    public final Supplier<Context> context2;
    public final Supplier<Adapter> adapter;
    public final Supplier<CacheUtil> cacheUtil;
    public final Supplier<CacheKey> cacheKey;


    public ClientFactory(final Supplier<Context> context,
                         final Supplier<Context> context2,
                         final Supplier<Adapter> adapter,
                         final Supplier<CacheUtil> cacheUtil,
                         final Supplier<CacheKey> cacheKey) {

        this.context = context;
        this.context2 = context2;
        this.adapter = adapter;
        this.cacheUtil = cacheUtil;
        this.cacheKey = cacheKey;
    }

    /**
     * Static so code that already holds resolved values can build an entry without wrapping them
     * in suppliers.
     */
    public static CacheEntry create(final Context context,
                                    final Context context2,
                                    final Adapter adapter,
                                    final CacheUtil cacheUtil,
                                    final CacheKey cacheKey) {

        return new CacheEntry(context, context2, adapter, cacheUtil, cacheKey);
    }

    public static ClientFactory of(final Supplier<Context> context,
                                   final Supplier<Context> context2,
                                   final Supplier<Adapter> adapter,
                                   final Supplier<CacheUtil> cacheUtil,
                                   final Supplier<CacheKey> cacheKey) {

        return new ClientFactory(context, context2, adapter, cacheUtil, cacheKey);
    }

    @Override
    public CacheEntry get() {

        // Suppliers are called again on every get(), in argument order, and nothing is cached
        // here.
        return create(this.context.get(), this.context2.get(), this.adapter.get(),
                this.cacheUtil.get(), this.cacheKey.get());
    }
}
