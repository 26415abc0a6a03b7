/*
 * Bridges LiveData observation to Kotlin Function1 callbacks by forwarding each emitted value to
 * the callback.
 */
package app.data.cache.live;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class LiveDataUtils {

    public static final <T extends Object> void observe(final LifecycleOwner owner, final LiveData<T> dataLive, final Function1<? super T, Unit> callback) {

        // Each value goes through dispatch, and LiveData ties delivery to the owner's lifecycle.
        dataLive.observe(owner, data -> dispatch(callback, data));
    }

    public static final void dispatch(final Function1 callback, final Object data) {

        callback.invoke(data);
    }

}
