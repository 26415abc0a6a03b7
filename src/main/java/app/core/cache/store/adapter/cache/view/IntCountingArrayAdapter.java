/*
 * Adapts integer values to the node visitor. Each value is appended to the delegate built from the
 * base pipeline's int counts, counted, and its stored position is returned. Unlike the element
 * adapters, sink moves here work on source indices: removal happens at the source, and swaps run
 * between two differing sources.
 */
package app.core.cache.store.adapter.cache.view;

import app.core.cache.adapter.view.Context2;
import app.core.cache.adapter.view.Pipeline;
import app.core.cache.store.adapter.ops.Sink;
import app.core.cache.store.adapter.ops.Mapper;
import app.core.cache.store.adapter.store.Spec;
import app.core.cache.adapter.view.input.Input;

public class IntCountingArrayAdapter extends NodeVisitor<Integer> {

    public Context2.Counts counter = null;
    public Pipeline.Visitor delegate = null;

    public IntCountingArrayAdapter(Spec spec, Pipeline target, Pipeline base, Sink sink) {
        super(spec, target, sink);

        // Values go through the base pipeline and are counted in its statistics.
        if (base != null) {
            delegate = base.wrap(counter = base.context().intCounts);
        }
    }

    /// Appends the value and returns the position it was stored at.
    @Override
    public int visit(Integer value) {
        // Size is read before adding, so it is the new value's position: with three values held,
        // the value goes to index 3 and 3 is returned.
        int index = delegate.size();
        delegate.add(value);

        ++counter.count;
        return index;
    }

    @Override
    public Integer createRoot(Input input) {
        return input.integer();
    }

    @Override
    public Integer visit(Mapper mapper, Integer next) {
        return mapper.visitInteger(next);
    }

    @Override
    public Context2.Counts countsOf(Pipeline visitor) {
        return visitor.context().intCounts;
    }

    @Override
    public void visit(Sink sink, int fromIndex, int toIndex) {
        sink.removeAt(fromIndex);
    }

    @Override
    public void visit(Sink sink, int from1Index, int to1Index, int from2Index, int to2Index) {
        if (from1Index != from2Index) {
            sink.swapAt(from1Index, from2Index);
        }
    }
}
