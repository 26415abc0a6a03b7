package app.setup.main.ui;

import com.jpandroid.scanaccts.R;

// Texts of the scan home.
public final class StringIds {
    public static final int exitHint = R.string.back_press_tip;
    public static final int tabTitleFirst = R.string.tab_home;
    public static final int tabTitleSecond = R.string.tab_settings;
    public static final int alertTitle = R.string.alert_title;
    public static final int privacyTitle = R.string.privacy_title;
    public static final int privacyAgreementTitle = R.string.privacy_title;
    public static final int userAgreementTitle = R.string.user_agreement_title;
    // The permission screen's rows.
    public static final int activityRecognitionTitle = R.string.permission_activity_title,
            activityRecognitionDesc = R.string.permission_activity_desc,
            notificationTitle = R.string.permission_notification_title,
            notificationDesc = R.string.permission_notification_desc,
            locationTitle = R.string.permission_location_title, locationDesc = R.string.permission_location_desc;
}
