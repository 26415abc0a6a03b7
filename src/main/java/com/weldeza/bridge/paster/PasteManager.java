/*
 * Holds one process-wide IPaste implementation and forwards app configuration queries, navigation
 * and agreement-driven initialisation to it. init stores the implementation in a static field
 * shared by every caller, so it must run before most other methods; those that call checkNull
 * throw IllegalArgumentException while the field is null. String getters come in two kinds: some
 * pass the delegate's value through unchanged, others turn a missing delegate or a null result
 * into an empty string. A few getters skip checkNull and return defaults instead, so they can be
 * called before init.
 */
package com.weldeza.bridge.paster;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Keep;

import com.weldeza.bridge.paster.itf.IPaste;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import core.base.paste.api.paste.ActivityRouter;
import app.tracker.support.util.StringDecoder;

@Keep
public final class PasteManager {

    /**
     * Static, so the delegate set by init is seen by INSTANCE and every other caller; it stays
     * null until init runs.
     */
    public static IPaste paste;

    /**
     * Shared instance used to reach the methods; all state lives in the static paste field, not in
     * the instance.
     */
    public static final PasteManager INSTANCE = new PasteManager();

    /**
     * Throws IllegalArgumentException before init; afterwards the answer comes straight from the
     * delegate's showAd.
     */
    public final boolean isShowAd() {
        checkNull();
        Intrinsics.checkNotNull(paste);
        return paste.showAd();
    }


    public final String getVipPrivacyAgreement() {
        checkNull();
        Intrinsics.checkNotNull(paste);
        return paste.getVipPrivacyAgreement();
    }

    /**
     * Returns "" rather than null when the delegate yields null, so callers can use the result
     * without their own null check.
     */
    public final String getPrivacyAgreement() {
        checkNull();
        if (paste != null) {
            String privacyAgreement = paste.getPrivacyAgreement();
            if (privacyAgreement != null) {
                return privacyAgreement;
            }
        }
        return "";
    }

    public final String getUserAgreement() {
        checkNull();
        if (paste != null) {
            String userAgreement = paste.getUserAgreement();
            if (userAgreement != null) {
                return userAgreement;
            }
        }
        return "";
    }

    public final String getApplicationId() {
        checkNull();
        Intrinsics.checkNotNull(paste);
        return paste.getApplicationId();
    }

    public final int getAppLogo() {
        checkNull();
        Intrinsics.checkNotNull(paste);
        return paste.getAppLogo();
    }

    public final String getWechatId() {
        checkNull();
        if (paste != null) {
            String wechatId = paste.getWechatId();
            if (wechatId != null) {
                return wechatId;
            }
        }
        return "";
    }

    /**
     * Unlike most getters this one skips checkNull, so before init it returns "" instead of
     * throwing.
     */
    public final String getWechatSecret() {
        if (paste != null) {
            String wechatSecret = paste.getWechatSecret();
            if (wechatSecret != null) {
                return wechatSecret;
            }
        }
        return "";
    }

    /**
     * Also skips checkNull and falls back to "" before init or on a null result.
     */
    public final String getWechatPartnerId() {
        if (paste != null) {
            String wechatPartnerId = paste.getWechatPartnerId();
            if (wechatPartnerId != null) {
                return wechatPartnerId;
            }
        }
        return "";
    }

    public final String getPid() {
        checkNull();
        if (paste != null) {
            String pid = paste.getPid();
            if (pid != null) {
                return pid;
            }
        }
        return "";
    }

    /**
     * Also skips checkNull and falls back to "" before init or on a null result.
     */
    public final String getAppId() {
        if (paste != null) {
            String appId = paste.getAppId();
            if (appId != null) {
                return appId;
            }
        }
        return "";
    }

    public final String getEquityName() {
        checkNull();
        Intrinsics.checkNotNull(paste);
        return paste.getEquityName();
    }

    public final String getEquityId() {
        checkNull();
        Intrinsics.checkNotNull(paste);
        return paste.getEquityId();
    }

    public final String getVersionFull() {
        checkNull();
        Intrinsics.checkNotNull(paste);
        return paste.getVersionFull();
    }

    /**
     * Also skips checkNull: before init it returns 1 as the version code, otherwise the delegate's
     * value.
     */
    public final int getVersionCode() {
        return paste != null ? paste.getVersionCode() : 1;
    }

    public final String getHostName() {
        checkNull();
        if (paste != null) {
            String hostName = paste.getHostName();
            if (hostName != null) {
                return hostName;
            }
        }
        return "";
    }

    public final String getPayPublicKey() {
        checkNull();
        Intrinsics.checkNotNull(paste);
        return paste.getPayPublicKey();
    }

    public final String getPayPrivateKey() {
        checkNull();
        Intrinsics.checkNotNull(paste);
        return paste.getPayPrivateKey();
    }

    public final String getBuglyId() {
        checkNull();
        if (paste != null) {
            String buglyId = paste.getBuglyId();
            if (buglyId != null) {
                return buglyId;
            }
        }
        return "";
    }

    public final String getGroMreId() {
        checkNull();
        if (paste != null) {
            String groMreId = paste.getGroMreId();
            if (groMreId != null) {
                return groMreId;
            }
        }
        return "";
    }

    /**
     * The checks cover only the delegate, so the map is returned exactly as the delegate gives it,
     * null included.
     */
    public final Map<String, String> getAdIds() {
        checkNull();
        Intrinsics.checkNotNull(paste);
        return paste.getAdIds();
    }

    /**
     * Replaces the shared delegate for every caller; passing null puts the class back in the state
     * where checked methods throw.
     */
    public final void init(IPaste paste) {
        PasteManager.paste = paste;
    }

    /**
     * Throws when activity is null, then IllegalArgumentException before init; otherwise the
     * delegate opens the splash screen, with checkTaskStart passed through.
     */
    public final void goSplashActivity(Context activity, boolean checkTaskStart) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode("GlwsTBxLNg=="));
        this.checkNull();

        // The delegate can be held as an ActivityRouter because IPaste extends that interface.
        ActivityRouter aiPaste = paste;
        if (aiPaste != null) {
            aiPaste.goSplash(activity, checkTaskStart);
        }
    }

    public final Class<?> getHomeActClass() {
        checkNull();
        Intrinsics.checkNotNull(paste);
        return paste.getHomeActivityClass();
    }

    /**
     * Runs the delegate's agreement-dependent business initialisation; application must be
     * non-null and init must already have run.
     */
    public final void agreeAgreementBusinessInit(Application application) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode("GEMyVBBQI0wQXCw="));
        this.checkNull();
        Intrinsics.checkNotNull(paste);
        paste.initAgreementBusiness(application);
    }

    /**
     * Same preconditions as agreeAgreementBusinessInit, but calls the delegate's initialisation
     * for everything tied to the agreement.
     */
    public final void agreeAgreementWithAllInit(Application application) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode("GEMyVBBQI0wQXCw="));
        this.checkNull();
        Intrinsics.checkNotNull(paste);
        paste.initAgreementWithAll(application);
    }

    /**
     * Guard shared by most methods: throws IllegalArgumentException while init has not set a
     * delegate.
     */
    private final void checkNull() {
        if (paste == null) {
            throw new IllegalArgumentException(StringDecoder.decode("FEYxTFlQI1QVExJZCkcndRhdI18cQWxRF1o2GBZdYnkJQy5RGlI2URZd"));
        }
    }
}
