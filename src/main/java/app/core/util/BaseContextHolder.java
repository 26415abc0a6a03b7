package app.core.util;

/** The answer of a permission request, for targets that take it as a callback rather than through annotations. */
public abstract class BaseContextHolder {

    /** 0 when a request's answer ends it; otherwise denied permissions are not yet reported as denied for good. */
    public int getMode() {
        return 0;
    }

    public abstract void onAccepted(String[] permissions);

    public void onDenied(String[] permissions) {
    }

    public void onDeniedForever(String[] permissions) {
    }

    public void onShowRationale(PendingRequest request) {
    }

    public void onShowSingleRationale(PendingRequest request) {
    }
}
