package app.core.util;

import com.jpandroid.scanaccts.R;

/** Resources of the permission requester. */
public final class ThemeId {
    public static final int toastMessage = R.string.permission_settings_toast;
}
