package app.Api.StatusExceptionConverter.ActivityRouter.parcel.support;

import java.util.HashMap;
import java.util.Map;

/** Makes one ClientOptions per set of options and hands the same one out again. */
public final class ParcelCreatorB {
    public final Object parent;
    public final Map<CreateTableE, ClientOptions> created = new HashMap<>();

    public ParcelCreatorB(Object parent) {
        this.parent = parent;
    }

    public synchronized ClientOptions create(CreateTableE options) {
        ClientOptions clientOptions = created.get(options);
        if (clientOptions == null) {
            clientOptions = new ClientOptions(options);
            created.put(options, clientOptions);
        }
        return clientOptions;
    }
}
