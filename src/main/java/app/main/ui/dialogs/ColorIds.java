package app.main.ui.dialogs;

import com.jpandroid.scanaccts.R;

// Link colours of the second agreement dialog.
public final class ColorIds {
    public static final int colorLink = R.color.consent_link;
    public static final int colorAccent = R.color.consent_accent;
}
