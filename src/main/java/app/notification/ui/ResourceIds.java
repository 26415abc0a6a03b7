/*
 * Holds a single integer resource constant named iconDrawable.
 */
package app.notification.ui;

public final class ResourceIds {
    public static final int iconDrawable = 2131165271;
}
