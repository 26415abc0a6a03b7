package app.core.params;

import android.content.Context;
import android.os.Bundle;

import java.util.Collections;
import java.util.List;

/**
 * The common event parameters that modules add and the source of the user id put on each event. No module of the
 * app registers either, so both are empty.
 */
public final class ParamRegistry {
    public interface Initializer {
        void apply(Bundle params, Context context);
    }

    public interface IdSource {
        String getId();
    }

    private ParamRegistry() {
    }

    public static List<Initializer> getInitializers() {
        return Collections.emptyList();
    }

    public static IdSource getIdSource() {
        return null;
    }
}
