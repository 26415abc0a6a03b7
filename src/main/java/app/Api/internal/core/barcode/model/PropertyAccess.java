/*
 * Contract for comparing two objects and exposing a key set and an entry map.
 */
package app.Api.internal.core.barcode.model;

import java.util.Map;
import java.util.Set;

public interface PropertyAccess {
	boolean matches(Object obj, Object obj2);

	Set keys();

	Map entries();
}
