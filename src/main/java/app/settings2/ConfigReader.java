package app.settings2;

public interface ConfigReader {
    String getName();

    String getTag();

    int getVersion();

    String getLabel();

    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    String getString(String key, String defaultValue);

    /** A value stored for the reader as a whole; none by default. */
    default String getValue() {
        return null;
    }
}
