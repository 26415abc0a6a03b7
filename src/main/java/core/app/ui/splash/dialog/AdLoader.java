package core.app.ui.splash.dialog;

import java.util.Observable;

/** Tells the ad side where the splash is: 0 = started, 1 = cloud answered. */
public final class AdLoader extends Observable {
    public static final AdLoader instance = new AdLoader();

    public static void notifyObservers(int state) {
        synchronized (instance) {
            instance.setChanged();
        }
        instance.notifyObservers((Object) state);
    }
}
