package app.batch;

/** One of the engine's record channels (report type 5): records are kept in a file and sent in batches. */
public class Adapter extends BatchWorker {
    public static Adapter create() {
        return new Adapter();
    }

    @Override
    public String getUrl() {
        return "Adapter";
    }

    @Override
    public String getKey() {
        return "Adapter";
    }

    @Override
    public int getType() {
        return 5;
    }

    @Override
    public String getTag() {
        return "Adapter";
    }
}
