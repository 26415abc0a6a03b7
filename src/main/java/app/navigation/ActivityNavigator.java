/*
 * Declares an initializable navigator that launches an activity class with string extras, handles
 * lifecycle and back actions, and shows, prepares or loads ads, reporting through AdEventListener.
 */
package app.navigation;

import android.app.Activity;

import java.util.Map;

import app.init.registry.Initializable;

public interface ActivityNavigator extends Initializable {

    void launch(final Map<String, String> extras, Class<?> targetClass);

    void close();

    void finish();

    void resume();

    void pause();

    void reward();

    void back();

    void clear();

    void  showAd(Activity activity, AdEventListener listener);

    void  prepareAd(Activity activity, AdEventListener listener);

    void loadAd(Activity activity, AdEventListener listener);

    void setLimit(int limit);


}
