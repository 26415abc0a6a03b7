/*
 * Adapts Entry elements to the node visitor. Each visited entry is counted in the base pipeline's
 * ad counts before it goes to the visitor that pipeline wraps around them. Roots come from the
 * input's ad loader, and mapping is handed to the mapper.
 */
package app.core.cache.store.adapter.cache.view;

import app.core.cache.adapter.view.Context2;
import app.core.cache.adapter.view.Entry;
import app.core.cache.adapter.view.Pipeline;
import app.core.cache.store.adapter.ops.Sink;
import app.core.cache.store.adapter.ops.Mapper;
import app.core.cache.store.adapter.store.Spec;
import app.core.cache.adapter.view.input.Input;

public class AdLoader extends NodeVisitor<Entry> {
    public Context2.Counts counter = null;
    public Pipeline.Visitor delegate = null;

    public AdLoader(Spec spec, Pipeline target, Pipeline base, Sink sink) {
        super(spec, target, sink);

        // Elements go through the base pipeline and are counted in its statistics.
        if (base != null) {
            delegate = base.wrap(counter = base.context().adCounts);
        }
    }

    @Override
    public int visit(Entry element) {
        // Both fields stay null unless a base pipeline was supplied, so this needs one.
        ++counter.count;
        return delegate.visit(element);
    }

    @Override
    public Entry createRoot(Input input) {
        return input.adLoader();
    }

    @Override
    public Entry visit(Mapper mapper, Entry element) {
        return mapper.visit(element);
    }

    @Override
    public Context2.Counts countsOf(Pipeline visitor) {
        return visitor.context().adCounts;
    }

    @Override
    public void visit(Sink sink, int fromIndex, int toIndex) {
        // Adds at the destination index; the source index is ignored.
        sink.addValue(toIndex);
    }

    @Override
    public void visit(Sink sink, int from1Index, int to1Index, int from2Index, int to2Index) {
        // Only destination indices are compared and swapped, and identical ones are skipped.
        if (to1Index != to2Index) {
            sink.swapElements(to1Index, to2Index);
        }
    }
}
