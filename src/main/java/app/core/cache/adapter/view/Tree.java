package app.core.cache.adapter.view;

public interface Tree {
}
