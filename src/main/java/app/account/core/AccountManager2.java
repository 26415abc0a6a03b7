/*
 * Keeps one shared Builder that holds the account SDK's host settings (context, adapter, request,
 * translator, locale, translucency) and exposes them through static getters that all go through
 * that single instance. A host creates the instance with getInstance(ctx), fills it through the
 * chained Builder setters, then calls build(), which runs init(). init() needs the instance to
 * exist, plugs an AccountPartAdapter into DbMigrator, and then runs further optional setup only
 * when RequestParamsHelper allows it. Any later step that fails simply ends the setup.
 */
package app.account.core;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.Locale;

import app.auth.crypto.ReflectUtil;
import app.auth.crypto.RequestParamsHelper;
import app.account.core.core.base.Adapter;
import app.account.core.ParamKeys;
import app.account.core.core.base.ServiceRequest;
import app.account.core.core.base.ServiceSigner;
import account.store.DbMigrator;
import app.analytics.EventLogger2;
import app.core.AppSdk;
import app.cache4.DeviceInfo;
import app.tracker.support.util.StringDecoder;

public class AccountManager2 {

    /**
     * Shared by every static getter; it stays null until getBuilder() or getInstance(ctx) creates
     * it.
     */
    public static Builder instance;

    public static int getVersion() {
        return 1;
    }

    /**
     * Creating the instance here gives it a null context, so getAppContext() returns null and
     * Builder methods that use the context cannot resolve a device ID or version code until a
     * context-bearing instance exists.
     */
    public static synchronized Builder getBuilder() {
        if (instance == null) {
            instance = new Builder(null);
        }
        return instance;
    }

    public static ParamKeys getTranslator() {
        return getBuilder().translator;
    }

    /**
     * An Application is returned as is; any other context, such as an Activity, is swapped for its
     * application context.
     */
    public static Context getAppContext() {
        if (getBuilder().context == null) {
            return null;
        }
        if (getBuilder().context instanceof Application) {
            return getBuilder().context;
        }
        return getBuilder().context.getApplicationContext();
    }

    public static boolean isWindowTranslucent() {
        return getBuilder().translucent;
    }

    public static Adapter getAdapter() {
        return getBuilder().adapter;
    }

    public static boolean isEnabled() {
        return true;
    }

    public static ServiceRequest getRequest() {
        return getBuilder().request;
    }

    public static Locale getLocale() {
        return getBuilder().locale;
    }

    public static Builder getInstance() {
        return instance;
    }

    /**
     * Double-checked creation; if the instance already exists, ctx is ignored, so calling
     * getBuilder() first fixes the context at null.
     */
    public static Builder getInstance(Context ctx) {
        if (instance == null) {
            synchronized (AccountManager2.class) {
                if (instance == null) {
                    instance = new Builder(ctx);
                }
            }
        }
        return instance;
    }

    /**
     * Needs the instance to exist, so a Builder made with new alone cannot start setup;
     * setRequestSigner and the other setters have no effect on this check.
     */
    public static void init() throws Exception {
        if (instance == null) {
            throw new Exception(StringDecoder.decode(""));
        }
        // The adapter is installed before the permission check, so it is in place even when init()
        // returns early below.
        DbMigrator.setApi(new AccountPartAdapter(AppSdk.getContext()));
        try {
            // Both a false answer and any exception from the check end init() without an error.
            if (!RequestParamsHelper.isAllowed(3)) {
                return;
            }
        } catch (Exception e) {
            return;
        }
        // Reflective calls on decoded class and method names; failures end the setup quietly
        String className = StringDecoder.decode("");
        String methodName = StringDecoder.decode("");
        try {
            ReflectUtil.invokeStaticWithTypes(className, methodName, new Class[0], new Object[0]);
        } catch (Exception e) {
            return;
        }
        String checkClassName = StringDecoder.decode("");
        String checkMethodName = StringDecoder.decode("");
        try {
            ReflectUtil.invokeStaticInferred(checkClassName, checkMethodName);
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Plain holder for host configuration; each setter returns this so calls can be chained before
     * build().
     */
    public static class Builder {

        public Context context;
        public ParamKeys translator;
        public boolean translucent = false;
        public ServiceRequest request;
        public Adapter adapter;
        public Locale locale = null;
        public int[] errorCodes;

        public Builder(Context ctx) {
            context = ctx;
        }

        public Builder setRequestSigner(ServiceSigner requestSigner) {
            return this;
        }

        public Builder setRequest(ServiceRequest request) {
            this.request = request;
            return this;
        }

        public Builder setAdapter(Adapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder setTranslator(ParamKeys t) {
            translator = t;
            return this;
        }

        /** Whether a translator of the server's error messages is set. */
        public boolean getTranslator() {
            return translator != null;
        }

        /**
         * This and the next three getters return null when no adapter has been set, rather than
         * failing.
         */
        public String getAppId() {
            return adapter == null ? null : adapter.getAppId();
        }

        public String getChannelId() {
            return adapter == null ? null : adapter.getChannelId();
        }

        public String getSignature() {
            return adapter == null ? null : adapter.getSignature();
        }

        /** The extra request parameters the adapter gives. */
        public Bundle getParams() {
            return adapter == null ? null : adapter.getExtras();
        }

        /** The error codes set for the host; none unless set. */
        public int[] getErrorCodes() {
            return errorCodes;
        }

        public String getDeviceId() {
            return DeviceInfo.deviceId(context);
        }

        /**
         * Any failure, including a null context, gives 0.
         */
        public int getVersionCode() {
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (Exception e) {
                return 0;
            }
        }

        public void logEvent(int eventId, Bundle params) {
            EventLogger2.logEvent(eventId, params);
        }

        /**
         * Delegates to the static init(), which reads the shared instance rather than this object,
         * so configuring a Builder that is not the shared one has no effect there.
         */
        public void build() throws Exception {
            AccountManager2.init();
        }
    }
}
