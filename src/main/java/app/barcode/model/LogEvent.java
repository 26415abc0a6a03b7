/*
 * Holds the fields of one log event in nullable boxed slots, which callers fill through chained
 * setters that each return this before build hands the object to a LogEventBuilder. Static getters
 * read a field from a given event, so a null event argument throws NullPointerException. Fields
 * never set stay null.
 */
package app.barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode.zzcs;

public final class LogEvent {
    /**
     * All fields are public and boxed, so null means not set, and direct assignment bypasses
     * setter rules such as the retry count mask.
     */
    public Boolean sampled;
    public String sessionId;
    public Boolean enabled;
    public String clientName;

    public String eventName;
    public zzcs payload;
    public String requestId;
    public Integer retryCount;
    public Boolean success;
    public String message;
    public Integer attempt;

    public static Boolean getSampled(final LogEvent event) {
        return event.sampled;
    }

    public static String getClientName(final LogEvent event) {
        return event.clientName;
    }

    public static String getSessionId(final LogEvent event) {
        return event.sessionId;
    }

    public static zzcs getPayload(final LogEvent event) {
        return event.payload;
    }

    public static Boolean getEnabled(final LogEvent event) {
        return event.enabled;
    }

    public static Integer getRetryCount(final LogEvent event) {
        return event.retryCount;
    }

    public static String getMessage(final LogEvent event) {
        return event.message;
    }

    public static String getRequestId(final LogEvent event) {
        return event.requestId;
    }

    public static Boolean getSuccess(final LogEvent event) {
        return event.success;
    }

    public static String getEventName(final LogEvent event) {
        return event.eventName;
    }

    public static Integer getAttempt(final LogEvent event) {
        return event.attempt;
    }

    public final LogEvent setEnabled(final Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public final LogEvent setClientName(final String clientName) {
        this.clientName = clientName;
        return this;
    }

    public final LogEvent setEventName(final String eventName) {
        this.eventName = eventName;
        return this;
    }

    public final LogEvent setPayload(final zzcs payload) {
        this.payload = payload;
        return this;
    }

    public final LogEvent setRequestId(final String requestId) {
        this.requestId = requestId;
        return this;
    }

    /**
     * Unboxing a null argument throws NullPointerException. A negative argument is masked, so -1
     * becomes 2147483647 and Integer.MIN_VALUE becomes 0.
     */
    public final LogEvent setRetryCount(final Integer retryCount) {
        // Stored without the sign bit.
        this.retryCount = Integer.valueOf(retryCount.intValue() & Integer.MAX_VALUE);
        return this;
    }

    public final LogEvent setSuccess(final Boolean success) {
        this.success = success;
        return this;
    }

    public final LogEvent setSessionId(final String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public final LogEvent setSampled(final Boolean sampled) {
        this.sampled = sampled;
        return this;
    }

    public final LogEvent setMessage(final String message) {
        this.message = message;
        return this;
    }

    /**
     * Unlike setRetryCount, attempt is stored as given, with negatives and null included.
     */
    public final LogEvent setAttempt(final Integer attempt) {
        this.attempt = attempt;
        return this;
    }

    /**
     * Passes this object itself, with a null second argument, to the LogEventBuilder constructor;
     * later setter calls still change this holder.
     */
    public final LogEventBuilder build() {
        return new LogEventBuilder(this, null);
    }
}
