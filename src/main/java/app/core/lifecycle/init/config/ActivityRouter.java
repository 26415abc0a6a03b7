/*
 * Declares how an activity is started or attached to the application and identified by class, with
 * a landscape flag when starting from a Context.
 */
package app.core.lifecycle.init.config;

import android.app.Application;
import android.content.Context;

public interface ActivityRouter {

    void start(Application app);

    void startActivity(Context context, boolean landscape);

    Class<?> getActivityClass();

    void attach(Application application);

}
