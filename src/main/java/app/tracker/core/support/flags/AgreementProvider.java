/*
 * Holds four nullable consent flags in static fields, so every caller, through INSTANCE or any
 * other instance, reads and writes the same values.
 */
package app.tracker.core.support.flags;

import app.tracker.support.util.StringDecoder;

public final class AgreementProvider {

    /**
     * Null means no value has been recorded; the setters accept null, so a flag can be reset.
     */
    public static Boolean adsConsent;

    public static Boolean analyticsConsent;

    public static Boolean personalAds;

    public static Boolean saleOptOut;

    public static final AgreementProvider INSTANCE;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // INSTANCE is created once, when the class is initialised.
        INSTANCE = new AgreementProvider();
    }

    public final Boolean getAdsConsent() {
        return adsConsent;
    }

    public final void setAdsConsent(Boolean bool) {
        adsConsent = bool;
    }

    public final Boolean getAnalyticsConsent() {
        return analyticsConsent;
    }

    public final void setAnalyticsConsent(Boolean bool) {
        analyticsConsent = bool;
    }

    public final Boolean getPersonalAds() {
        return personalAds;
    }

    public final void setPersonalAds(Boolean bool) {
        personalAds = bool;
    }

    public final Boolean getSaleOptOut() {
        return saleOptOut;
    }

    public final void setSaleOptOut(Boolean bool) {
        saleOptOut = bool;
    }
}
