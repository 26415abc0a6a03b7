/*
 * Forwards the availability check to the library's shared singleton instance.
 */
package app.bridge;

import org.corelab.fornax.Fornax;

public class FornaxBridge {

    public static boolean isAvailable() {
        return Fornax.instance.isAvailable();
    }
}
