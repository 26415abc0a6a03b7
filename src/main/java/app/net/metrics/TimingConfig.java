package app.net.metrics;

/**
 * Where the timing listener reports how long each connection to an address took.
 */
public class TimingConfig {
    public final ActivityRouter recorder;

    public TimingConfig(ActivityRouter recorder) {
        this.recorder = recorder;
    }
}
