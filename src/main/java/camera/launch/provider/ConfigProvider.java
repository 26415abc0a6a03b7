package camera.launch.provider;

import android.content.Context;

import app.init.registry.Initializable;

public interface ConfigProvider extends Initializable {
    String getPrivacyUrl();

    String getUserUrl();

    void openPage(Context context, String title, String url);

    Class<?> getHomeClass();

    // The callers' name for openPage.
    default void show(Context context, String title, String url) { openPage(context, title, url); }
}
