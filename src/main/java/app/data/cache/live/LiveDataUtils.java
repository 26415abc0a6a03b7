package app.data.cache.live;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import u915u93fu915u93f.u915u947u93f.u915u93eu926u915u947u940u928u930.u92bu93eu928u93fu940u940_2;
import u915u93fu915u93f.u932u947_2;

public final class LiveDataUtils {

    public static final <T extends Object> void observe(final LifecycleOwner owner, final LiveData<T> dataLive, final u92bu93eu928u93fu940u940_2<? super T, u932u947_2> callback) {

        dataLive.observe(owner, data -> dispatch(callback, data));
    }

    public static final void dispatch(final u92bu93eu928u93fu940u940_2 callback, final Object data) {

        callback.invoke(data);
    }

}
