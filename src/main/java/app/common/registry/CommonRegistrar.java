/*
 * Constructing a registrar records the library name "common" with LibraryInfo and keeps no state
 * of its own.
 */
package app.common.registry;

import app.common.internal.ComponentRegistry;
import u926u947u947u939u92bu930.u932u91cu932u93e.u91cu930u947u938u93eu93eu935.u915u93eu926u915u947u940u928u930.u939u932u930u932.u932u93eu938u94du932.LibraryInfo;

public final class CommonRegistrar {

    public CommonRegistrar(ComponentRegistry registry) {
        LibraryInfo.registerLibrary("common");
    }

}
