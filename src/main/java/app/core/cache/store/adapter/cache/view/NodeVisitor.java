package app.core.cache.store.adapter.cache.view;

import app.core.cache.adapter.view.Context2;
import app.core.cache.adapter.view.Pipeline;
import app.core.cache.adapter.view.input.Input;
import app.core.cache.store.adapter.ops.Mapper;
import app.core.cache.store.adapter.ops.Sink;
import app.core.cache.store.adapter.store.Spec;

/** Visits the elements of one kind of a pipeline and reports their index changes to a sink. */
public abstract class NodeVisitor<T> {
    public final Spec spec;
    public final Pipeline target;
    public final Sink sink;

    public NodeVisitor(Spec spec, Pipeline target, Sink sink) {
        this.spec = spec;
        this.target = target;
        this.sink = sink;
    }

    public abstract int visit(T element);

    public abstract Context2.Counts countsOf(Pipeline visitor);

    public abstract T createRoot(Input input);

    public abstract T visit(Mapper mapper, T element);

    public abstract void visit(Sink sink, int fromIndex, int toIndex);

    public abstract void visit(Sink sink, int from1Index, int to1Index, int from2Index, int to2Index);
}
