package app.core.cache.store.adapter.service;

/** Receives the level changes and moves of each counter. */
public interface Builder {
    void setLevel(int index);

    void move(int from, int to);

    void setLastLevel(int index);

    void record(int from, int to);

    void setLeftLevel(int index);

    void moveLeft(int from, int to);

    void setSecondaryLevel(int index);

    void moveSecondary(int from, int to);
}
