/*
 * Overrides equality and hashing; both methods throw instead of returning a result.
 */
package app.barcode.model;

import androidx.annotation.Nullable;

public final class EqualityHolder {

	@Override
	public final boolean equals(@Nullable Object obj) {
		throw null;
	}

	@Override
	public final int hashCode() {
		throw null;
	}
}
