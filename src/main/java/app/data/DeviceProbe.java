package app.data;

import app.encoded.strings.DetectorFactory;

/** What RootChecks and DeviceChecker look for in paths, memory maps and /proc/cpuinfo. */
public final class DeviceProbe {
    /** Parts of the data path or of the memory map that show a virtual app host. */
    public static final String[] suspiciousPaths = DetectorFactory.mountKeywords;

    /** Lower-case names of flagship chips in /proc/cpuinfo. */
    public static final String[] cpuKeywords = {
            "sm8650", "sm8550", "sm8475", "sm8450", "sm8350", "kirin9000", "mt6989", "mt6985", "mt6983"};
}
