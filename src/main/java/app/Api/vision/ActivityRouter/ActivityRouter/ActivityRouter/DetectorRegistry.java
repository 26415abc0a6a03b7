/*
 * Builds a map from detector class to one provider by walking the set of agreement providers once
 * in the constructor and comparing each against a parallel map of priorities.
 */
package app.Api.vision.ActivityRouter.ActivityRouter.ActivityRouter;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.inject.Provider;

/** Keeps, for each detector class, the provider with the highest priority. */
public class DetectorRegistry {

  public final Map<Class<?>, Provider> providers = new HashMap<>();

  public DetectorRegistry(Set<AgreementProvider> agreementProviders) {

    Map<Class<?>, Integer> ratings = new HashMap<>();

    for (AgreementProvider provider : agreementProviders) {
      Class<?> type = provider.getDetectorClass();

      if (this.providers.containsKey(type)) {
        int priority = provider.getPriority();
        Integer rating = ratings.get(type);
        // The ratings map is written alongside providers, so a type already present in providers
        // always has a rating here.
        Preconditions.checkNotNull(rating);
        // Only a strictly lower priority is skipped; an equal priority replaces the earlier entry,
        // so ties are decided by the set's iteration order. Example: priorities 3 then 5 keep 5,
        // and 5 then 3 also keep 5.
        if (priority < rating) {
          continue;
        }
      }
      this.providers.put(type, provider.getProvider());
      ratings.put(type, provider.getPriority());
    }
  }

  /** Wraps provider with a class and associated rating. */
  public static class AgreementProvider {
    public Provider provider;
    public Class detectorClass;
    public int priority;

    public final Provider getProvider() {
      return provider;
    }

    public final int getPriority() {
      return priority;
    }

    public final Class getDetectorClass() {
      return detectorClass;
    }
  }
}
