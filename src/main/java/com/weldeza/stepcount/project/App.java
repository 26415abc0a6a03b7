/*
 * Sets up the application process in two phases for the Tinker loader. In onBaseContextAttached it
 * registers an IPaste configuration with PasteManager, initializes AppSdk, the key-value store and
 * the cache, and runs Adapter.init(this) in the main process. onCreate then sets up crash
 * reporting, loads modules into ServiceRegistry and runs initBasic. It returns early when the
 * ValueTable key is valid in the cache; otherwise it goes on to camera, home-key, network,
 * logging, agreement and Fornax setup. PasteManager values and ServiceRegistry lookups are only
 * usable after their setup calls have run.
 */
package com.weldeza.stepcount.project;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qq.e.R;
import com.tencent.tinker.entry.ApplicationLike;
import com.weldeza.bridge.paster.PasteManager;
import com.weldeza.bridge.paster.itf.IPaste;
import com.weldeza.stepcount.project.fornax.FornaxManager;

import java.util.ArrayList;
import java.util.Map;

import org.alex.analytics.Alex;

import app.base.component.launch.LaunchProvider;
import app.init.registry.ServiceRegistry;
import app.base.component.service.ServiceProvider;
import app.base.module.cache.CacheEntry;
import app.init.cloud.CloudInit;
import app.init.cloud.CloudSettings;
import app.camera.config.CameraLauncher;
import app.tracker.support.util.StringDecoder;
import app.base.module.common.analytics.AnalyticsConfig;
import app.base.module.common.headers.CommonHeaders;
import app.tracker.core.AppContextHolder;
import app.ui.module.provider.channels.ModuleProvider;
import app.kv.store.KvStore;
import app.codes.table.ValueTable;
import app.network.api.NetConfig;
import app.network.api.NetInitializer;
import app.logging.core.AgreementCallback;
import app.logging.core.ApplicationHolder;
import app.logging.core.LogCenter;
import lib.hook.core.Adapter;
import lib.identity.core.AgreementProvider;
import app.identity.IdentifierKt;
import app.permission.auto.AutoPermissionConfig;
import app.core.AppSdk;
import app.core.ui.crash.CrashReporter;

/**
 * Keep preserves this class under its name, because AppTinkerApplication refers to it only through
 * the string "com.weldeza.stepcount.project.App"; renaming or shrinking it would break that
 * lookup.
 */
@Keep
public final class App extends ApplicationLike {
    public static final String TAG = StringDecoder.decode("");

    public static final Companion Companion = new Companion();

    /**
     * Passes all Tinker launch parameters to ApplicationLike unchanged.
     */
    public App(Application application, int tinkerFlags,  boolean tinkerLoadVerifyFlag,
               long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        //预加载配置信息
        initConfig();
        // AppSdk gets the package name plus app-name and icon resource ids; isMainProcess is
        // queried just below, after this call.
        AppSdk.init(getApplication(), 1, StringDecoder.decode(""), false,
            getApplication().getPackageName(), R.string.app_name, com.jpandroid.scanaccts.R.mipmap.app_icon);
        // Hook processing runs in every process, while Adapter.init(this) below is limited to the
        // main process.
        Adapter.processHook(this);

        KvStore.Companion.init(getApplication());
        if (AppSdk.isMainProcess()) {
            Adapter.init(this);
        }
        // Receives the base context handed to this callback, not the Application object used by
        // the other inits.
        AppContextHolder.INSTANCE.init(base);
        CacheEntry.Companion.init(getApplication(), StringDecoder.decode(""));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Crash reporting, once the context is whole (AppSdk.init ran in onBaseContextAttached).
        CrashReporter.launcher.initHera(getApplication(), AppSdk.getChannelId());
        // Reads the app id from the IPaste registered by initConfig, so it depends on
        // onBaseContextAttached having run first.
        CrashReporter.launcher.initBugly(getApplication(), PasteManager.INSTANCE.getAppId());
        // Populates ServiceRegistry, which the IPaste launch and getServiceClass lookups resolve
        // against.
        loadComponent(getApplication());

        // Read before initBasic; if the key is non-null and CacheEntry accepts it, onCreate stops
        // after basic setup. A null key, or one the cache rejects, lets every later step run.
        String key = ValueTable.INSTANCE.getKey();
        //初始化基础
        initBasic(getApplication());
        if (key != null && CacheEntry.Companion.isValid(key)) {
            return;
        }
        if (AppSdk.isMainProcess()) {
            // Overload without arguments, separate from the Adapter.init(this) call in
            // onBaseContextAttached.
            Adapter.init();
        }
        CameraLauncher.Companion.init(getApplication());
        AppHomeKeyListener.Companion.init(getApplication());
        app.tracker.support.util.Adapter.companion.register(getApplication());
        // Runs after initBasic, so CloudInit.init has already been called when initNet reads
        // CloudSettings.
        initNet();
        initLogger();
        // Receives both the Application and this lifecycle delegate.
        AgreeAgreementInit.INSTANCE.start(getApplication(), this);

        FornaxManager.INSTANCE.init(getApplication());
    }

    /**************************************private******************************************/

    /**
     * 初始化配置
     */
    private void initConfig() {
         // Most getters return decoded constants, a few return empty strings, and init and start
         // do nothing; values are produced again on every call rather than cached.
         PasteManager.INSTANCE.init(new IPaste() {
             @NonNull
             @Override
              public String getName() {
                 return StringDecoder.decode("");
             }

             @Override
             public boolean showAd() {
                 // Reports to PasteManager that ads are off.
                 return false;
             }

             @NonNull
             @Override
             public String getAppKey() {
                 return StringDecoder.decode("");
             }

             @NonNull
             @Override
             public String getAppId() {
                 return StringDecoder.decode("");
             }

             @NonNull
             @Override
             public String getSignature() {
                 return StringDecoder.decode("");
             }

             @NonNull
             @Override
             public String getCompany() {
                 return StringDecoder.decode("");
             }

             @NonNull
             @Override
             public String getProtocolUrl() {
                 return StringDecoder.decode("");
             }

             @Override
             public void init( @NonNull Application application) {
             }

             @Override
             public void start( @NonNull Application application) {
             }

             @NonNull
             @Override
             public String getPrivacyAgreement() {
                 return StringDecoder.decode("");
             }


             @Override
             public void launch(@Nullable Context context, boolean promotion) {
                 // A null context is ignored without error. Otherwise the activity class comes
                 // from the LaunchProvider service, and the promotion flag travels as a boolean
                 // extra.
                 if (context != null) {
                     Intent intent = new Intent(context, ServiceRegistry.INSTANCE.get(LaunchProvider.class).getActivityClass());
                     intent.putExtra(StringDecoder.decode(""), promotion);
                     context.startActivity(intent);
                 }
             }

             @NonNull
             @Override
             public String getAppName() {
                 return StringDecoder.decode("");
             }

             @Override
             public int getVersionCode() {
                 return 1;
             }

             @NonNull
             @Override
             public String getVersionName() {
                 return StringDecoder.decode("");
             }

             @NonNull
             @Override
             public String getPid() {
                 return StringDecoder.decode("");
             }

             @NonNull
             @Override
             public String getSecret() {
                 // Built by appending a decoded suffix to AppSdk's secret on each call.
                 return AppSdk.getSecret() + StringDecoder.decode("");
             }


             @NonNull
             @Override
             public String getExtra() {
                 return StringDecoder.decode("");
             }

             @NonNull
             @Override
             public String getDeviceId() {
                 return "";
             }

             @NonNull
             @Override
             public Class<?> getServiceClass() {
                 // Resolved through ServiceRegistry at call time, so it works only after
                 // loadComponent has registered the ServiceProvider.
                 return ServiceRegistry.INSTANCE.get(ServiceProvider.class).get();
             }

             @NonNull
             @Override
             public String getChannel() {
                 return "";
             }

             @Override
             public int getIconResId() {
                 return com.jpandroid.scanaccts.R.mipmap.app_icon;
             }

             @NonNull
             @Override
             public Map<String, String> getHeaders() {
                 // Delegates to CommonHeaders on every call; no map is kept here.
                 return CommonHeaders.get();
             }

             @NonNull
             @Override
             public String getBuildType() {
                 return "";
             }

             @NonNull
             @Override
             public String getHost() {
                 return "";
             }

             @NonNull
             @Override
             public String getPackageName() {
                 return StringDecoder.decode("");
             }
         });
    }


    /**
     * 初始化基础
     */
    private void initBasic(Application application) {
        // Turned off before the analytics and cloud setup that follow.
        AutoPermissionConfig.setEnabled(false);
        // Analytics entry point, given the application and the AnalyticsConfig class.
        Alex.जरेसााव(application, AnalyticsConfig.class);
        CloudInit.INSTANCE.init(application);
        // The provider reports itself disabled; its key and channel are decoded again each time
        // they are requested.
        IdentifierKt.setProvider(new AgreementProvider() {
            @Override
            public boolean isEnabled() {
                return false;
            }
             @NonNull
             @Override
            public String getSecretKey() {
                return StringDecoder.decode("EUc2SAoJbRcMHTFMHEMhUQ1KbFsX");
            }

             @NonNull
             @Override
             public String getChannel() {
                    return StringDecoder.decode("EUc2SAoJbRcLHTFMHEMhUQ1KbFsX");
             }
        });
    }

    /**
     * 构建网络
     */
    private void initNet() {
        String secrety = CloudSettings.INSTANCE.getSecret();
        // Both builders are shared static instances, so values set here stay on them after build.
        NetInitializer.Builder netInitializer = NetInitializer.builder;
        NetConfig.Builder builder = NetConfig.Builder.INSTANCE;
        builder.setSecret(secrety);
        // The base URL was never set, and the network manager refuses none: the app's own host.
        builder.setBaseUrl(app.analytics.Urls.getBaseUrl());
        // The built config is what NetInitializer keeps; the secret and base URL must be set
        // before this call.
        netInitializer.init(builder.build());
    }

    /**
     * 载入所以模块
     */
    private void loadComponent( Context context) {
        // Copies the module list into a raw ArrayList, the form ServiceRegistry.init is given
        // here.
        ArrayList list = new ArrayList<>(ModuleProvider.getModules());
        ServiceRegistry.INSTANCE.init(context, list);
    }

    /**
     * 构建日志
     */
    private void initLogger() {
        // Level and tag are set on the config holder before build; changing them afterwards would
        // not reach the built ApplicationHolder.
        ApplicationHolder.ConfigHolder holder = ApplicationHolder.get();
        holder.setLevel(0);
        holder.setTag(StringDecoder.decode(""));
        ApplicationHolder applicationHolder = holder.build();
        // The AgreementCallback subclass adds no overrides; it only wraps the built holder so
        // LogCenter can register it.
        LogCenter.register(new AgreementCallback(applicationHolder) {
                                                       }
        );
    }

    /**
     * Empty holder behind the static Companion field; it has no members.
     */
    public static final class Companion {

    }
}
