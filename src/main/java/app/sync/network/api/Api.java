package app.sync.network.api;

/**
 * What a sync request carries: its params, and in them an optional connection to a cached copy of its answer.
 */
public class Api {
    public final Params params;

    public Api(Params params) {
        this.params = params;
    }

    public Params getParams() {
        return params;
    }

    public static class Params {
        public final Connection config;

        public Params(Connection config) {
            this.config = config;
        }

        public Connection getConfig() {
            return config;
        }
    }

    /**
     * A cached copy of a request's answer. This version keeps no cached copies: each use fails, as the callers
     * expect (none of them goes on after it).
     */
    public static class Connection {
        public void start() {
            throw new UnsupportedOperationException("no cached copies");
        }

        public void cancel() {
            throw new UnsupportedOperationException("no cached copies");
        }

        public void update() {
            throw new UnsupportedOperationException("no cached copies");
        }
    }
}
