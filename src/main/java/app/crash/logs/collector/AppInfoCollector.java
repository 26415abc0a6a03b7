/*
 * Gathers application, package, device, timing and crash details into the memory store of a crash
 * record. The collect method writes identity and environment values, the stack trace, custom info,
 * the secret and signature-derived values. It then calls putBuildInfo, putPackageInfo and
 * putTimeInfo in that order. Each risky step sits in its own try block, so a failure drops only
 * that value and collection continues. A summary built in a StringBuilder alongside the store is
 * written to the error log at the end.
 */
package app.crash.logs.collector;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import hera.mode.IoUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.TimeZone;

import org.zalronor.crash.BaseCollector;
import org.zalronor.crash.HeraCrashConfig;
import org.zalronor.crash.HeraStore;

import app.tracker.support.util.StringDecoder;
import app.cache4.DeviceInfo;
import app.crashhandler.CrashHandler;
import app.crashhandler.SharedPrefs;

public class AppInfoCollector extends BaseCollector {

    /**
     * Key under which collect stores the formatted stack trace, or the text of the failure when
     * formatting the trace throws.
     */
    public static final String STACK_TRACE_KEY = StringDecoder.decode("");
    /**
     * Used for package manager lookups, the data directory and shared preference reads.
     */
    public Context context;
    /**
     * Source of the crash timestamp, the secret, the app id and the custom info.
     */
    public CollectorConfig config;

    public AppInfoCollector(Context ctx, CollectorConfig config) {
        this.context = ctx;
        this.config = config;
    }

    /**
     * Writes the SDK level, model, manufacturer and primary CPU ABI; any failure is swallowed so
     * the caller carries on.
     */
    public final void putBuildInfo(HeraStore store) {
        try {
            HeraStore.MemoryStore memStore = store.getMemoryStore();
            memStore.putValue(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            memStore.putValue(StringDecoder.decode(""), Build.MODEL);
            memStore.putValue(StringDecoder.decode(""), String.valueOf(Build.MANUFACTURER));
            memStore.putValue(StringDecoder.decode(""), Build.CPU_ABI);
        } catch (Throwable ex) {
            // ignore
        }
    }

    /**
     * Parses each signature as an X.509 certificate and appends its issuer name plus a separator.
     * It returns null if the factory lookup, any certificate parse or a null array throws, and an
     * empty string for an empty array.
     */
    public final String getCertIssuers(Signature[] signatures) {
        String result = null;
        try {
            CertificateFactory cf = CertificateFactory.getInstance(StringDecoder.decode(""));
            StringBuilder sb = new StringBuilder();
            for (Signature signature : signatures) {
                X509Certificate cert = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(signature.toByteArray()));
                sb.append(cert.getIssuerDN().toString());
                sb.append(StringDecoder.decode(""));
            }
            // Trimming removes whitespace at both ends of the joined text.
            result = sb.toString().trim();
        } catch (Throwable ignore) {
            // ignore
        }
        return result;
    }

    /**
     * Records versionName, a separator and versionCode for two package lookups. The first has its
     * own catch, so a missing package there does not skip the second; a failure in the second is
     * caught by the outer block.
     */
    public final void putPackageInfo(HeraStore.MemoryStore memoryStore) {
        try {
            PackageManager pm = context.getPackageManager();

            try {
                PackageInfo packageinfo = pm.getPackageInfo(StringDecoder.decode(""), 0);
                String pamper = packageinfo.versionName + StringDecoder.decode("") + packageinfo.versionCode;
                memoryStore.putValue(StringDecoder.decode(""), pamper);
            } catch (Throwable ex) {
                // ignore
            }

            PackageInfo packageinfo = pm.getPackageInfo(StringDecoder.decode(""), 0);
            String pamper = packageinfo.versionName + StringDecoder.decode("") + packageinfo.versionCode;
            memoryStore.putValue(StringDecoder.decode(""), pamper);
        } catch (Throwable ignore) {
            // ignore
        }
    }

    /**
     * 记录时间相关的信息
     * @param store
     */
    public final void putTimeInfo(HeraStore store) {
        try {
            HeraStore.MemoryStore memStore = store.getMemoryStore();
            // Kept as the raw string for storage and parsed again below to compute uptime.
            String crashAt = config.getTimestamp();
            memStore.putValue(StringDecoder.decode(""), crashAt);
            String start = String.valueOf(CrashHandler.startTime);
            memStore.putValue(StringDecoder.decode(""), start);
            String launchCount = String.valueOf(CrashHandler.LAUNCH_COUNT);
            memStore.putValue(StringDecoder.decode(""), launchCount);
            String enabled = String.valueOf(StringDecoder.decode(CrashHandler.isReportAllowed ? "" : ""));
            memStore.putValue(StringDecoder.decode(""), enabled);
            // Integer division by 1000, so a stored 5500 is written as 5.
            String boot = String.valueOf(SharedPrefs.getBootTime(context) / 1000L);
            memStore.putValue(StringDecoder.decode(""), boot);

            // calculate uptime, crash moment - process start time
            // -2: 时间戳无法解析, -1: 时间未知
            long uptime = -2L;
            // uptime starts at -2, so a timestamp that fails to parse leaves -2 in place.
            try {
                long when = Long.parseLong(crashAt);
                // Both times must be above 1 for the difference to count. A crash at 10500 and a
                // start at 10000 give 500, while a start time of 0 gives -1.
                if (when > 1 && CrashHandler.startTime > 1) {
                    uptime = when - CrashHandler.startTime;
                } else {
                    uptime = -1L;
                }
            } catch (NumberFormatException ignore) {
            }
            // Stored even when negative, so the key is present whenever this point is reached.
            memStore.putValue(StringDecoder.decode(""), String.valueOf(uptime));
        } catch (Throwable ignore) {
            // ignore
        }
    }

    /**
     * Fills the store for one crash; the thread argument is not used. Values appended to sb (the
     * id, custom info, version code and APK hash) form the single log line written at the end.
     */
    @Override
    public void collect(HeraStore store, Thread thread, Throwable crash) {
        HeraStore.MemoryStore memStore = store.getMemoryStore();
        StringBuilder sb = new StringBuilder(400);

        String packageName = context.getPackageName();
        memStore.putValue(StringDecoder.decode(""), packageName);
        memStore.putValue(StringDecoder.decode(""), HeraCrashConfig.getAppId(config));

        // The app's private data directory path.
        final String raw = context.getApplicationInfo().dataDir;
        memStore.putValue(StringDecoder.decode(""), raw);
        TimeZone timeZone = TimeZone.getDefault();
        String display = timeZone.getDisplayName();
        memStore.putValue(StringDecoder.decode(""), display);
        // 平台id
        memStore.putValue(StringDecoder.decode(""), IoUtil.getHeraId());
        memStore.putValue(StringDecoder.decode(""), StringDecoder.decode(""));
        // Joins a preference string and a preference long with a separator; the long defaults to
        // -1 when absent.
        memStore.putValue(StringDecoder.decode(""), SharedPrefs.getPrefString(context, StringDecoder.decode("")) + StringDecoder.decode("") + SharedPrefs.getPrefLong(context, StringDecoder.decode(""), -1));
        memStore.putValue(StringDecoder.decode(""), IoUtil.getHeraId());
        sb.append(StringDecoder.decode("") + IoUtil.getHeraId());

        String uptime = String.valueOf(SharedPrefs.getUptime(context));
        memStore.putValue(StringDecoder.decode(""), uptime);
        try {
            String devInfo = DeviceInfo.getDeviceInfo(context);
            memStore.putValue(StringDecoder.decode(""), devInfo);
        } catch (Throwable ignore) {
            // ignore
        }
        // Prints the crash, then walks the cause chain, printing each cause until getCause returns
        // null.
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            crash.printStackTrace(pw);
            Throwable cause = crash.getCause();
            while (cause != null) {
                cause.printStackTrace(pw);
                cause = cause.getCause();
            }
            String stacktrace = sw.toString();
            pw.close();
            memStore.putValue(STACK_TRACE_KEY, stacktrace);
        } catch (Throwable throwable) {
            // If formatting throws, that failure's trace is stored with a prefix under the same
            // key, so the key is still set.
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            throwable.printStackTrace(pw);
            memStore.putValue(STACK_TRACE_KEY, StringDecoder.decode("") + sw.toString());
            pw.close();
        }
        memStore.putValue(StringDecoder.decode(""), String.valueOf(IoUtil.getFlag(context)));
        // 获取自定义字段
        String custom = HeraCrashConfig.getCustomInfo(config);
        // Custom info is stored only when non-empty, but it is appended to the log summary either
        // way.
        if (!TextUtils.isEmpty(custom)) {
            memStore.putValue(StringDecoder.decode(""), custom);
        }
        memStore.putValue(StringDecoder.decode(""), config.getSecret());
        sb.append(StringDecoder.decode("") + custom);
        try {
            PackageManager manager = context.getPackageManager();
            // GET_SIGNATURES is needed so info.signatures is filled for the hash and issuer steps
            // below.
            PackageInfo info = manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            String installer = manager.getInstallerPackageName(packageName);
            memStore.putValue(StringDecoder.decode(""), installer);
            if (null != info) {
                String versionCode = String.valueOf(info.versionCode);
                memStore.putValue(StringDecoder.decode(""), versionCode);
                sb.append(StringDecoder.decode("") + info.versionCode);
                // FLAG_SYSTEM is bit 0, so comparing the masked flags with 1 tests that single
                // bit.
                boolean systemApp = ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1);
                memStore.putValue(StringDecoder.decode(""), String.valueOf(systemApp));
                try {
                    // The signatures are hashed, then MD5 is applied to that result; a failure
                    // skips both the store entry and the summary entry.
                    String apkHash = IoUtil.md5(IoUtil.getSignatureHash(info.signatures));
                    memStore.putValue(StringDecoder.decode(""), apkHash);
                    sb.append(StringDecoder.decode("") + apkHash);
                } catch (Throwable ignore) {
                    // ignore
                }
                try {
                    // String.valueOf turns a null issuer result into the text "null" before URL
                    // encoding.
                    String issuer = URLEncoder.encode(String.valueOf(getCertIssuers(info.signatures)), StringDecoder.decode(""));
                    memStore.putValue(StringDecoder.decode(""), issuer);
                } catch (Throwable ignore) {
                    // ignore
                }
                // A fallback value is stored when the APK path is empty or the file is not a
                // readable regular file.
                if (TextUtils.isEmpty(info.applicationInfo.publicSourceDir)) {
                    memStore.putValue(StringDecoder.decode(""), StringDecoder.decode(""));
                } else {
                    File file = new File(info.applicationInfo.publicSourceDir);
                    if (file.isFile() && file.canRead()) {
                        String fileHash = String.valueOf(IoUtil.getFileHash(file));
                        memStore.putValue(StringDecoder.decode(""), fileHash);
                    } else {
                        memStore.putValue(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                }
            }
        } catch (Throwable ignore) {
            // ignore
        }

        // 其他build
        putBuildInfo(store);
        // 其他package信息
        putPackageInfo(store.getMemoryStore());
        // 记录与时间相关的
        putTimeInfo(store);
        // Emits the accumulated summary at error level.
        Log.e(StringDecoder.decode(""), sb.toString());
    }

    /**
     * Supplies per-report values; only getTimestamp and getSecret are called in this class, and
     * the timestamp must parse as a long for uptime to be computed.
     */
    public interface CollectorConfig {
        public String getTimestamp();
        public String getAppKey();
        public String getSecret();
        public String getChannelId();
        public String getReportId();
    }
}
