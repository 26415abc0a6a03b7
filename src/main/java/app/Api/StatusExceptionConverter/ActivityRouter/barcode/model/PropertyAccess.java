package app.Api.StatusExceptionConverter.ActivityRouter.barcode.model;

import java.util.Map;
import java.util.Set;

/**
 * A map from each key to several values: put adds one pair, keySet and asMap are views.
 */
public interface PropertyAccess {
    boolean put(Object key, Object value);

    Set keySet();

    Map asMap();
}
