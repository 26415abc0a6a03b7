package app.runtime.internal;

import kotlin.jvm.internal.Intrinsics;

/**
 * The parameter and late-init checks that CameraUtils runs, on Kotlin's own intrinsics.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
