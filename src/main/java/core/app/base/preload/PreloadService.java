package core.app.base.preload;

import app.init.registry.Initializable;

/** Loads what the first screens need (the ads among it) while the splash runs. */
public interface PreloadService extends Initializable {
    void start();

    void init();

    void load();

    void clear();

    void onCloudReady();
}
