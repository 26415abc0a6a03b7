/*
 * Groups item-level resource ids: twelve fixed literal slots, plus three drawable references for a
 * camera icon and a selected and normal background pair.
 */
package app.mine.ui.dialog;

public final class ItemIds {
    /**
     * Literal initializers make these compile-time constants, so every class that reads them
     * embeds the value and must be rebuilt if a number here changes.
     */
    public static final int idSlot01 = 2131231041;
    public static final int idSlot02 = 2131231373;
    public static final int idSlot03 = 2131231374;
    public static final int idSlot04 = 2131231039;
    public static final int idSlot05 = 2131231349;
    public static final int idSlot06 = 2131231350;
    public static final int idSlot07 = 2131231375;
    public static final int idSlot08 = 2131231389;
    public static final int idSlot09 = 2131231378;
    public static final int idSlot10 = 2131231121;
    public static final int idSlot11 = 2131231388;
    public static final int idSlot12 = 2131231351;
    public static final int iconCamera = com.jpandroid.scanaccts.R.drawable.ic_new_user_camera;
    public static final int selectedBackground = com.jpandroid.scanaccts.R.drawable.vip_goods_selected, normalBackground = com.jpandroid.scanaccts.R.drawable.vip_goods_normal;
}
