/*
 * Interface for objects that can be cancelled; extending Cloneable marks implementers as eligible
 * for Object.clone.
 */
package app.tasks;

public interface Cancelable extends Cloneable {
    void cancel();
}
