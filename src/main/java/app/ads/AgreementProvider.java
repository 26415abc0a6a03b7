/*
 * Sets up the mediation ad SDK once per process. init builds a GMAdConfig from a bundled JSON
 * asset, a remotely configurable app id and fixed network options, then initializes the SDK. It
 * then pushes a user segment whose channel is decrypted from fixed bytes. The static initialized
 * flag guards repeated setup, and updatePrivacy can later hand the SDK a fresh AdPrivacyConfig.
 */
package app.ads;

import android.content.Context;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMGdtOption;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.weldeza.bridge.paster.PasteManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import app.step.ads.AdsSettings;
import app.ad.lifecycle.AdUnitHolder;
import app.tracker.support.util.StringDecoder;

import app.cloud.config.CloudFacade;
import app.core.AppSdk;
import app.cache4.NibbleSwapper;

public final class AgreementProvider {
    /**
     * Set only after both SDK initialization and segment setup return, so an exception in either
     * leaves it false and the next init call retries.
     */
    public static boolean initialized;
    public static Map<String, String> extras;
    public static final AgreementProvider INSTANCE = new AgreementProvider();

    /**
     * Reports WeChat as not installed, gives no open SDK version, and turns off H.265 and splash
     * zoom-out support.
     */
    public final GMGdtOption gdtOption() {
        return new GMGdtOption.Builder()
                .setWxInstalled(false)
                .setOpensdkVer(null)
                .setSupportH265(false)
                .setSupportSplashZoomout(false)
                .build();
    }

    public final GMPangleOption pangleOption() {
        return new GMPangleOption.Builder().
                setIsPaid(false)
                .setTitleBarTheme(1)
                .setAllowShowNotify(true)
                .setAllowShowPageWhenScreenLock(true)
                .setDirectDownloadNetworkType(4, 3)
                .setIsUseTextureView(true)
                .setNeedClearTaskReset()
                .setKeywords("")
                .build();
    }

    public final void updatePrivacy() {
        GMMediationAdSdk.updatePrivacyConfig(new AdPrivacyConfig());
    }

    /**
     * Concatenates the asset line by line with the line breaks dropped. On IOException, including
     * a missing asset, it prints the stack trace and returns whatever was read so far, possibly an
     * empty string.
     */
    public final String readAsset(String path, Context context) {
        StringBuilder stringBuilder;
        stringBuilder = new StringBuilder();

        try {
            InputStream assets = context.getAssets().open(path);
            Intrinsics.checkNotNullExpressionValue(assets, StringDecoder.decode(""));
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(assets));

            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }

                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        String content = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(content, StringDecoder.decode(""));
        return content;
    }

    public final AgreementProvider setExtras(Map<String, String> extra) {
        Intrinsics.checkNotNullParameter(extra, StringDecoder.decode(""));
        extras = extra;
        return this;
    }

    public final Map<String, String> getExtras() {
        return extras;
    }

    /**
     * initialize must run before setupUserSegment, because the segment is pushed into the already
     * initialized SDK.
     */
    public final void init() {
        if (!initialized) {
            GMMediationAdSdk.initialize(AppSdk.getContext(), buildAdConfig());
            setupUserSegment();
            initialized = true;
        }
    }

    public final GMAdConfig buildAdConfig() {
        // This segment carries an empty channel; setupUserSegment replaces it after initialization
        // with the decrypted channel.
        GMConfigUserInfoForSegment segment = new GMConfigUserInfoForSegment();
        AppSdk.getChannelId2();
        segment.setChannel("");
        // The unit id from AdUnitHolder doubles as the asset path of the bundled local config.
        String configPath = AdUnitHolder.INSTANCE.getUnitId();
        Context context = AppSdk.getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
        String assetContent = readAsset(configPath, context);
        JSONObject parsedLocalConfig = null;

        // Malformed or empty asset text makes JSONObject throw, which is swallowed, so a null
        // local config is passed to setCustomLocalConfig.
        try {
            parsedLocalConfig = new JSONObject(assetContent);
        } catch (Exception ignored) {
        }

        GMPangleOption pangleOption = pangleOption();
        GMGdtOption gdtOption = gdtOption();
        // A remotely configured app id wins over the bundled one
        String pangleAppId = CloudFacade.INSTANCE.getString(StringDecoder.decode(""), StringDecoder.decode(""), PasteManager.INSTANCE.getGroMreId());
        // The PasteManager id is also passed as the default, so this covers only CloudFacade
        // returning null.
        if (pangleAppId == null) {
            pangleAppId = PasteManager.INSTANCE.getGroMreId();
        }

        GMAdConfig adConfig;
        adConfig = (new GMAdConfig.Builder())
                .setAppId(pangleAppId)
                .setAppName(AppSdk.getAppName())
                .setPrivacyConfig(new AdPrivacyConfig())
                .setConfigUserInfoForSegment(segment)
                .setPangleOption(pangleOption)
                .setGdtOption(gdtOption)
                .setCustomLocalConfig(parsedLocalConfig)
                .build();
        Intrinsics.checkNotNullExpressionValue(adConfig, StringDecoder.decode(""));
        return adConfig;
    }

    public final void setupUserSegment() {
        // NibbleSwapper first transforms the ActivityRouter bytes, then StringDecoder decrypts the
        // result into the channel id.
        String channelId = StringDecoder.instance.decrypt(NibbleSwapper.decode(ActivityRouter.getBytes()), "");
        AdsSettings.configure(StringDecoder.decode(""), (String) null, channelId, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, 4090, (Object) null);
        GMConfigUserInfoForSegment segment = new GMConfigUserInfoForSegment();
        // Throws here if decryption gave null, so the length check below never sees null.
        Intrinsics.checkNotNullExpressionValue(channelId, StringDecoder.decode(""));
        String channel;
        boolean isInvalidChannel;
        // An empty id, or one equal to the decoded comparison string, becomes an empty channel,
        // and any other id passes through unchanged; for example "abc" stays "abc".
        switch (channelId.length()) {
            case 0:
                isInvalidChannel = true;
                break;
            default:
                isInvalidChannel = false;
        }

        channel = channelId;
        if (isInvalidChannel) {
            channel = "";
        } else if (Intrinsics.areEqual(channelId, StringDecoder.decode(""))) {
            channel = "";
        }

        segment.setChannel(channel);
        GMMediationAdSdk.setUserInfoForSegment(segment);
    }
}
