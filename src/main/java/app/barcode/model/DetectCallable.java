package app.barcode.model;

import app.barcode.core.internal.service.holder.ParcelHolder;

import java.util.concurrent.Callable;

/**
 * Defers processing of value until call(); the result is whatever ParcelHolder's process returns.
 */
public final class DetectCallable implements Callable {

    public final String value;

    public DetectCallable(final String value) {
        this.value = value;
    }

    @Override
    public final Object call() {
        String input = value;
        // The value is never used; only the field is read.
        int mode = DetectorConfig.mode;
        return ParcelHolder.instance().process(input);
    }

}
