package app.core.cache.store.adapter.cache.view;

import app.core.cache.adapter.adapter.Context2;
import app.core.cache.adapter.adapter.NodeVisitor;
import app.core.cache.adapter.adapter.Scope;
import app.core.cache.store.adapter.service.Builder;

/** Visits the states of one counter of a node and reports their levels and moves to a builder. */
public abstract class BaseVisitor<T> {
    public final app.core.cache.store.adapter.store.AgreementProvider store;
    public final NodeVisitor parent;
    public final Builder builder;

    public BaseVisitor(app.core.cache.store.adapter.store.AgreementProvider store, NodeVisitor parent, Builder builder) {
        this.store = store;
        this.parent = parent;
        this.builder = builder;
    }

    public abstract int visit(T state);

    public abstract Context2.AgreementProvider counterOf(NodeVisitor parent);

    public abstract T read(Scope.AgreementProvider scope);

    /** Converts a state; a kind with no conversion keeps it as it is. */
    public T convert(app.core.cache.store.adapter.service.AgreementProvider converter, T state) {
        return state;
    }

    public abstract void applyIndex(Builder builder, int originalIndex, int newIndex);

    public abstract void applyMove(Builder builder, int originalIndex, int currentIndex, int newIndex, int originalCount);
}
