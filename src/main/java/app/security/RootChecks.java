/*
 * Static checks that report whether the app runs under a non-primary Android user, alongside a
 * second copy of its own package, with suspicious strings in its files path or memory maps, or on
 * an emulator. isVirtualApp joins the first four of these with short-circuit OR, so it stops at
 * the first true. The path and maps checks share the DeviceProbe.suspiciousPaths list. The
 * emulator checks read the network operator name, device files, Build fields and tty drivers, each
 * on its own. Checks wrapped in try return false on any exception, so an error reads as not
 * detected.
 */
package app.security;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

import app.data.DeviceProbe;

public final class RootChecks {
    /**
     * 检查当前进程的UID是否属于非主用户(userId != 0)
     * @return 如果不是主用户，则为true否则为false
     */
    public static boolean isSandboxedUid() {
        try {
            // UID / 100000 即为用户ID
            int uid = android.os.Process.myUid();
            // For example, uid 1010123 / 100000 is 10, so true, while uid 10123 / 100000 is 0, so
            // false.
            return (uid / 100000) != 0;
        }
        catch (Exception ignored) {}
        return false;
    }

    /**
     * 检查已安装的应用中是否有多个与本应用包名相同的包
     */
    public static boolean hasDuplicatePackage(Context context) {
        if (context == null)
            return false;

        try {
            // Set on the first match, so only a second entry with the same package name returns
            // true; zero or one match falls through to false.
            boolean hasPackage = false;
            String packName = context.getPackageName();
            PackageManager pm = context.getPackageManager();
            // Flags 0 asks for no extra package details, since only packageName is compared.
            List<PackageInfo> packages = pm.getInstalledPackages(0);
            for (PackageInfo pi : packages) {
                if (packName.equals(pi.packageName)) {
                    if (hasPackage)
                        return true;
                    hasPackage = true;
                }
            }
        }
        catch (Exception ex) {
        }
        return false;
    }

    /**
     * 检查ServiceManager返回的phone服务是否为BinderProxy
     */
    public static boolean isServiceManagerHooked() {
        try{
            Class sm = Class.forName("android.os.ServiceManager");
            Method getService = sm.getMethod("getService", String.class);
            // getService is static, so the receiver passed to invoke is ignored, but it is still
            // created first; any reflective failure goes to the catch and gives false.
            Object service = getService.invoke(sm.newInstance(), "phone");
            String serviceCls = service.getClass().getName();
            // Any class name other than android.os.BinderProxy returns true; a null service throws
            // at getClass and also ends in false.
            return !"android.os.BinderProxy".equals(serviceCls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 检查应用files目录的路径中是否包含可疑字符串
     */
    public static boolean hasSuspiciousPath(Context context) {
        try {
            String dataDir = context.getFilesDir().getPath();
            // Substring match: the first suspicious entry found anywhere in the files path returns
            // true.
            for (String suspiciousPath : DeviceProbe.suspiciousPaths)
                if (dataDir.contains(suspiciousPath))
                    return true;
        }
        catch (Exception ignored) {}     //尽量捕获
        return false;
    }

    /**
     * 检查/proc/self/maps中是否包含可疑字符串
     */
    public static boolean hasSuspiciousMaps() {
        // Declared outside try so finally can close it even after an early return true.
        BufferedReader bufr = null;
        try {
            bufr = new BufferedReader(new FileReader("/proc/self/maps"));
            // Each line describes one mapped region; the first line holding any suspicious entry
            // ends the scan.
            for (String line = bufr.readLine(); line != null; line = bufr.readLine()) {
                for (String suspiciousPath : DeviceProbe.suspiciousPaths)
                    if (line.contains(suspiciousPath))
                        return true;
            }
        }
        catch (Exception ignored) {}
        finally {
            try {
                if (null != bufr)
                    bufr.close();
            }
            catch (IOException ignored) {}
        }
        return false;
    }

    /**
     * 检查是否运行在模拟器上: 模拟器的运营商名为 "Android"
     */
    public static boolean isEmulator(Context context) {
        try {
            android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager)
                    context.getSystemService(Context.TELEPHONY_SERVICE);
            // Case-insensitive, so Android and ANDROID both match; a null operator name gives
            // false, and a null manager throws and is caught.
            return "android".equalsIgnoreCase(tm.getNetworkOperatorName());
        }
        catch (Exception ignored) {}
        return false;
    }

    /**
     * 检查是否运行在多开/虚拟应用中
     */
    public static boolean isVirtualApp(Context context) {
        // Cheapest check first; file reading in hasSuspiciousMaps runs only when all earlier
        // checks are false.
        return isSandboxedUid() || hasDuplicatePackage(context) || hasSuspiciousPath(context) || hasSuspiciousMaps();
    }

    /**
     * 检查模拟器特有的文件
     */
    public static boolean hasEmulatorFiles() {
        String[] files = {"/dev/socket/qemud", "/dev/qemu_pipe", "/system/lib/libc_malloc_debug_qemu.so",
                "/sys/qemu_trace", "/system/bin/qemu-props", "/dev/socket/genyd", "/dev/socket/baseband_genyd"};
        // True as soon as any one of these fixed paths exists; no try, so an exception from exists
        // propagates.
        for (String file : files)
            if (new java.io.File(file).exists())
                return true;
        return false;
    }

    /**
     * 检查 Build 信息是否为模拟器
     */
    public static boolean hasEmulatorBuild() {
        // Any single matching field returns true, except BRAND and DEVICE, which must both start
        // with generic to count.
        return android.os.Build.FINGERPRINT.startsWith("generic") || android.os.Build.FINGERPRINT.startsWith("unknown")
                || android.os.Build.MODEL.contains("google_sdk") || android.os.Build.MODEL.contains("Emulator")
                || android.os.Build.MODEL.contains("Android SDK built for")
                || android.os.Build.MANUFACTURER.contains("Genymotion")
                || android.os.Build.HARDWARE.equals("goldfish") || android.os.Build.HARDWARE.equals("ranchu")
                || (android.os.Build.BRAND.startsWith("generic") && android.os.Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(android.os.Build.PRODUCT);
    }

    /**
     * 检查 /proc/tty/drivers 中的模拟器驱动
     */
    public static boolean hasEmulatorDrivers() {
        // Try-with-resources closes the reader on return or exception; a missing or unreadable
        // file yields false.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/tty/drivers"))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine())
                if (line.contains("goldfish"))
                    return true;
        }
        catch (Exception ignored) {}
        return false;
    }
}
