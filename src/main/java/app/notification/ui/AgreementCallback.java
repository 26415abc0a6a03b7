/*
 * Holds integer view identifiers that createDefaultView fills with icon, title and text.
 */
package app.notification.ui;

public final class AgreementCallback {
    public static final int contentTextId = 2131297759;
    public static final int iconId = 2131296670;
    public static final int titleId = 2131297843;
}
