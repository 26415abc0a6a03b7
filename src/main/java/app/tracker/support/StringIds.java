package app.tracker.support;

import com.jpandroid.scanaccts.R;

// Texts and link colours of the agreement dialogs.
public final class StringIds {
    public static final int messageText = R.string.consent_message;
    public static final int termsUrl = R.string.terms_url;
    public static final int privacyUrl = R.string.privacy_url;
    public static final int accentColor = R.color.consent_accent;
    public static final int linkTextColor = R.color.consent_link;
}
