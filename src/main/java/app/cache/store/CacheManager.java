package app.cache.store;

import android.content.Context;

/** The download manager that knows the downloads of record files by id. */
public interface CacheManager<T> {

    T lookup(Context context, long id);

    boolean contains(T download);
}
