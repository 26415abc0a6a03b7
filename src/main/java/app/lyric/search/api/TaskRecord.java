package app.lyric.search.api;

/** A segmented download's code as TaskCodecs parses it: the codec's name and the segment to go on from. */
public final class TaskRecord {
    public final String codec;
    public final int startIndex;

    public TaskRecord(String codec, int startIndex) {
        this.codec = codec;
        this.startIndex = startIndex;
    }
}
