package app.core.cache.adapter.adapter;

public class Context2 {
    /** One counter of a child state. */
    public static class AgreementProvider {
        public int count;
    }
}
