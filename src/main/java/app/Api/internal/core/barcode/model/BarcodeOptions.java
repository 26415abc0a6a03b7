/*
 * Immutable options holder that wraps one zzcc value taken from an OptionsBuilder; equality and
 * hashing rest on that value alone.
 */
package app.Api.internal.core.barcode.model;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.mlkit_vision_barcode.zzcc;

import app.Api.internal.core.common.base.ObjectUtils;

public final class BarcodeOptions {
	public final zzcc value;

	public BarcodeOptions(OptionsBuilder builder,
						  OptionsMarker marker) {
		// The marker argument is not read; only the builder's value is stored.
		this.value = OptionsBuilder.getValue(builder);
	}

	@Override
	public final boolean equals(@Nullable Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof BarcodeOptions)) {
			return false;
		}
		BarcodeOptions other = (BarcodeOptions) obj;
		// Compares the wrapped values through ObjectUtils.equal, which matches hashCode hashing
		// the same single value.
		return ObjectUtils.equal(this.value, other.value);
	}

	@Override
	public final int hashCode() {
		return ObjectUtils.hashCode(new Object[]{this.value});
	}

	@Nullable
	@FieldTag(tag = 1)
	public final zzcc getValue() {
		return this.value;
	}
}
