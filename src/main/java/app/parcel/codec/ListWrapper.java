package app.parcel.codec;

import java.util.List;

/**
 * A read-only view of a string list; ImmutableListIterator walks the list it wraps.
 */
public final class ListWrapper {
    private final List list;

    public ListWrapper(List list) {
        this.list = list;
    }

    public static List unwrap(ListWrapper listWrapper) {
        return listWrapper.list;
    }
}
