package app.base.component.launch;

import app.init.registry.Initializable;

/** The activity that starts the app. */
public interface LaunchProvider extends Initializable {
    Class<?> getActivityClass();
}
