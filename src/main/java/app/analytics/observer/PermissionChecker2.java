/*
 * Declares an initializable component that accepts Observer listeners and reports enable and
 * consent state plus a splash class; default methods map other names onto these checks, with
 * isFirstLaunch true when isSeen is false.
 */
package app.analytics.observer;

import java.util.Observer;

import app.init.registry.Initializable;

public interface PermissionChecker2 extends Initializable {

    void addObserver(Observer observer);

    boolean isEnabled();

    // 同意状态：是否已同意、已确认、已看过、已检查，以及是否仍需征求同意
    boolean isAgreed();

    boolean isConsented();

    boolean isSeen();

    boolean isChecked();

    boolean needsAgreement();

    Class<?> getSplashClass();

    // 调用方使用的名称
    default boolean isGranted() {
        return isAgreed();
    }

    default boolean isActive() {
        return isChecked();
    }

    default boolean isVerified() {
        return isConsented();
    }

    default boolean isFirstLaunch() {
        return !isSeen();
    }
}
