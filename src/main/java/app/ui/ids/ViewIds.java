/*
 * View id constants: thirty-six literal values, then six aliases read from the generated R.id
 * class. The literals are fixed numbers that do not follow changes to generated ids, while the
 * aliases always match the current build.
 */
package app.ui.ids;

public final class ViewIds {
    /**
     * A literal id must equal the id the build gives the target view; if it is used with
     * findViewById and no longer matches, that lookup returns null.
     */
    public static final int viewId1 = 0x7f090423;
    public static final int viewId2 = 0x7f09061d;
    public static final int viewId3 = 0x7f090056;
    public static final int viewId4 = 0x7f09014e;
    public static final int viewId5 = 0x7f090653;
    public static final int viewId6 = 0x7f09057d;
    public static final int viewId7 = 0x7f090075;
    public static final int viewId8 = 0x7f090078;
    public static final int viewId9 = 0x7f09001a;
    public static final int viewId10 = 0x7f09005a;
    public static final int viewId11 = 0x7f0905fe;
    public static final int viewId12 = 0x7f09013a;
    public static final int viewId13 = 0x7f090139;
    public static final int viewId14 = 0x7f0905e7;
    public static final int viewId15 = 0x7f0905fa;
    public static final int viewId16 = 0x7f09005b;
    public static final int viewId17 = 0x7f0900d1;
    public static final int viewId18 = 0x7f0901d8;
    public static final int viewId19 = 0x7f0901cb;
    public static final int viewId20 = 0x7f090625;
    public static final int viewId21 = 0x7f090532;
    public static final int viewId22 = 0x7f090138;
    public static final int viewId23 = 0x7f090531;
    public static final int viewId24 = 0x7f090104;
    public static final int viewId25 = 0x7f0901d3;
    public static final int viewId26 = 0x7f090059;
    public static final int viewId27 = 0x7f0901bd;
    public static final int viewId28 = 0x7f090106;
    public static final int viewId29 = 0x7f09016b;
    public static final int viewId30 = 0x7f090614;
    public static final int viewId31 = 0x7f090596;
    public static final int viewId32 = 0x7f090632;
    public static final int viewId33 = 0x7f0901ed;
    public static final int viewId34 = 0x7f090067;
    public static final int viewId35 = 0x7f0901cd;
    public static final int viewId36 = 0x7f0901b3;

    // CameraActivity2 (picture hanging).
    public static final int titleBarId = com.jpandroid.scanaccts.R.id.titleBar;
    /**
     * Each alias resolves to whatever id the build assigns, so it stays valid when resources are
     * renumbered.
     */
    public static final int textureViewId = com.jpandroid.scanaccts.R.id.textureView;
    public static final int dashedViewId = com.jpandroid.scanaccts.R.id.dashedView;
    /**
     * The constant name differs from the resource name it points to, so search for tipText when
     * locating the view in layouts.
     */
    public static final int tipViewId = com.jpandroid.scanaccts.R.id.tipText;
    // app.camera2.LoadingDialog2's buttons.
    public static final int cancelViewId = com.jpandroid.scanaccts.R.id.btnCancel;
    public static final int confirmViewId = com.jpandroid.scanaccts.R.id.btnOk;
}
