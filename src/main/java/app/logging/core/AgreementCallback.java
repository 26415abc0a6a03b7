package app.logging.core;

/** A log output, written with the level and tag of its config. */
public abstract class AgreementCallback {
    public final ApplicationHolder config;

    public AgreementCallback(ApplicationHolder config) {
        this.config = config;
    }
}
