package app.barcode.model;

import com.google.android.gms.common.internal.LibraryVersion;

import java.util.concurrent.Callable;

/**
 * Defers the lookup of value until call(); the result is the version LibraryVersion gives for it.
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
        return LibraryVersion.getInstance().getVersion(input);
    }

}
