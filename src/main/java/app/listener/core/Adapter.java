package app.listener.core;

import java.util.List;

/** The answer to a permission request: the granted permissions and whether all were granted; then the refused ones. */
public interface Adapter {
    void onResult(List<String> permissions, boolean allGranted);

    /** The refused permissions, and whether they may be asked again; by default nothing is done. */
    void onDefaultResult(List<String> permissions, boolean flag);
}
