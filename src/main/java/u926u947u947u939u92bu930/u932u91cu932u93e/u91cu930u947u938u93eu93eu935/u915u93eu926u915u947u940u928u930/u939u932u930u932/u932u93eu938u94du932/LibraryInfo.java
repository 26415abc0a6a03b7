package u926u947u947u939u92bu930.u932u91cu932u93e.u91cu930u947u938u93eu93eu935.u915u93eu926u915u947u940u928u930.u939u932u930u932.u932u93eu938u94du932;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The names of the component libraries that have registered themselves (app.common.registry.CommonRegistrar). */
public final class LibraryInfo {
    private static final Set<String> LIBRARIES = new CopyOnWriteArraySet<>();

    private LibraryInfo() {
    }

    public static void registerLibrary(String name) {
        LIBRARIES.add(name);
    }
}
