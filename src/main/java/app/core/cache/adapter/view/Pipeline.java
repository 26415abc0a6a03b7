package app.core.cache.adapter.view;

/** A pipeline of elements; wrap gives a visitor over it that is counted in the given counts. */
public interface Pipeline {
    Context2 context();

    Visitor wrap(Context2.Counts counts);

    interface Visitor {
        int visit(Object element);

        int size();

        void add(Object value);
    }
}
