/*
 * Collects layout resource ids used to inflate screens, dialogs and list rows: seventeen fixed
 * literals and a set of references into the generated R.layout class. Adapters pass these to the
 * BaseQuickAdapter constructor as their row layout; ImageAdapter uses layoutRes17 and
 * VipOrderAdapter uses layoutRes07.
 */
package app.mine.ui.dialog;

public final class LayoutIds {
    /**
     * Numeric literals are compile-time constants copied into each class that reads them, so
     * changing one here only takes effect in callers that are recompiled.
     */
    public static final int layoutRes01 = 2131492896;
    public static final int layoutRes02 = 2131493114;
    public static final int layoutRes03 = 2131493106;
    public static final int layoutRes04 = 2131493107;
    public static final int layoutRes05 = 2131492892;
    public static final int layoutRes06 = 2131493103;
    /**
     * VipOrderAdapter inflates this for each order row, and the row needs viewId19 and viewId17
     * for its two texts to show.
     */
    public static final int layoutRes07 = 2131493113;
    public static final int layoutRes08 = 2131493112;
    public static final int layoutRes09 = 2131493104;
    public static final int layoutRes10 = 2131493108;
    public static final int layoutRes11 = 2131493111;
    public static final int layoutRes12 = 2131493109;
    public static final int layoutRes13 = 2131492941;
    public static final int layoutRes14 = 2131493110;
    public static final int layoutRes15 = 2131493115;
    public static final int layoutRes16 = 2131493105;
    /**
     * ImageAdapter inflates this for each image row; the row must contain viewId16 for an image to
     * appear.
     */
    public static final int layoutRes17 = 2131493116;
    /**
     * These five references share one declaration but name separate layouts: the Me fragment, the
     * category group and child rows, the agreement page and the share dialog.
     */
    public static final int fragmentMine = com.jpandroid.scanaccts.R.layout.fragment_me, item_category_group = com.jpandroid.scanaccts.R.layout.item_category_group,
            item_category_child = com.jpandroid.scanaccts.R.layout.item_category_child, activity_agreement = com.jpandroid.scanaccts.R.layout.activity_agreement,
            layoutShare = com.jpandroid.scanaccts.R.layout.dialog_share;
    public static final int dialogLayout = com.jpandroid.scanaccts.R.layout.dialog_new_user;
    // The VIP page, its goods, banner and dialogs.
    public static final int activityVip = com.jpandroid.scanaccts.R.layout.activity_vip, goodsItem = com.jpandroid.scanaccts.R.layout.item_vip_goods,
            vipBanner = com.jpandroid.scanaccts.R.layout.item_vip_banner, vipPrompt = com.jpandroid.scanaccts.R.layout.dialog_vip_prompt, layoutDialog = com.jpandroid.scanaccts.R.layout.dialog_vip_buy;
    // The H5 pay page.
    public static final int h5Pay = com.jpandroid.scanaccts.R.layout.activity_h5_pay;
    // app.mine.ui.dialog.adapter.ContourInfo's picture item.
    public static final int layoutItem = com.jpandroid.scanaccts.R.layout.item_image_cover;
    // app.obmevex.WebViewActivity.
    public static final int activity_web_view = com.jpandroid.scanaccts.R.layout.activity_web_view;
    // app.goods.adapter.LoadingDialog2.
    public static final int dialog_loading = com.jpandroid.scanaccts.R.layout.dialog_loading_anim;
}
