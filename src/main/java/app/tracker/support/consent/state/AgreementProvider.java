/*
 * Answers consent and state queries by reading shared singletons rather than holding state of its
 * own. After init registers it under the PermissionChecker2 class name, the boolean getters read
 * PrefStore flags, with a missing value read as false, and observers are handed to AdLoader.
 * needsAgreement both computes its answer and rewrites the enabled, checked and seen flags, so
 * those getters report what the latest needsAgreement call stored.
 */
package app.tracker.support.consent.state;

import android.content.Context;

import java.util.Observer;

import app.obmevex.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.observer.PermissionChecker2;
import app.init.registry.ServiceRegistry;
import app.init.cloud.CloudSettings;
import app.tracker.support.SettingsHolder;
import core.app.ui.splash.dialog.AdLoader;
import app.tracker.support.consent.prefs.PrefStore;
import app.tracker.support.util.StringDecoder;

import app.core.AppSdk;
import app.cache4.AppStateChecker;

public final class AgreementProvider implements PermissionChecker2 {
    @Override // app.analytics.observer.PermissionChecker2
    public void init(Context context) {
        Intrinsics.checkNotNull(context, StringDecoder.decode(""));
        // The registry key is the interface's fully qualified name, not this class's name.
        ServiceRegistry.instance.register(PermissionChecker2.class.getName(), this);
    }

    @Override // app.analytics.observer.PermissionChecker2
    public boolean isAgreed() {
        return SettingsHolder.instance.get();
    }

    @Override // app.analytics.observer.PermissionChecker2
    public void addObserver(Observer observer) {
        Intrinsics.checkNotNull(observer, StringDecoder.decode(""));
        AdLoader.instance.addObserver(observer);
    }

    @Override // app.analytics.observer.PermissionChecker2
    public boolean isEnabled() {
        // A null Boolean means nothing is stored yet; it is unboxed only when present, so an unset
        // flag reads as false instead of throwing. isConsented, isSeen and isChecked follow the
        // same rule.
        Boolean enabled = PrefStore.instance.getEnabled();
        if (enabled != null) {
            return enabled.booleanValue();
        }
        return false;
    }

    @Override // app.analytics.observer.PermissionChecker2
    public boolean isConsented() {
        Boolean consented = PrefStore.instance.getConsented();
        if (consented != null) {
            return consented.booleanValue();
        }
        return false;
    }

    @Override // app.analytics.observer.PermissionChecker2
    public boolean isSeen() {
        Boolean seen = PrefStore.instance.getSeen();
        if (seen != null) {
            return seen.booleanValue();
        }
        return false;
    }

    @Override // app.analytics.observer.PermissionChecker2
    public Class<?> getSplashClass() {
        return SplashActivity.class;
    }

    @Override // app.analytics.observer.PermissionChecker2
    public boolean isChecked() {
        Boolean checked = PrefStore.instance.getChecked();
        if (checked != null) {
            return checked.booleanValue();
        }
        return false;
    }

    @Override // app.analytics.observer.PermissionChecker2
    public boolean needsAgreement() {
        boolean cloudEnabled = !CloudSettings.instance.isDisabled();
        // With cloud settings disabled, AppStateChecker is not consulted and both flags are stored
        // as false.
        boolean ready = cloudEnabled ? AppStateChecker.isReady() : false;
        boolean foreground = cloudEnabled ? AppStateChecker.isForeground() : false;
        PrefStore.instance.setEnabled(Boolean.valueOf(AppSdk.isInitialized()));
        PrefStore.instance.setChecked(Boolean.valueOf(ready));
        PrefStore.instance.setSeen(Boolean.valueOf(foreground));
        // The result ignores the flags just stored: with the token disabled and the SDK
        // initialized it is false, and with the SDK not initialized it is true whatever the token
        // says.
        return CloudSettings.instance.isTokenEnabled() || !AppSdk.isInitialized();
    }
}
