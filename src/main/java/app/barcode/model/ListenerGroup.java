/*
 * Acts as one BarcodeListener that forwards each event to every listener in its list, in list
 * order. The constructor adds a single BarcodeEventListener only when the options report enabled,
 * so the list starts with zero or one entry. When it is empty, onEvent does nothing.
 */
package app.barcode.model;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ListenerGroup implements BarcodeListener {
    @VisibleForTesting
    public final List listeners;

    public ListenerGroup(Context context, ScannerOptions options) {
        super();
        this.listeners = new ArrayList();
        if (options.isEnabled()) {
            this.listeners.add(new BarcodeEventListener(context, options));
        }
    }

    @Override
    public final void onEvent(BarcodeEventFactory event) {
        Iterator iterator = this.listeners.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }

            ((BarcodeListener) iterator.next()).onEvent(event);
        }
    }
}
