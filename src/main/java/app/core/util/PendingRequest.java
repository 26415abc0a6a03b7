package app.core.util;

/** A permission request held back while its rationale shows. */
public interface PendingRequest {
}
