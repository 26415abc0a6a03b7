package app.core.cache.store.adapter.ops;

/** Receives the index changes of each element kind. */
public interface Sink {
    void setValue(int index);

    void swap(int first, int second);

    void addValue(int index);

    void swapElements(int first, int second);

    void insert(int index);

    void swapIndices(int first, int second);

    void removeAt(int index);

    void swapAt(int first, int second);
}
