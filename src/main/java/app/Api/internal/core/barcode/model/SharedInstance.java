/*
 * Lazily created process-wide singleton holding no state of its own.
 */
package app.Api.internal.core.barcode.model;

import androidx.annotation.Nullable;

public final class SharedInstance {
	@Nullable
	public static SharedInstance instance;

	/**
	 * Class-level synchronization makes the null check and creation atomic, so only one instance
	 * is ever made.
	 */
	public static synchronized SharedInstance getInstance() {
		if (instance == null) {
			instance = new SharedInstance();
		}
		return instance;
	}
}
