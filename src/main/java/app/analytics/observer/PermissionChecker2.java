package app.analytics.observer;

import java.util.Observer;

import app.init.registry.Initializable;

public interface PermissionChecker2 extends Initializable {

    void addObserver(Observer observer);

    boolean isDenied();

    boolean isGranted();

    boolean isActive();

    boolean isReady();

    boolean isRunning();

    boolean isEnabled();

    Class<?> getTargetClass();
}
