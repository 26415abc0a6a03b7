package app.setup.main.ui;

/** Strings of the settings-side pages. */
public final class StringIds {
    public static final int alertTitle = R.string.alert_title;
    public static final int privacyTitle = R.string.privacy_title;
    public static final int userAgreementTitle = R.string.user_agreement_title;
}
