package app.barcode.model;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class SetHelper {
    /**
     * Removes from set every element found in collection, walking whichever of the two is
     * smaller. Returns true if set changed.
     */
    public static boolean removeAll(Set set, Collection collection) {
        boolean changed = false;
        if (collection instanceof Set && collection.size() > set.size()) {
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                if (collection.contains(iterator.next())) {
                    iterator.remove();
                    changed = true;
                }
            }
            return changed;
        }
        for (Object element : collection) {
            changed |= set.remove(element);
        }
        return changed;
    }
}
