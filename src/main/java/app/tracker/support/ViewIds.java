package app.tracker.support;

import com.jpandroid.scanaccts.R;

// Views of the splash screens and the agreement dialogs.
public final class ViewIds {
    public static final int splashGroup = R.id.splashGroup;
    public static final int contentGroup = R.id.contentGroup;
    public static final int progressBar = R.id.progressBar;
    public static final int skipView = R.id.skipView;
    public static final int adContainer = R.id.adContainer;
    public static final int firstView = R.id.firstView;
    public static final int secondView = R.id.secondView;
    public static final int thirdView = R.id.thirdView;
    public static final int skipText = R.id.skipText;
    public static final int messageView = R.id.messageView;
    public static final int acceptButton = R.id.acceptButton;
    public static final int declineButton = R.id.declineButton;
    public static final int idList = R.id.idList;
}
