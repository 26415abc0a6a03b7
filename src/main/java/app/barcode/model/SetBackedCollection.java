/*
 * Declares a raw Collection that also exposes its elements as a Set.
 */
package app.barcode.model;

import java.util.Collection;
import java.util.Set;

public interface SetBackedCollection extends Collection {
  Set asSet();
}
