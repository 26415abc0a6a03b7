package app.core.cache.adapter.adapter;

/** A node with a state of five counters; visit gives a cursor bound to one of them. */
public interface NodeVisitor {
    State getState();

    Cursor visit(Context2.AgreementProvider counter);

    class State {
        public final Context2.AgreementProvider primary = new Context2.AgreementProvider();
        public final Context2.AgreementProvider secondary = new Context2.AgreementProvider();
        public final Context2.AgreementProvider last = new Context2.AgreementProvider();
        public final Context2.AgreementProvider left = new Context2.AgreementProvider();
        public final Context2.AgreementProvider right = new Context2.AgreementProvider();
    }

    interface Cursor {
        int visit(Object element);

        void record(int index);
    }
}
