/*
 * Empty abstract base that CleanResult and ExecutorHolder extend, so callers handle both through
 * one type.
 */
package app.tasks;

public abstract class DetectionResult {
}
