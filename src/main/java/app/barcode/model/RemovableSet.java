/*
 * AbstractSet base that routes removeAll to SetHelper, and makes retainAll throw a
 * NullPointerException on a null collection before deferring to AbstractSet.
 */
package app.barcode.model;

import java.util.AbstractSet;
import java.util.Collection;

public abstract class RemovableSet extends AbstractSet {
    @Override
    public boolean removeAll(Collection collection) {
        return SetHelper.removeAll(this, collection);
    }

    @Override
    public boolean retainAll(Collection collection) {
        if (collection == null) {
            throw null;
        }
        return super.retainAll(collection);
    }
}
