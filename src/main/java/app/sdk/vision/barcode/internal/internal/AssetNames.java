package app.sdk.vision.barcode.internal.internal;

import app.sdk.log.api.DescriptorFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes the values a ConnectionData writes, each with its field descriptor, in the order written.
 */
public final class AssetNames {
    private final List<Object[]> written = new ArrayList<>();

    public AssetNames add(DescriptorFactory field, String value, boolean inline) {
        written.add(new Object[] {field, value, inline});
        return this;
    }

    public AssetNames add(DescriptorFactory field, int value, boolean inline) {
        written.add(new Object[] {field, value, inline});
        return this;
    }
}
