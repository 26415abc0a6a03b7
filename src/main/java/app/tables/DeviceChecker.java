/*
 * Collects device-environment signals and reports them together as one Boolean array: hooking
 * frameworks, root, emulator or virtual-app hosts, user-installed interception certificates,
 * camera, high-end hardware, SIM absence, ADB, charging, monkey testing, clock skew, developer
 * mode and wireless debugging. A caller invokes checkDevice on an instance, which hands a
 * CheckTask to the shared ThreadManager. The task runs each static probe in turn and passes the
 * combined results to the Callback2. Most probes catch their own exceptions and fall back to
 * false, so one failing probe does not stop the others.
 */
package app.tables;

import android.app.ActivityManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Scanner;

import app.security.RootChecks;
import app.root.detection.EnvironmentChecker;
import app.security.XposedDetector;
import app.data.DeviceProbe;
import app.sdk.core.network.NetworkTimeProvider;
import app.support.threads.ThreadManager;
import app.cache4.AppStateChecker;

public final class DeviceChecker {
    /**
     * Handed to the XposedDetector constructor on every CheckTask run, so the Throwable supplied
     * here is what that detector is given to work with.
     */
    public final Throwable throwable;

    public DeviceChecker(Throwable throwable) {
        this.throwable = throwable;
    }

    /**
     * Receives the 14-element result array built at the end of CheckTask.run, on whatever thread
     * ThreadManager uses to run the task.
     */
    public interface Callback2 {
        void onResult(Boolean[] results);
    }

    /**
     * Walks every certificate in the AndroidCAStore key store and returns true as soon as a
     * subject or issuer name contains one of the keywords. Matching is case-sensitive, so a DN
     * containing "Charles" would not match "charles". Any failure is printed and yields false,
     * including a load error or a null certificate from getCertificate.
     */
    public static boolean hasProxyCert() {
        String[] knownProxyHosts = {"charles", "mitmproxy", "fiddler", "Packet Capture"};
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidCAStore");
            // The Android CA store is loaded without a stream or password, so both arguments are
            // null.
            keyStore.load(null, null);
            Enumeration<String> aliases = keyStore.aliases();
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                X509Certificate certificate = (X509Certificate) keyStore.getCertificate(alias);
                String subjectDN = certificate.getSubjectDN().toString();
                String issuerDN = certificate.getIssuerDN().getName();
                for (String keyword : knownProxyHosts) {
                    if (subjectDN.contains(keyword) || issuerDN.contains(keyword)) {
                        new StringBuilder("subjectDN = ").append(subjectDN).append(",issuerDN=").append(issuerDN);
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Non-static inner class so run can read the enclosing DeviceChecker's throwable. Its flag
     * fields hold only the results of the most recent run.
     */
    public final class CheckTask implements Runnable {
        public final Context context;
        public final Callback2 callback;
        public boolean isRoot;
        public boolean isXposed;
        public boolean isCaptureCertificate;
        public boolean isVirtual;
        public boolean hasCamera;
        public boolean isDebugMode;
        public boolean isNoSim;
        public boolean isSuperDevices;
        public boolean isDev;
        public boolean isWifiDebug;

        public CheckTask(Context context, Callback2 callback) {
            this.isRoot = false;
            this.isXposed = false;
            this.isCaptureCertificate = false;
            this.isVirtual = false;
            this.hasCamera = false;
            this.isSuperDevices = false;
            this.isNoSim = false;
            this.isDebugMode = false;
            this.isDev = false;
            this.isWifiDebug = false;
            this.context = context;
            this.callback = callback;
        }

        @Override
        public final void run() {
            XposedDetector xposedDetector = new XposedDetector(DeviceChecker.this.throwable);
            // Short-circuit OR: once one indicator is true, the remaining indicators are not
            // evaluated.
            this.isXposed = XposedDetector.hasAbnormalClassLoad() || xposedDetector.isStackSuspicious() || XposedDetector.hasXposedMapEntries();
            this.isRoot = new EnvironmentChecker(this.context).isCompromised();
            new RootChecks();
            // Also short-circuits, so an earlier emulator match skips the virtual-app, file, build
            // and driver checks.
            this.isVirtual = RootChecks.isEmulator(this.context) || RootChecks.isVirtualApp(this.context) || RootChecks.hasEmulatorFiles() || RootChecks.hasEmulatorBuild() || RootChecks.hasEmulatorDrivers();
            this.isCaptureCertificate = DeviceChecker.hasProxyCert();
            this.hasCamera = DeviceChecker.hasCamera(this.context);
            this.isSuperDevices = DeviceChecker.isSuperDevice(this.context);
            this.isNoSim = DeviceChecker.hasNoSim(this.context);
            this.isDebugMode = DeviceChecker.isAdbEnabled(this.context);
            this.isSuperDevices = DeviceChecker.isSuperDevice(this.context);
            boolean plugged = DeviceChecker.isCharging(this.context);
            boolean isMonkey = ActivityManager.isUserAMonkey();
            boolean isTimeLag = DeviceChecker.hasTimeLag();
            // Non-short-circuit AND of ADB enabled and external power, reported separately. For
            // example, ADB on with USB power gives true, while ADB on but running on battery gives
            // false.
            boolean b = this.isDebugMode & plugged;
            this.isDev = DeviceChecker.hasDevMode();
            this.isWifiDebug = DeviceChecker.hasWifiDebug();
            new StringBuilder("isXposed=").append(this.isXposed).append(",isRoot=").append(this.isRoot);
            new StringBuilder("isVirtual=").append(this.isVirtual).append(",isCaptureCertificate=").append(this.isCaptureCertificate);
            new StringBuilder("hasCamera=").append(this.hasCamera).append(",isNoSIM=").append(this.isNoSim);
            new StringBuilder("isDebugMode=").append(this.isDebugMode).append(",isSuperDevices=").append(this.isSuperDevices);
            new StringBuilder("plugged=").append(plugged).append(",isMonkey=").append(isMonkey).append(",isTimeLag=").append(isTimeLag).append(",usbPluggedAndDebugMode=").append(b);
            new StringBuilder("isDev=").append(this.isDev).append(",isDev=").append(this.isDev);
            new StringBuilder("isWifiDebug=").append(this.isWifiDebug).append(",isWifiDebug=").append(this.isWifiDebug);
            // The slot order is the contract with Callback2: 0 root, 1 Xposed, 2 virtual, 3
            // capture certificate, 4 camera flag, 5 high-end device, 6 no SIM, 7 ADB, 8 plugged, 9
            // monkey, 10 time lag, 11 ADB while plugged, 12 developer mode, 13 wireless debugging.
            // Reordering it changes the meaning for every consumer.
            this.callback.onResult(new Boolean[]{this.isRoot, this.isXposed, this.isVirtual, this.isCaptureCertificate, this.hasCamera, this.isSuperDevices, this.isNoSim, this.isDebugMode, Boolean.valueOf(plugged), Boolean.valueOf(isMonkey), Boolean.valueOf(isTimeLag), Boolean.valueOf(b), this.isDev, this.isWifiDebug});
        }
    }

    /**
     * Registering a null receiver returns the last sticky ACTION_BATTERY_CHANGED intent without
     * subscribing. The plugged extra is 1 for AC and 2 for USB, so only those count. Wireless (4),
     * unplugged (0) or a missing extra (-1) give false, as does a null intent, whose exception is
     * caught.
     */
    public static boolean isCharging(Context context) {
        boolean z = false;
        try {
            int status = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED")).getIntExtra("plugged", -1);
            if (status == 2 || status == 1) {
                z = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return z;
    }

    /**
     * Rounds total RAM up to whole GiB before comparing, so 7.3 GiB counts as 8 and passes. If the
     * service call fails, the size stays 0 and the result is false.
     */
    public static boolean hasEnoughMemory(Context context) {
        long totalMemorySize = 0;
        try {
            ActivityManager sActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            sActivityManager.getMemoryInfo(memInfo);
            totalMemorySize = memInfo.totalMem;
            double totalMemorySizeD = (double) totalMemorySize / (1024 * 1024 * 1024);
            totalMemorySize = (long) Math.ceil(totalMemorySizeD);
            new StringBuilder("totalMemorySize =").append(totalMemorySize).append("，约等于" + totalMemorySize + "G");
        } catch (Exception ignored) {
        }
        return totalMemorySize >= 8;
    }

    // True when the local clock differs from network time by more than five minutes.
    public static boolean hasTimeLag() {
        boolean z = false;
        try {
            long networkTime = NetworkTimeProvider.getNetworkTime();
            // A zero network time is treated as unavailable and returns false, rather than a huge
            // apparent lag.
            if (networkTime == 0) {
                return false;
            }
            long currentTime = System.currentTimeMillis();
            // Uses the absolute difference, so a clock that is fast or slow both count. For
            // example, local 10:06 against network 10:00 is 360000 ms and returns true.
            if (Math.abs(currentTime - networkTime) > 300000) {
                z = true;
            }
        } catch (Exception ignored) {
        }
        return z;
    }

    // Returns false when a camera is present, true otherwise.
    public static boolean hasCamera(Context context) {
        // A null context returns false, the same value a device with a camera produces.
        if (context == null) {
            return false;
        }
        try {
            boolean supportCamera = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
            // Both the declared feature and at least one camera ID are required for false. A
            // CameraAccessException returns false, but a null CameraManager or other runtime
            // exception propagates to the caller.
            boolean hasCameraIds = ((CameraManager) context.getSystemService(Context.CAMERA_SERVICE)).getCameraIdList().length > 0;
            if (supportCamera && hasCameraIds) {
                new StringBuilder("supportCamera=").append(supportCamera).append(",hasCameraIds=" + hasCameraIds);
                return false;
            }
            return true;
        } catch (CameraAccessException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Measures total bytes, not free bytes, of the primary external storage volume, rounded up to
     * whole GiB, and needs at least 128. For example, 119.2 GiB rounds to 120 and fails. Any
     * failure leaves 0 and returns false.
     */
    public static boolean hasEnoughStorage() {
        long totalMemorySize = 0;
        try {
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            totalMemorySize = statFs.getTotalBytes();
            new StringBuilder("SdcardSize =").append(totalMemorySize).append("，约等于" + (totalMemorySize / (1024 * 1024 * 1024)) + "G");
            double totalMemorySizeD = (double) totalMemorySize / (1024 * 1024 * 1024);
            totalMemorySize = (long) Math.ceil(totalMemorySizeD);
        } catch (Exception ignored) {

        }
        return totalMemorySize >= 128;
    }

    /**
     * All four signals must hold together: a matching CPU keyword, at least 8 GiB RAM, at least
     * 128 GiB storage and an NFC feature. Each sub-check runs regardless of the others, so the
     * cpuinfo process is spawned even when RAM or storage would already fail.
     */
    public static boolean isSuperDevice(Context context) {
        if (context != null) {
            boolean hasSuperCPU = hasSuspiciousCpu();
            boolean hasSuperMemorySize = hasEnoughMemory(context);
            boolean hasSuperSdcardSize = hasEnoughStorage();
            boolean hasNFCFeature = hasNfc(context);
            new StringBuilder("hasSuperCup=").append(hasSuperCPU).append(",hasSuperMemorySize=").append(hasSuperMemorySize).append(",hasSuperSdcardSize=").append(hasSuperSdcardSize).append(",hasNFCFeature=").append(hasNFCFeature);
            if (hasSuperCPU && hasSuperMemorySize && hasSuperSdcardSize && hasNFCFeature) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the global adb_enabled setting, defaulting to 0 when it is absent; any positive value
     * counts as enabled.
     */
    public static boolean isAdbEnabled(Context context) {
        boolean z = false;
        try {
            if (Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0) {
                z = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return z;
    }

    /**
     * Delegates to AppStateChecker and turns any exception into false.
     */
    public static boolean hasDevMode() {
        boolean z = false;
        try {
            z = AppStateChecker.isDevModeEnabled();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return z;
    }

    /**
     * Delegates to AppStateChecker and turns any exception into false.
     */
    public static boolean hasWifiDebug() {
        boolean z = false;
        try {
            z = AppStateChecker.isWifiDebugEnabled();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return z;
    }

    public static boolean hasNoSim(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Only SIM_STATE_ABSENT (1) counts as no SIM. Unknown, locked or not-ready states
            // return false, as does a missing telephony service, through the caught exception.
            boolean checkSimState = telephonyManager.getSimState() == 1;
            if (checkSimState)
                return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Runs cat /proc/cpuinfo as a child process and reads its whole output as a single token using
     * the \A delimiter. The text is lowercased before it is checked against
     * DeviceProbe.cpuKeywords. Empty output throws NoSuchElementException, which is caught and
     * gives false.
     */
    public static boolean hasSuspiciousCpu() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("cat /proc/cpuinfo");
            InputStream inputStream = process.getInputStream();
            if (inputStream == null) {
                return false;
            }
            String rawCpuInfo;
            try (Scanner scanner = new Scanner(inputStream)) {
                rawCpuInfo = scanner.useDelimiter("\\A").next().toLowerCase();
            }
            for (String keyword : DeviceProbe.cpuKeywords) {
                if (rawCpuInfo.contains(keyword)) {
                    return true;
                }
            }
        } catch (IOException | NoSuchElementException ignored) {
        } finally {
            // Destroys the child process on every exit path, including the early returns from the
            // null-stream check and the keyword loop.
            if (process != null) {
                process.destroy();
            }
        }
        return false;
    }

    /**
     * Any exception, such as a null context, gives false instead of propagating.
     */
    public static boolean hasNfc(Context context) {
        try {
            return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC);
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * A null context returns without invoking the callback at all, so a caller waiting on
     * Callback2 gets no result. Otherwise the checks run asynchronously through ThreadManager.
     */
    public final void checkDevice(Context context, Callback2 callback) {
        if (context == null) {
            return;
        }
        ThreadManager.getInstance().execute(new CheckTask(context, callback));
    }
}
