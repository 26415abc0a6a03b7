package app.encoded.strings;

/** The names the root and tamper checks look for. */
public final class DetectorFactory {
    /** Packages of su managers. */
    public static final String[] rootApps = {
            "com.noshufou.android.su", "com.noshufou.android.su.elite", "eu.chainfire.supersu",
            "com.koushikdutta.superuser", "com.thirdparty.superuser", "com.yellowes.su",
            "com.topjohnwu.magisk", "com.kingroot.kinguser", "com.kingo.root", "com.smedialink.oneclickroot",
            "com.zhiqupk.root.global", "com.alephzain.framaroot"};

    /** Packages that hide root; EnvironmentChecker.hasFileInSystemPaths(String[]) looks them up as packages. */
    public static final String[] rootPaths = {
            "com.devadvance.rootcloak", "com.devadvance.rootcloakplus", "de.robv.android.xposed.installer",
            "com.saurik.substrate", "com.zachspong.temprootremovejb", "com.amphoras.hidemyroot",
            "com.amphoras.hidemyrootadfree", "com.formyhm.hiderootPremium", "com.formyhm.hideroot"};

    /** Mount points that must not be mounted read-write. */
    public static final String[] rootProcesses = {
            "/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin", "/sbin", "/etc"};

    /** The su binary's file name. */
    public static final String suPath = "su";

    /** Parts of the data path or of the memory map that show a virtual app host. */
    public static final String[] mountKeywords = {
            "com.lbe.parallel", "com.excelliance.dualaid", "com.lody.virtual", "com.qihoo.magic",
            "com.bly.dkplat", "dkplugin", "com.doubleagent", "com.parallel.space", "io.va.exposed",
            "com.dual.dualspace", "com.svm.proteinbox"};

    /** Folders where an su binary is put. */
    public static String[] systemPaths() {
        return new String[]{
                "/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/", "/su/bin/", "/system/bin/",
                "/system/bin/.ext/", "/system/bin/failsafe/", "/system/sd/xbin/", "/system/usr/we-need-root/",
                "/system/xbin/", "/cache/", "/data/", "/dev/"};
    }
}
