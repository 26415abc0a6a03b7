/*
 * Declares read-only application settings: identifiers, locale, credentials, build and version
 * numbers, privacy agreement, ad unit ids for five formats, an ad flag, channel, fragment name,
 * base URL, host and headers.
 */
package app.core.lifecycle.init.config;

import java.util.Map;

public interface AppConfig {

    String getAppId();

    String getPid();

    String getUserAgent();

    String getRegion();

    String getLanguage();

    String getSecret();

    String getToken();

    public int getBuildNumber();

    int getVersionCode();

    public String getPrivacyAgreement();

    public String getInterstitialId();

    public String getBannerId();

    public String getRewardId();

    public String getNativeId();

    public String getSplashId();

    public boolean showAd();

    public String getChannel();

    public String getFragmentName();

    String getBaseUrl();

    String getHost();

    public Map<String, String> getHeaders();
}
