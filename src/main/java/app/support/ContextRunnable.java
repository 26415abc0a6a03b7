package app.support;

import android.content.Context;

import androidx.annotation.CallSuper;

import java.lang.ref.WeakReference;

/**
 * 持弱引用 Context 的 Runnable 外壳，执行前经 {@link AgreementProvider#canRun(Context)} 检查 Context，未通过则不执行。
 * <p>
 * 用法：{@code new ContextRunnable(ctx) { public void onRun(Context c){ ... } }}。
 */
public abstract class ContextRunnable implements Runnable
{

  public final WeakReference<Context> weakContext;
  
  public ContextRunnable(final Context context) {
    this.weakContext = new WeakReference<>(context);
  }
  
  /**
   * Final, so subclasses put their work in onRun and cannot skip the check.
   */
  @Override
  @CallSuper
  public final void run() {
    // Context may already be collected, so canRun can receive null.
    final Context context = this.weakContext.get();
    if (AgreementProvider.canRun(context)) {
      this.onRun(context);
    }
  }
  
  public abstract void onRun(final Context context);
}
