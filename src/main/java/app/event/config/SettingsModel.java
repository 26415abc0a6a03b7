package app.event.config;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.cache.settings.model.ActivityRouter;

/** The engine's settings, read from the JSON config it is started with: {"project": ..., "versionCode": ...}. */
public class SettingsModel implements ActivityRouter {
    public final String project;
    public final int versionCode;

    public SettingsModel(String config) throws JSONException {
        JSONObject json = new JSONObject(config == null ? "{}" : config);
        project = json.optString("project", "");
        versionCode = json.optInt("versionCode", 0);
    }

    @Override
    public String providers() {
        return project;
    }

    @Override
    public int getVersionCode() {
        return versionCode;
    }
}
