package app.scan.feature.core;

/** Dimensions of the scan feature's popup list (app.scan.feature.core.ui.ClientFactory). */
public final class DimenRes2 {
    public static final int width = com.jpandroid.scanaccts.R.dimen.popup_list_width;
    public static final int offset = com.jpandroid.scanaccts.R.dimen.popup_list_offset;

    private DimenRes2() {
    }
}
