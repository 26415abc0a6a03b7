package app.Api.vision.ActivityRouter.ActivityRouter.ActivityRouter;

import com.google.mlkit.vision.common.internal.MobileVisionBase;

import java.util.concurrent.Callable;

public final class NullCallable implements Callable {

  /**
   * The class has no state, so one shared instance serves every caller.
   */
  public static final NullCallable INSTANCE = new NullCallable();

  @Override 
  public final Object call() {
    // Only reads the field; the result is always null.
    int ignored = MobileVisionBase.क्ीकस;
    return null;
  }
}
