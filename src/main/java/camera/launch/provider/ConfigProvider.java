/*
 * Extends Initializable with a way to supply two URLs, open a titled page, name a home class and
 * share text. share has a default built on the platform share sheet, and show forwards to
 * openPage. The abstract methods declared here are getPrivacyUrl, getUserUrl, openPage and
 * getHomeClass.
 */
package camera.launch.provider;

import android.content.Context;

import app.init.registry.Initializable;

public interface ConfigProvider extends Initializable {
    String getPrivacyUrl();

    String getUserUrl();

    void openPage(Context context, String title, String url);

    Class<?> getHomeClass();

    // Shares a text through the system's share sheet.
    default void share(Context context, String title, String text) {
        // The text travels as EXTRA_TEXT with type text/plain, and title becomes the chooser's
        // title.
        android.content.Intent send = new android.content.Intent(android.content.Intent.ACTION_SEND)
                .setType("text/plain").putExtra(android.content.Intent.EXTRA_TEXT, text);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity, such as
        // the application context; without it, that call would throw on Android.
        context.startActivity(android.content.Intent.createChooser(send, title)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    // The callers' name for openPage.
    default void show(Context context, String title, String url) { openPage(context, title, url); }
}
