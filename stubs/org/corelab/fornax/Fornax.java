// Stand-in for org.corelab.fornax.Fornax (an engine SDK that is not served): the member the app calls. The engine is
// not here, so it reports itself unavailable.
package org.corelab.fornax;

public class Fornax {
    public static final Fornax instance = new Fornax();

    public boolean isAvailable() {
        return false;
    }
}
