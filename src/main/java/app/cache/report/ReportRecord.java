package app.cache.report;

/** The trace of one report request: the HTTP code that its answer came with, -1 before any. */
public class ReportRecord {
    public int code = -1;

    public void recordCode(int code) {
        this.code = code;
    }
}
