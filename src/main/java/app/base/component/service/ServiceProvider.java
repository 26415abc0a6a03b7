package app.base.component.service;

import app.init.registry.Initializable;

/** The activity the app's services open as its home. */
public interface ServiceProvider extends Initializable {
    Class<?> get();
}
