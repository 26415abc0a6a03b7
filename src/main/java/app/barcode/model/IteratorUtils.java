/*
 * Removes every element through the iterator's own remove. A null iterator throws
 * NullPointerException through the throw null statement.
 */
package app.barcode.model;

import java.util.Iterator;

public final class IteratorUtils {
    public static void clear(Iterator iterator) {
        if (null != iterator) {
            while (iterator.hasNext()) {
                iterator.next();
                iterator.remove();
            }

            return;
        }

        throw null;
    }
}
