/*
 * DetectionResult subtype carrying one Executor, fixed at construction in a public final field.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class ExecutorHolder extends DetectionResult {

    public final Executor executor;

    /**
     * @param executor 要保存的Executor
     */
    public ExecutorHolder(Executor executor) {
        this.executor = executor;
    }
}
