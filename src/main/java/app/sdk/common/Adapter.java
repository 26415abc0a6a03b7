package app.sdk.common;

import java.util.List;

/** The answer to a permission request: the granted permissions and whether all were granted; then the refused ones. */
public interface Adapter {
    void onResult(List<String> permissions, boolean allGranted);

    /** The refused permissions, and whether they may be asked again (checkMode); by default nothing is done. */
    void onRequest(List<String> permissions, boolean checkMode);
}
