package app.cache.net;

/** A reporter of device and usage records; the collectors it runs know it as their caller. */
public abstract class BaseReporter {
}
