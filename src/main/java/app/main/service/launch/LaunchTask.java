package app.main.service.launch;

import app.init.registry.Initializable;

/** Work that runs once the animated splash has finished, before the main screen opens. */
public interface LaunchTask extends Initializable {
    void start();
}
