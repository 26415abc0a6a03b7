/*
 * Follows the same scheme for Result elements, tracked on the last counter of the child's state.
 * Each visit bumps that counter and returns the index the cursor yields. Results come from the
 * scope's createResult, and index and move changes go to the builder's last-level and record
 * calls.
 */
package app.core.cache.store.adapter.cache.view;

import app.core.cache.adapter.adapter.Context2;
import app.core.cache.adapter.adapter.NodeVisitor;
import app.core.cache.adapter.adapter.Result;

public class ArrayEncoder extends BaseVisitor<Result> {
    public Context2.AgreementProvider context = null;
    public NodeVisitor.Cursor child = null;

    public ArrayEncoder(app.core.cache.store.adapter.store.AgreementProvider agreementProvider,
                        app.core.cache.adapter.adapter.NodeVisitor parent,
                        NodeVisitor child,
                        app.core.cache.store.adapter.service.Builder builder) {
        super(agreementProvider, parent, builder);
        if (child != null) {
            // Assigning context inside the call ties the cursor to the counter that visit
            // increments.
            this.child = child.visit(this.context = child.getState().last);
        }
    }

    @Override
    public int visit(Result result) {
        context.count++;
        return child.visit(result);
    }

    @Override
    public Context2.AgreementProvider counterOf(NodeVisitor parent) {
        return parent.getState().last;
    }

    @Override
    public Result read(app.core.cache.adapter.adapter.Scope.AgreementProvider scope) {
        return scope.createResult();
    }

    @Override
    public Result convert(app.core.cache.store.adapter.service.AgreementProvider store, Result state) {
        return store.visit(state);
    }

    @Override
    public void applyIndex(app.core.cache.store.adapter.service.Builder builder, int originalIndex, int newIndex) {
        builder.setLastLevel(newIndex);
    }

    @Override
    public void applyMove(app.core.cache.store.adapter.service.Builder builder, int originalIndex, int currentIndex, int newIndex, int originalCount) {
        // For example, currentIndex 2 with originalCount 4 records (2, 4), and equal values record
        // nothing. originalIndex and newIndex are not used.
        if (currentIndex != originalCount) {
            builder.record(currentIndex, originalCount);
        }
    }
}
