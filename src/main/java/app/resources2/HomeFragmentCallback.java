/*
 * An Adapter whose onResult passes each list and flag, together with the callback fixed at
 * construction, to HomeFragment.showDialog. onDefaultResult hands itself, the list and the flag to
 * AdapterDefaults.show.
 */
package app.resources2;

import com.weldeza.stepcount.home.HomeFragment;

import java.util.List;

import kotlin.jvm.functions.Function0;

import app.listener.core.AdapterDefaults;
import app.listener.core.Adapter;

/**
 * Hands list results on to HomeFragment together with the stored callback.
 */
public final class HomeFragmentCallback implements Adapter {

    /**
     * Set once in the constructor and forwarded unchanged with every result.
     */
    private final Function0 callback;

    public HomeFragmentCallback(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(List list, boolean flag) {
        HomeFragment.showDialog(callback, list, flag);
    }

    @Override
    public void onDefaultResult(List<String> list, boolean flag) {
        AdapterDefaults.show(this, list, flag);
    }
}
