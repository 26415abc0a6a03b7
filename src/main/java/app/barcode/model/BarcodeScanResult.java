/*
 * Value object holding a zzjw detail and an Integer count, both copied from an ImageFormatBuilder,
 * plus extra and flag fields that the constructor sets to null. equals and hashCode are built
 * through EqualityUtil from detail and count. The getters carry FieldNumber ids, 1 for detail and
 * 2 for count.
 */
package app.barcode.model;

import androidx.annotation.Nullable;

import app.signin.parcel.EqualityUtil;

import com.google.android.gms.internal.mlkit_vision_barcode.zzjw;

public final class BarcodeScanResult {
    public final Integer count;
    public final zzjw detail;
    public final Integer extra;
    public final Boolean flag;

    public BarcodeScanResult(ImageFormatBuilder builder, Stub stub) {
        // Both values come from ImageFormatBuilder's static accessors, and the stub argument is
        // not read.
        detail = ImageFormatBuilder.detail(builder);
        count = ImageFormatBuilder.count(builder);
        extra = null;
        flag = null;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        boolean equal = false;
        if (o == this) {
            return true;
        }
        if (!(o instanceof BarcodeScanResult)) {
            return false;
        }
        BarcodeScanResult barcodeScanResult = (BarcodeScanResult) o;
        if (EqualityUtil.equal(detail, barcodeScanResult.detail) && EqualityUtil.equal(count, barcodeScanResult.count)) {
            Integer num = barcodeScanResult.extra;
            if (EqualityUtil.equal(null, null)) {
                Boolean bool = barcodeScanResult.flag;
                if (EqualityUtil.equal(null, null)) {
                    equal = true;
                }
            }
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Nulls stand in for extra and flag, so two results with equal detail and count hash
        // alike.
        return EqualityUtil.hash(detail, count, null, null);
    }

    @FieldNumber(id = 2)
    @Nullable
    public final Integer getCount() {
        return count;
    }

    @FieldNumber(id = 1)
    @Nullable
    public final zzjw getDetail() {
        return detail;
    }
}
