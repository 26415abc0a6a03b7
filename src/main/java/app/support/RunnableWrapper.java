/*
 * Adapts a Runnable so it can be run directly or chained as a bolts Task continuation.
 */
package app.support;

import bolts.Continuation;
import bolts.Task;

/** 把 {@link Runnable} 适配成 {@link Continuation Continuation&lt;Void,Object&gt;}，使其能作为 Task 回调。 */
public class RunnableWrapper implements Continuation<Void, Object>, Runnable
{
  public final Runnable runnable;
  
  public RunnableWrapper(final Runnable runnable) {
    this.runnable = runnable;
  }
  
  @Override
  public void run() {
    this.runnable.run();
  }
  
  @Override
  public Object then(final Task<Void> task) {
    // The antecedent task's result, error or cancellation is ignored; the runnable runs regardless
    // and the continuation yields null.
    this.runnable.run();
    return null;
  }
}
