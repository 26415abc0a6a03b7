package app.tracker.support;

import app.init.registry.Initializable;

/** Whether the splash waits for the cloud's answer before it moves on. */
public interface UsageTracker extends Initializable {
    boolean isEnabled();
}
