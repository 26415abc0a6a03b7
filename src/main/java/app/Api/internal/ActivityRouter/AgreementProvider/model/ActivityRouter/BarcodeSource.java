package app.Api.internal.ActivityRouter.AgreementProvider.model.ActivityRouter;

import android.graphics.Point;
import android.graphics.Rect;

import androidx.annotation.Nullable;

/** Represents a barcode. */
public interface BarcodeSource {

    /** Returns the bounding box of the barcode, or null if it is not known. */
    @Nullable
    Rect getBoundingBox();

    /** Returns the corner points of the barcode, or null if they are not known. */
    @Nullable
    Point[] getCornerPoints();

    /** Returns the raw content of the barcode, or null if there is none. */
    @Nullable
    String getRawValue();

    /** Returns the format code of the barcode. */
    int getFormat();

    /** Returns the type of data represented by this barcode. */
    int getValueType();
}
