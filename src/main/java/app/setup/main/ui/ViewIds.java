/*
 * Holds the int view ids that the settings, web, permission, scan and task-item screens pass to
 * findViewById. The first group is mostly plain integer literals; the rest read R.id fields, with
 * containerId and tabBarId taken from a fully qualified R class of another package and the others
 * from the unqualified R.
 */
package app.setup.main.ui;

/**
 * Resource ID mapping
 */
public final class ViewIds {

    /**
     * The literal-valued fields are compile-time constants that Java copies into each caller, so
     * changing one means rebuilding the classes that read it. A literal matching no id in the
     * inflated layout makes findViewById return null, which SettingsFragment.findView passes back
     * to its caller.
     */
    public static final int
            viewId01 = 2131297900,
            viewId02 = 2131297901,
            itemUserAgreement = 2131297543, // User agreement settings item
            viewId03 = 2131297902,
            viewId04 = 2131297787,
            viewId05 = 2131296337,
            viewId06 = 2131297398,
            viewId07 = 2131297842,
            versionText = 2131297736,         // Version text
            viewId08 = 2131296450,
            viewId09 = 2131296691,
            viewId10 = 2131296336,
            viewId11 = 2131296446,
            viewId12 = 2131297780,
            viewId13 = 2131297393,
            viewId14 = 2131297391,
            viewId15 = 2131297754,
            viewId16 = 2131297768,
            viewId17 = 2131296448,
            viewId18 = 2131296751,
            itemCommonSign = 2131297540,   // Common sign settings item
            viewId19 = 2131297847,
            itemCar = 2131297537,                 // Car settings item
            viewId20 = 2131297838,
            viewId21 = 2131297733,
            viewId22 = 2131297390,
            viewId23 = 2131297559,
            viewId24 = 2131297302,
            itemAccount = 2131297539,         // Account settings item
            viewId25 = 2131296445,
            itemPolicy = 2131297536,           // Policy settings item
            viewId26 = 2131297387,
            itemSdkInfo = 2131297529,         // SDK Info settings item
            viewId27 = 2131297786,
            viewId28 = 2131297753,
            viewId29 = 2131297839,
            itemWordWritePhoto = 2131297541, // WordWritePhoto settings item
            viewId30 = 2131296449,
            itemCommon = 2131297538,           // Common settings item
            viewId31 = 2131297894,
            itemPrivacy = 2131297533,         // Privacy settings item
            containerId = com.jpandroid.scanaccts.R.id.fragment_container,
            tabBarId = com.jpandroid.scanaccts.R.id.tab_bar;
    /**
     * These and the later groups follow the generated R.id values instead of fixed numbers, so
     * they stay in step with the layouts.
     */
    public static final int back = R.id.back, title = R.id.title, webView = R.id.web_view,
            progressBar = R.id.progress_bar, privacyText = R.id.privacy_text,
            userAgreementText = R.id.user_agreement_text;
    // The permission screen and its rows.
    public static final int backButton = R.id.permission_back, recyclerView = R.id.permission_list,
            titleView = R.id.permission_title, descView = R.id.permission_desc;
    // ScanHomeFragment's entries.
    public static final int viewSpirit = R.id.scan_spirit;
    /**
     * One field per scan entry, each an alias of an R.id field, so renaming a layout id means
     * changing the matching line here.
     */
    public static final int viewProtractor = R.id.scan_protractor;
    public static final int viewGuaHua = R.id.scan_guahua;
    public static final int viewCommonScan = R.id.scan_commonscan;
    public static final int viewWordPhoto = R.id.scan_wordphoto;
    public static final int viewVegetables = R.id.scan_vegetables;
    public static final int viewRedWine = R.id.scan_redwine;
    public static final int viewQrCode = R.id.scan_qrcode;
    public static final int viewCar = R.id.scan_car;
    public static final int viewLogo = R.id.scan_logo;
    // TaskItemLayout's views.
    public static final int itemBtn = R.id.item_btn, itemContainer = R.id.item_container, itemIcon = R.id.item_icon,
            itemTaskDesc = R.id.item_task_desc, itemTaskTitle = R.id.item_task_title;
}
