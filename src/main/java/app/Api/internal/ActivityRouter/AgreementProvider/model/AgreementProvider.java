/*
 * Wraps a BarcodeSource and exposes its raw value, format and value type, with the format
 * normalised. The constructor hands the source's bounding box and corner points to GeometryUtils
 * together with the matrix, skipping either when it or the matrix is null. Nothing returned is
 * kept, and later reads go straight to the source.
 */
package app.Api.internal.ActivityRouter.AgreementProvider.model;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.Api.vision.ActivityRouter.ActivityRouter.ActivityRouter.GeometryUtils;
import com.google.android.gms.common.internal.Preconditions;
import app.Api.internal.ActivityRouter.AgreementProvider.model.ActivityRouter.BarcodeSource;

/** Metadata for a barcode. */
public class AgreementProvider {

    public final BarcodeSource source;

    public AgreementProvider(
            @NonNull BarcodeSource source,
            @Nullable Matrix matrix) {
        // A null source fails here, before any geometry is read.
        Preconditions.checkNotNull(source);
        this.source = source;

        Rect boundingBox = source.getBoundingBox();
        if (boundingBox != null && matrix != null) {
            GeometryUtils.transformRect(boundingBox, matrix);
        }

        Point[] cornerPoints = source.getCornerPoints();
        if (cornerPoints != null && matrix != null) {
            GeometryUtils.transformPoints(cornerPoints, matrix);
        }
    }

    @Nullable
    public String getRawValue() {
        return source.getRawValue();
    }

    public int getFormat() {
        // Other values pass through: 256 stays 256, a combined 3 stays 3, and a negative such as
        // -5 stays -5.
        int format = source.getFormat();
        // Zero and values above the highest known format are reported as -1.
        if (format <= 4096) {
            if (format == 0) {
                return -1;
            }
        } else {
            format = -1;
        }
        return format;
    }

    public int getValueType() {
        return source.getValueType();
    }
}
