// Stand-in for the GroMore ad SDK (com.bytedance.msdk, not served): only the members the app calls.
package com.bytedance.msdk.api.v2;

import org.json.JSONObject;

public class GMAdConfig {
    public String appId;

    public static class Builder {
        private final GMAdConfig config = new GMAdConfig();

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setAppName(String appName) { return this; }
        public Builder setPrivacyConfig(GMPrivacyConfig privacyConfig) { return this; }
        public Builder setConfigUserInfoForSegment(GMConfigUserInfoForSegment segment) { return this; }
        public Builder setPangleOption(GMPangleOption option) { return this; }
        public Builder setGdtOption(GMGdtOption option) { return this; }
        public Builder setCustomLocalConfig(JSONObject localConfig) { return this; }

        public GMAdConfig build() {
            return config;
        }
    }
}
