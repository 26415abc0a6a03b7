/*
 * Adapts Tree elements to the node visitor. Each visited tree is counted in the base pipeline's
 * tree counts and then forwarded to the visitor that pipeline wraps around those counts. Sink
 * moves use destination indices only.
 */
package app.core.cache.store.adapter.cache.view;

import app.core.cache.adapter.view.Context2;
import app.core.cache.adapter.view.Pipeline;
import app.core.cache.adapter.view.Tree;
import app.core.cache.store.adapter.ops.Sink;
import app.core.cache.store.adapter.ops.Mapper;
import app.core.cache.store.adapter.store.Spec;
import app.core.cache.adapter.view.input.Input;

public class ActivityRouter extends NodeVisitor<Tree> {
    public Context2.Counts counter = null;
    public Pipeline.Visitor delegate = null;

    public ActivityRouter(Spec spec, Pipeline target, Pipeline base, Sink sink) {
        super(spec, target, sink);

        // Elements go through the base pipeline and are counted in its statistics.
        if (base != null) {
            delegate = base.wrap(counter = base.context().treeCounts);
        }
    }

    @Override
    public int visit(Tree element) {
        // The counter and delegate are set only when a base pipeline was given to the constructor,
        // so visiting depends on one.
        ++counter.count;
        return delegate.visit(element);
    }

    @Override
    public Context2.Counts countsOf(Pipeline visitor) {
        // Reads the counts of whichever pipeline is passed, not those of the base captured at
        // construction.
        return visitor.context().treeCounts;
    }

    @Override
    public Tree createRoot(Input input) {
        return input.tree();
    }

    @Override
    public Tree visit(Mapper mapper, Tree element) {
        return mapper.visit(element);
    }

    @Override
    public void visit(Sink sink, int fromIndex, int toIndex) {
        sink.setValue(toIndex);
    }

    @Override
    public void visit(Sink sink, int from1Index, int to1Index, int from2Index, int to2Index) {
        // Equal destinations leave nothing to exchange, so no swap reaches the sink.
        if (to1Index != to2Index) {
            sink.swap(to1Index, to2Index);
        }
    }
}
