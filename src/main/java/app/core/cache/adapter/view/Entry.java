package app.core.cache.adapter.view;

public interface Entry {
}
