/*
 * Collects six nullable microsecond timing values through chained setters and passes itself to a
 * new ErrorInfo on build. Static getters read each value back from a given instance and return
 * null for any value never set.
 */
package app.barcode.model;

public final class TimingInfo {

    /**
     * Public fields can be assigned directly, skipping the setters' mask, so a negative value may
     * still appear here.
     */
    public Long endTimeUs;
    public Long startTimeUs;
    public Long preprocessTimeUs;
    public Long queueTimeUs;
    public Long postprocessTimeUs;
    public Long totalTimeUs;

    public static Long getPreprocessTimeUs(final TimingInfo info) {
        return info.preprocessTimeUs;
    }

    public static Long getPostprocessTimeUs(final TimingInfo info) {
        return info.postprocessTimeUs;
    }

    public static Long getQueueTimeUs(final TimingInfo info) {
        return info.queueTimeUs;
    }

    public static Long getEndTimeUs(final TimingInfo info) {
        return info.endTimeUs;
    }

    public static Long getStartTimeUs(final TimingInfo info) {
        return info.startTimeUs;
    }

    public static Long getTotalTimeUs(final TimingInfo info) {
        return info.totalTimeUs;
    }

    // Each setter stores the value without the sign bit.
    public final TimingInfo setPreprocessTimeUs(final Long preprocessTimeUs) {
        // Unboxing a null argument throws NullPointerException. -1L is stored as
        // 9223372036854775807 and Long.MIN_VALUE as 0, so setter-stored values are never negative.
        this.preprocessTimeUs = Long.valueOf(preprocessTimeUs.longValue() & Long.MAX_VALUE);
        return this;
    }

    public final TimingInfo setPostprocessTimeUs(final Long postprocessTimeUs) {
        this.postprocessTimeUs = Long.valueOf(postprocessTimeUs.longValue() & Long.MAX_VALUE);
        return this;
    }

    public final TimingInfo setQueueTimeUs(final Long queueTimeUs) {
        this.queueTimeUs = Long.valueOf(queueTimeUs.longValue() & Long.MAX_VALUE);
        return this;
    }

    public final TimingInfo setEndTimeUs(final Long endTimeUs) {
        this.endTimeUs = Long.valueOf(endTimeUs.longValue() & Long.MAX_VALUE);
        return this;
    }

    public final TimingInfo setStartTimeUs(final Long startTimeUs) {
        this.startTimeUs = Long.valueOf(startTimeUs.longValue() & Long.MAX_VALUE);
        return this;
    }

    public final TimingInfo setTotalTimeUs(final Long totalTimeUs) {
        this.totalTimeUs = Long.valueOf(totalTimeUs.longValue() & Long.MAX_VALUE);
        return this;
    }

    /**
     * Passes this instance, with a null second argument, to the ErrorInfo constructor; setters
     * used afterwards still change this object.
     */
    public final ErrorInfo build() {
        return new ErrorInfo(this, null);
    }
}
