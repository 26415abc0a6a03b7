package app.Api.StatusExceptionConverter.StatusExceptionConverter.cache2;

import app.Api.StatusExceptionConverter.StatusExceptionConverter.cache2.backend.Adapter;
import app.Api.StatusExceptionConverter.StatusExceptionConverter.cache2.backend.Api.CacheKey;
import app.Api.StatusExceptionConverter.StatusExceptionConverter.cache2.backend.Api.CacheUtil;
import app.Api.StatusExceptionConverter.StatusExceptionConverter.cache2.context.Context;

/** The sending runtime: its two clocks, its scheduler, its uploader and its work initializer. */
public final class CacheEntry {
    public final Context eventClock;
    public final Context uptimeClock;
    public final Adapter scheduler;
    public final CacheUtil uploader;
    public final CacheKey workInitializer;

    public CacheEntry(Context eventClock, Context uptimeClock, Adapter scheduler, CacheUtil uploader, CacheKey workInitializer) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
        this.uploader = uploader;
        this.workInitializer = workInitializer;
    }
}
