package app.listener.core;

import java.util.List;

/** The shared default of {@link Adapter#onDefaultResult}: refused permissions need nothing done. */
public final class AdapterDefaults {
    private AdapterDefaults() {
    }

    public static void show(Adapter adapter, List<String> permissions, boolean flag) {
    }
}
