/*
 * Stateless DetectionResult subtype with one shared INSTANCE, typed as the base class.
 */
package app.tasks;

public final class CleanResult extends DetectionResult {
    public static final DetectionResult INSTANCE = new CleanResult();
}
