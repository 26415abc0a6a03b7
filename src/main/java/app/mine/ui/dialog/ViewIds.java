/*
 * Central table of view ids that adapters pass to BaseViewHolder lookups. It holds sixty fixed
 * literals, then references into the generated R.id class for the Me tab, record pages, category
 * lists, VIP screens, popups, the H5 pay page, the web view page and a loading dialog. The literal
 * block is reached by slot name only; ImageAdapter reads viewId16, and VipOrderAdapter reads
 * viewId17 and viewId19.
 */
package app.mine.ui.dialog;

/**
 * Every member is a public static final int, so the class carries no state and is only read.
 */
public final class ViewIds {
    /**
     * These numeric literals are compile-time constants, so Java copies each value into every
     * class that reads it. Editing a number here has no effect on callers that are not rebuilt,
     * while the R.id references below follow the resource build.
     */
    public static final int viewId01 = 2131297788;
    public static final int viewId02 = 2131297798;
    public static final int viewId03 = 2131297558;
    public static final int viewId04 = 2131297902;
    public static final int viewId05 = 2131297800;
    public static final int viewId06 = 2131297755;
    public static final int viewId07 = 2131296599;
    public static final int viewId08 = 2131297529;
    public static final int viewId09 = 2131297761;
    public static final int viewId10 = 2131297563;
    public static final int viewId11 = 2131297842;
    public static final int viewId12 = 2131296703;
    public static final int viewId13 = 2131296704;
    public static final int viewId14 = 2131297808;
    public static final int viewId15 = 2131296528;
    /**
     * ImageAdapter looks this up as an ImageView in each layoutRes17 row and sets the row's
     * drawable on it; a row without it shows no image.
     */
    public static final int viewId16 = 2131296692;
    /**
     * VipOrderAdapter writes the order price here as text in each layoutRes07 row.
     */
    public static final int viewId17 = 2131297802;
    public static final int viewId18 = 2131297738;
    /**
     * VipOrderAdapter writes the order id here, after a decoded prefix, in each layoutRes07 row.
     */
    public static final int viewId19 = 2131297801;
    public static final int viewId20 = 2131297524;
    public static final int viewId21 = 2131297512;
    public static final int viewId22 = 2131297736;
    public static final int viewId23 = 2131297868;
    public static final int viewId24 = 2131297818;
    public static final int viewId25 = 2131297737;
    public static final int viewId26 = 2131296698;
    public static final int viewId27 = 2131296726;
    public static final int viewId28 = 2131297555;
    public static final int viewId29 = 2131297762;
    public static final int viewId30 = 2131297539;
    public static final int viewId31 = 2131297756;
    public static final int viewId32 = 2131297870;
    public static final int viewId33 = 2131297869;
    public static final int viewId34 = 2131297562;
    public static final int viewId35 = 2131297833;
    public static final int viewId36 = 2131297511;
    public static final int viewId37 = 2131297835;
    public static final int viewId38 = 2131297885;
    public static final int viewId39 = 2131297849;
    public static final int viewId40 = 2131297901;
    public static final int viewId41 = 2131297560;
    public static final int viewId42 = 2131296756;
    public static final int viewId43 = 2131297848;
    public static final int viewId44 = 2131297545;
    public static final int viewId45 = 2131296691;
    public static final int viewId46 = 2131297536;
    public static final int viewId47 = 2131297347;
    public static final int viewId48 = 2131297884;
    public static final int viewId49 = 2131297807;
    public static final int viewId50 = 2131297530;
    public static final int viewId51 = 2131297751;
    public static final int viewId52 = 2131297733;
    public static final int viewId53 = 2131297757;
    public static final int viewId54 = 2131297556;
    public static final int viewId55 = 2131297841;
    public static final int viewId56 = 2131297850;
    public static final int viewId57 = 2131296699;
    public static final int viewId58 = 2131297543;
    public static final int viewId59 = 2131297779;
    /**
     * Slot numbers are not ordered by value; for example, viewId15 is lower than viewId14, so the
     * names say nothing about the ids' order.
     */
    public static final int viewId60 = 2131297533;
    // The "Me" tab, the record page and its lists.
    public static final int nicknameView = com.jpandroid.scanaccts.R.id.nickname_view, headerLayout = com.jpandroid.scanaccts.R.id.header_layout, avatarImage = com.jpandroid.scanaccts.R.id.avatar_image,
            dateView = com.jpandroid.scanaccts.R.id.date_view, privacyLayout = com.jpandroid.scanaccts.R.id.privacy_layout, userAgreementLayout = com.jpandroid.scanaccts.R.id.user_agreement_layout,
            couponLayout = com.jpandroid.scanaccts.R.id.coupon_layout, recordLayout = com.jpandroid.scanaccts.R.id.record_layout, versionView = com.jpandroid.scanaccts.R.id.version_view,
            logoutView = com.jpandroid.scanaccts.R.id.logout_view, listView = com.jpandroid.scanaccts.R.id.list_view, marketView = com.jpandroid.scanaccts.R.id.market_view, amountView = com.jpandroid.scanaccts.R.id.amount_view,
            backButton = com.jpandroid.scanaccts.R.id.back_button, recyclerView = com.jpandroid.scanaccts.R.id.recycler_view, tvCategoryTitle = com.jpandroid.scanaccts.R.id.tv_category_title,
            rvChildren = com.jpandroid.scanaccts.R.id.rv_children, tvChildText = com.jpandroid.scanaccts.R.id.tv_child_text, ivBack = com.jpandroid.scanaccts.R.id.iv_back,
            tvAppName = com.jpandroid.scanaccts.R.id.tv_app_name, tvPrivacy = com.jpandroid.scanaccts.R.id.tv_privacy, tvUserAgreement = com.jpandroid.scanaccts.R.id.tv_user_agreement,
            tvTitle = com.jpandroid.scanaccts.R.id.tv_title, tvContent = com.jpandroid.scanaccts.R.id.tv_content, tvCopy = com.jpandroid.scanaccts.R.id.tv_copy, ivClose = com.jpandroid.scanaccts.R.id.iv_close;
    /**
     * cameraIcon is a view id, while ItemIds.iconCamera is a drawable, so the two are not
     * interchangeable. confirmText names the same R.id.confirm_text as confirmButton further down,
     * so those two constants are equal and find the same view.
     */
    public static final int cameraIcon = com.jpandroid.scanaccts.R.id.camera_icon, confirmImage = com.jpandroid.scanaccts.R.id.confirm_image,
            countText = com.jpandroid.scanaccts.R.id.count_text, confirmText = com.jpandroid.scanaccts.R.id.confirm_text;
    // The VIP page, its goods, banner and dialogs.
    public static final int back = com.jpandroid.scanaccts.R.id.vip_back, title = com.jpandroid.scanaccts.R.id.vip_title, restore = com.jpandroid.scanaccts.R.id.vip_restore, banner = com.jpandroid.scanaccts.R.id.vip_banner,
            goodsList = com.jpandroid.scanaccts.R.id.vip_goods_list, group = com.jpandroid.scanaccts.R.id.vip_group, first = com.jpandroid.scanaccts.R.id.vip_first, second = com.jpandroid.scanaccts.R.id.vip_second,
            check = com.jpandroid.scanaccts.R.id.vip_check, pay = com.jpandroid.scanaccts.R.id.vip_pay, rootLayoutId = com.jpandroid.scanaccts.R.id.vip_goods_root, tagId = com.jpandroid.scanaccts.R.id.vip_goods_tag,
            goodsNameId = com.jpandroid.scanaccts.R.id.vip_goods_name, priceId = com.jpandroid.scanaccts.R.id.vip_goods_price, oriPriceId = com.jpandroid.scanaccts.R.id.vip_goods_ori_price,
            everyPriceId = com.jpandroid.scanaccts.R.id.vip_goods_every_price, bannerImage = com.jpandroid.scanaccts.R.id.vip_banner_image, promptConfirm = com.jpandroid.scanaccts.R.id.vip_prompt_confirm,
            promptClose = com.jpandroid.scanaccts.R.id.vip_prompt_close, tvName = com.jpandroid.scanaccts.R.id.vip_buy_name, tvPrice = com.jpandroid.scanaccts.R.id.vip_buy_price, tvTotal = com.jpandroid.scanaccts.R.id.vip_buy_total,
            tvSize = com.jpandroid.scanaccts.R.id.vip_buy_size, ivSelect = com.jpandroid.scanaccts.R.id.vip_buy_select, tvProtocol = com.jpandroid.scanaccts.R.id.vip_buy_protocol, ivCancel = com.jpandroid.scanaccts.R.id.vip_buy_cancel,
            ivConfirm = com.jpandroid.scanaccts.R.id.vip_buy_confirm, tvHelp = com.jpandroid.scanaccts.R.id.tv_help,
            refreshLayout = com.jpandroid.scanaccts.R.id.refresh_layout;
    // app.dialog.ActivityRouter's popup (on the new-user layout): its confirm text, close button and message.
    public static final int confirmButton = com.jpandroid.scanaccts.R.id.confirm_text,
            closeButton = com.jpandroid.scanaccts.R.id.popup_close, messageView = com.jpandroid.scanaccts.R.id.popup_message;
    // The H5 pay page's loading cover (its web view is viewId38).
    public static final int loadingView = com.jpandroid.scanaccts.R.id.h5_loading;
    // app.mine.ui.dialog.adapter.ContourInfo's picture.
    public static final int ivCover = com.jpandroid.scanaccts.R.id.iv_cover;
    // app.obmevex.WebViewActivity's page.
    public static final int web_view = com.jpandroid.scanaccts.R.id.web_view;
    // app.goods.adapter.LoadingDialog2's animation.
    public static final int loadingAnim = com.jpandroid.scanaccts.R.id.loading_anim;
}
