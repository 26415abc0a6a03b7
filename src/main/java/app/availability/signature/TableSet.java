package app.availability.signature;

/**
 * A constant array of {@link CreateTableE} entries.
 */
public final class TableSet {
    /**
     * final fixes only the reference; entries can still be replaced.
     */
    public static final CreateTableE[] tables = {
        ApiClient.first,
        ApiClient.second
    };
}
