package ext.sdk.id;

import java.util.UUID;

/** Stand-in for the id SDK's IdProvider: one random id for the process, through Holder.instance. */
public class IdProvider {
    private final String id = UUID.randomUUID().toString();

    public String getId() {
        return id;
    }

    public static final class Holder {
        public static final IdProvider instance = new IdProvider();
    }
}
