package app.common.internal;

import android.content.Context;

import app.core.AppSdk;

/** The components' shared context: one registry for the process, over the application's context. */
public final class ComponentRegistry {
    private static final ComponentRegistry INSTANCE = new ComponentRegistry();

    private ComponentRegistry() {
    }

    public static ComponentRegistry getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AppSdk.getContext();
    }
}
