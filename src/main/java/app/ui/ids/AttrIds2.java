/*
 * Groups attribute-related ids: literal ints and int arrays first, then aliases of generated
 * R.styleable arrays and their index constants for two custom views, so attributes can be read
 * from a TypedArray.
 */
package app.ui.ids;

public final class AttrIds2 {
    public static final int attrId1 = 0x00000000;
    public static final int attrId2 = 0x00000000;
    public static final int attrId3 = 0x00000005;
    public static final int attrId4 = 0x00000006;
    public static final int attrId5 = 0x00000002;
    public static final int attrId6 = 0x00000004;
    public static final int attrId7 = 0x00000003;
    public static final int attrId8 = 0x00000003;
    /**
     * These array contents are fixed here and do not follow any renumbering of the generated
     * resource ids.
     */
    public static final int[] attrArray1 = {
    0x7f0405d7,0x7f0405d8,0x7f0405d9,0x7f0405da,0x7f0405db,0x7f0405dc,0x7f0405dd};
    public static final int attrId9 = 0x00000000;
    public static final int attrId10 = 0x00000001;
    public static final int attrId11 = 0x00000002;
    public static final int attrId12 = 0x00000001;
    public static final int attrId13 = 0x00000004;
    public static final int[] attrArray2 = {
    0x7f0405d5,0x7f0405d6,0x7f0405df,0x7f0405e0,0x7f0405e1};
    public static final int attrId14 = 0x00000002;
    public static final int[] attrArray3 = {
    0x7f0405de,0x7f0405e2,0x7f0405e3};
    /**
     * Styleable array for the semicircle gauge view; the four constants after it are positions
     * within this array, used to read values from a TypedArray obtained with it.
     */
    public static final int[] GaugeStyleable = com.jpandroid.scanaccts.R.styleable.SemicircleGaugeView;
    public static final int attrValueColor = com.jpandroid.scanaccts.R.styleable.SemicircleGaugeView_gaugeValueColor;
    public static final int attrScaleColor = com.jpandroid.scanaccts.R.styleable.SemicircleGaugeView_gaugeScaleColor;
    public static final int attrArcColor = com.jpandroid.scanaccts.R.styleable.SemicircleGaugeView_gaugeArcColor;
    public static final int attrTickColor = com.jpandroid.scanaccts.R.styleable.SemicircleGaugeView_gaugeTickColor;
    /**
     * Same arrangement for the dashed rotating view: offsetX, offsetY and color index into this
     * array.
     */
    public static final int[] styleable = com.jpandroid.scanaccts.R.styleable.DashedRotatingView;
    public static final int offsetX = com.jpandroid.scanaccts.R.styleable.DashedRotatingView_dashOffsetX;
    public static final int offsetY = com.jpandroid.scanaccts.R.styleable.DashedRotatingView_dashOffsetY;
    public static final int color = com.jpandroid.scanaccts.R.styleable.DashedRotatingView_dashColor;
}
