/*
 * Singleton that maps a nullable ResultType to a scan type (1 when null) and an AI flag (false
 * when null).
 */
package app.scan.feature.core.ui.type;

import com.weldeza.bridge.home.ResultType;

public final class ActivityRouter {
    public static final ActivityRouter INSTANCE = new ActivityRouter();


    public final int scanType(ResultType type) {
        return type != null ? type.getScanType() : 1;
    }

    public final boolean isAi(ResultType type) {
        return type != null ? type.isAi() : false;
    }
}
