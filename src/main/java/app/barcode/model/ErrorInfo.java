package app.barcode.model;

/**
 * The timings a TimingInfo builder held when build() was called, in microseconds; a timing never
 * set is null.
 */
public final class ErrorInfo {
    public final Long endTimeUs;
    public final Long startTimeUs;
    public final Long preprocessTimeUs;
    public final Long queueTimeUs;
    public final Long postprocessTimeUs;
    public final Long totalTimeUs;

    public ErrorInfo(TimingInfo info, ErrorMarker marker) {
        this.endTimeUs = TimingInfo.getEndTimeUs(info);
        this.startTimeUs = TimingInfo.getStartTimeUs(info);
        this.preprocessTimeUs = TimingInfo.getPreprocessTimeUs(info);
        this.queueTimeUs = TimingInfo.getQueueTimeUs(info);
        this.postprocessTimeUs = TimingInfo.getPostprocessTimeUs(info);
        this.totalTimeUs = TimingInfo.getTotalTimeUs(info);
    }
}
