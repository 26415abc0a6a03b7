/*
 * Nine literal int constants, followed by styleId, which comes from the generated R class and so
 * follows resource renumbering, unlike the literals.
 */
package app.ui.ids;

public final class StyleIds2 {
    public static final int styleId1 = 0x7f0c05f3;
    public static final int styleId2 = 0x7f0c05f8;
    public static final int styleId3 = 0x7f0c05f9;
    public static final int styleId4 = 0x7f0c05f2;
    public static final int styleId5 = 0x7f0c05f5;
    public static final int styleId6 = 0x7f0c05f6;
    public static final int styleId7 = 0x7f0c05fa;
    public static final int styleId8 = 0x7f0c05f4;
    public static final int styleId9 = 0x7f0c05f7;

    // CameraActivity2 (picture hanging).
    public static final int styleId = com.jpandroid.scanaccts.R.layout.activity_picture_hanging;
}
