package app.cache4;

import android.content.Context;

/** A system service of the context, or null when the context has none or refuses it. */
public final class ContextHelper {
    private ContextHelper() {
    }

    public static Object getSystemService(Context context, String name) {
        try {
            return context == null || name == null ? null : context.getSystemService(name);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
