package app.parcel.codec;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzhf;

/** The field type of an extension, which ExtensionInfo checks (a message extension needs a message default). */
public final class ExtensionDescriptor {
    public final zzhf javaType;

    public ExtensionDescriptor(zzhf javaType) {
        this.javaType = javaType;
    }
}
