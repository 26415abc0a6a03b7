/*
 * Int resource constants: three literal ids, then two drawables and one layout taken from the
 * generated R class, which track resource changes.
 */
package app.ui.ids;

public final class LayoutIds {
    public static final int layoutId1 = 0x7f0803f3;
    public static final int layoutId2 = 0x7f0803f0;
    public static final int layoutId3 = 0x7f0803f4;
    public static final int background = com.jpandroid.scanaccts.R.drawable.level_background;
    public static final int thumb = com.jpandroid.scanaccts.R.drawable.level_bubble;
    // app.camera2.LoadingDialog2's confirm dialog.
    public static final int dialogLayout = com.jpandroid.scanaccts.R.layout.dialog_confirm;
}
