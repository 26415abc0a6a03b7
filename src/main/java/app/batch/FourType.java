package app.batch;

/** One of the engine's record channels (report type 4): records are kept in a file and sent in batches. */
public class FourType extends BatchWorker {
    public static FourType create() {
        return new FourType();
    }

    @Override
    public String getUrl() {
        return "FourType";
    }

    @Override
    public String getKey() {
        return "FourType";
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public String getTag() {
        return "FourType";
    }
}
