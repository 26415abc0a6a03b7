package app.init.cloud;

import com.weldeza.bridge.paster.PasteManager;

import app.analytics.Urls;
import app.tracker.support.util.StringDecoder;

import app.cloud.config.CloudFacade;

/** cloud 层配置项读取（从 CloudFacade 拉取） */
public final class CloudSettings {
    public static final CloudSettings INSTANCE = new CloudSettings();
    public static final CloudSettings instance = INSTANCE;

    public static final String appKeyName;

    public static final String channelKey;

    public static final String retryDelayKey;

    public static final String hostKey;

    public static final String altHostKey;

    public static final String hostFallbackKey;

    public static final String endpointKey;

    public static final String disabledKey;

    public static final String regionKey;

    public static final String tokenEnabledKey;

    public static final String secretKey;

    public static final String connectTimeoutKey;

    public static final String readTimeoutKey;

    static {
        hostKey = StringDecoder.decode("");
        hostFallbackKey = StringDecoder.decode("");
        altHostKey = StringDecoder.decode("");
        disabledKey = StringDecoder.decode("");
        tokenEnabledKey = StringDecoder.decode("");
        // 返回值未使用
        StringDecoder.decode("");
        StringDecoder.decode("");
        connectTimeoutKey = StringDecoder.decode("");
        retryDelayKey = StringDecoder.decode("");
        readTimeoutKey = StringDecoder.decode("");
        StringDecoder.decode("");
        appKeyName = StringDecoder.decode("");
        secretKey = StringDecoder.decode("");
        regionKey = StringDecoder.decode("");
        endpointKey = StringDecoder.decode("");
        StringDecoder.decode("");
        channelKey = StringDecoder.decode("");
    }

    // The share dialog's text: its title and content (ParcelCreatorB), under its own config key.
    static final String copyTextKey = "copy_text";

    public final String getCopyText() {
        String value = CloudFacade.instance.getString(copyTextKey, StringDecoder.decode(""));
        return value != null ? value : StringDecoder.decode("");
    }

    public final String getAppKey() {
        String value = CloudFacade.instance.getString(appKeyName, StringDecoder.decode(""));
        return value != null ? value : StringDecoder.decode("");
    }

    public final String getChannel() {
        String value = CloudFacade.instance.getString(channelKey, PasteManager.INSTANCE.getEquityName());
        return value != null ? value : PasteManager.INSTANCE.getEquityName();
    }

    public final long getRetryDelay() {
        return CloudFacade.instance.getLong(retryDelayKey, 2000L);
    }

    public final String getAltEndpoint() {
        String value = CloudFacade.instance.getString(hostKey, altHostKey, Urls.INSTANCE.getBaseUrl());
        return value != null ? value : Urls.INSTANCE.getBaseUrl();
    }

    public final String getFallbackEndpoint() {
        String value = CloudFacade.instance.getString(hostKey, hostFallbackKey, Urls.INSTANCE.getLastUrl());
        return value != null ? value : Urls.INSTANCE.getLastUrl();
    }

    public final String getEndpoint() {
        String value = CloudFacade.instance.getString(endpointKey, StringDecoder.decode(""));
        return value != null ? value : StringDecoder.decode("");
    }

    public final boolean isDisabled() {
        return CloudFacade.instance.getInt(disabledKey, 0) == 0;
    }

    public final String getRegion() {
        String value = CloudFacade.instance.getString(regionKey, StringDecoder.decode(""));
        return value != null ? value : StringDecoder.decode("");
    }

    public final boolean isTokenEnabled() {
        return CloudFacade.instance.getInt(tokenEnabledKey, 1) == 1;
    }

    public final String getSecret() {
        String value = CloudFacade.instance.getString(secretKey, StringDecoder.decode(""));
        return value != null ? value : StringDecoder.decode("");
    }

    public final long getConnectTimeout() {
        return CloudFacade.instance.getLong(connectTimeoutKey, 8000L);
    }

    public final long getReadTimeout() {
        return CloudFacade.instance.getLong(readTimeoutKey, 5100L);
    }
}
