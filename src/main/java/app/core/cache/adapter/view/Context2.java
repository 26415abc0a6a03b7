package app.core.cache.adapter.view;

/** The visit counts of one pipeline, one counter per element kind. */
public class Context2 {
    public final Counts treeCounts = new Counts();
    public final Counts adCounts = new Counts();
    public final Counts appCounts = new Counts();
    public final Counts intCounts = new Counts();

    public static class Counts {
        public int count;
    }
}
