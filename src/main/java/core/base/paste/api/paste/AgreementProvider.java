package core.base.paste.api.paste;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;

/** What the app tells the shared modules about itself: names, keys, agreements and the set-up after consent. */
public interface AgreementProvider {
    @NonNull String getName();

    boolean showAd();

    @NonNull String getAppKey();

    @NonNull String getAppId();

    @NonNull String getSignature();

    @NonNull String getCompany();

    @NonNull String getProtocolUrl();

    void init(@NonNull Application application);

    void start(@NonNull Application application);

    @NonNull String getPrivacyAgreement();

    @NonNull String getAppName();

    int getVersionCode();

    @NonNull String getVersionName();

    @NonNull String getPid();

    @NonNull String getSecret();

    @NonNull String getExtra();

    @NonNull String getDeviceId();

    @NonNull String getChannel();

    int getIconResId();

    @NonNull Map<String, String> getHeaders();

    @NonNull String getBuildType();

    @NonNull String getHost();

    @NonNull String getPackageName();

    // PasteManager's names for the values above.
    default String getUserAgreement() {
        return getProtocolUrl();
    }

    default String getHostName() {
        return getHost();
    }

    default int getAppLogo() {
        return getIconResId();
    }

    default String getApplicationId() {
        return getPackageName();
    }

    default String getVersionFull() {
        return getVersionName();
    }

    default String getEquityName() {
        return getChannel();
    }

    default String getEquityId() {
        return getExtra();
    }

    default void initAgreementBusiness(Application application) {
        init(application);
    }

    default void initAgreementWithAll(Application application) {
        start(application);
    }

    // Values the app does not set: the shared modules get empty ones.
    default String getVipPrivacyAgreement() {
        return "";
    }

    default String getWechatId() {
        return "";
    }

    default String getWechatSecret() {
        return "";
    }

    default String getWechatPartnerId() {
        return "";
    }

    default String getPayPublicKey() {
        return "";
    }

    default String getPayPrivateKey() {
        return "";
    }

    default String getBuglyId() {
        return "";
    }

    default String getGroMreId() {
        return "";
    }

    default Map<String, String> getAdIds() {
        return Collections.emptyMap();
    }
}
