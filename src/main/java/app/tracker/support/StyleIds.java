package app.tracker.support;

import com.jpandroid.scanaccts.R;

// Texts of the first agreement dialog.
public final class StyleIds {
    public static final int consentText = R.string.consent_text;
    public static final int privacyPolicyLabel = R.string.privacy_policy_label;
    public static final int termsLabel = R.string.terms_label;
}
