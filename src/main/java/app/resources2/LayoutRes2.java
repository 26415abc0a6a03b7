/*
 * Holds layout resource ids. There are nineteen numbered fields set in the static block, one
 * inline value in item, and nine fields read from the generated R.layout class.
 */
package app.resources2;

public final class LayoutRes2 {
    public static final int item = 2131492895;
    public static final int layout2131492943;
    public static final int layout2131492933;
    public static final int layout2131492934;
    public static final int layout2131492894;
    public static final int layout2131492899;
    public static final int layout2131492942;
    public static final int layout2131492940;
    public static final int layout2131492930;
    public static final int layout2131492935;
    public static final int layout2131492948;
    public static final int layout2131492939;
    public static final int layout2131492936;
    public static final int layout2131492897;
    public static final int layout2131492947;
    public static final int layout2131492937;
    public static final int layout2131492945;
    public static final int layout2131492931;
    /**
     * This is the layout that CountingLabelWrapper returns from getLayoutId.
     */
    public static final int layout2131494407;
    public static final int layout2131492946;

    static {
        // Each numbered field gets the number its name ends with; for example, layout2131492943
        // holds 2131492943. Because the values are assigned here and not in the declarations,
        // these are not compile-time constants and are read when the class initializes.
        layout2131492943 = 2131492943;
        layout2131492933 = 2131492933;
        layout2131492934 = 2131492934;
        layout2131492894 = 2131492894;
        layout2131492899 = 2131492899;
        layout2131492942 = 2131492942;
        layout2131492940 = 2131492940;
        layout2131492930 = 2131492930;
        layout2131492935 = 2131492935;
        layout2131492948 = 2131492948;
        layout2131492939 = 2131492939;
        layout2131492936 = 2131492936;
        layout2131492897 = 2131492897;
        layout2131492947 = 2131492947;
        layout2131492937 = 2131492937;
        layout2131492945 = 2131492945;
        layout2131492931 = 2131492931;
        layout2131494407 = 2131494407;
        layout2131492946 = 2131492946;
    }
    /**
     * The fields from here on take their values from R.layout by name, so they follow whatever ids
     * the build generates. Fixed numbers would not.
     */
    public static final int dialogConfirm = com.jpandroid.scanaccts.R.layout.dialog_confirm;
    public static final int dialogNumberInput = com.jpandroid.scanaccts.R.layout.dialog_number_input;
    public static final int activityDistance = com.jpandroid.scanaccts.R.layout.activity_distance;
    public static final int activity_image_result = com.jpandroid.scanaccts.R.layout.activity_image_result;
    public static final int recognitionResult = com.jpandroid.scanaccts.R.layout.activity_recognition_result;
    public static final int itemSearchResult = com.jpandroid.scanaccts.R.layout.item_search_result;
    public static final int activity_clipboard = com.jpandroid.scanaccts.R.layout.activity_clipboard;

    // app.scan.feature.core.ui.ClientFactory's popup list
    public static final int popupList = com.jpandroid.scanaccts.R.layout.popup_list;

    // The home tab.
    public static final int LAYOUT_MAIN = com.jpandroid.scanaccts.R.layout.fragment_home;
}
