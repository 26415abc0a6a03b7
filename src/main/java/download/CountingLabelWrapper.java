package download;

/** One record of the cloud broadcast list, as RecordView reads it. */
public class CountingLabelWrapper {
    public String title, subtitle, sequence, message, detail, key, description, source, label, headline,
            summary, body, extra, tag, note, category;
    public int code, count, timeout;
}
