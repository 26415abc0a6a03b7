package app.camera2;

/**
 * Called once per OrientationSensor update tick; it carries no values.
 */
public interface OrientationCallback {
    /**
     * when orientation of device changes, call back
     */
    public void onOrientationChanged();
}
