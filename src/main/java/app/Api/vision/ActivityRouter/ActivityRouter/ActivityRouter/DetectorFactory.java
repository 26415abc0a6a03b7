/*
 * Firebase component factory that gathers every registered DetectorRegistry.AgreementProvider from
 * the container and builds one DetectorRegistry from that set; INSTANCE is a shared singleton.
 */
package app.Api.vision.ActivityRouter.ActivityRouter.ActivityRouter;

import java.util.Set;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class DetectorFactory implements ComponentFactory {
  public static final DetectorFactory INSTANCE = new DetectorFactory();

  @Override 
  public final Object create(ComponentContainer componentContainer) {
    Set all = componentContainer.setOf(DetectorRegistry.AgreementProvider.class);
    return new DetectorRegistry(all);
  }
}
