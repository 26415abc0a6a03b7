package app.batch;

/** One of the engine's record channels (report type 6): records are kept in a file and sent in batches. */
public class AdLoader extends BatchWorker {
    public static AdLoader create() {
        return new AdLoader();
    }

    @Override
    public String getUrl() {
        return "AdLoader";
    }

    @Override
    public String getKey() {
        return "AdLoader";
    }

    @Override
    public int getType() {
        return 6;
    }

    @Override
    public String getTag() {
        return "AdLoader";
    }
}
