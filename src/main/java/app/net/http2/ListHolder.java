/*
 * Mutable holder for a list that starts empty; the setter rejects null, and getItems hands back
 * the stored list itself, cast to List<T>.
 */
package app.net.http2;

import app.tracker.support.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ListHolder<T> {
    public List<? extends T> items = new ArrayList<T>();

    public final List<T> getItems() {
        return (List<T>) this.items;
    }

    public final void setItems(List<? extends T> list) {
        Intrinsics.checkNotNull(list, StringDecoder.decode(""));
        this.items = list;
    }

    public final void setFlag(boolean flag) {
    }
}
