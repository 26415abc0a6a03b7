/*
 * Concrete batch worker that supplies the storage location, thread key, type code 7 and tag that
 * BatchWorker uses; each create() starts a new handler thread.
 */
package app.batch;

import app.event.storage.SystemInfo;
import app.tracker.support.util.StringDecoder;

public class EventBatchWorker extends BatchWorker {
    public static EventBatchWorker create() {
        return new EventBatchWorker();
    }

    @Override
    public String getUrl() {
        // The storage location is the SystemInfo name plus two decoded suffixes; BatchWorker reads
        // and writes stored events under it.
        return SystemInfo.getName()
                + StringDecoder.decode("")
                + StringDecoder.decode("");
    }

    @Override
    public String getKey() {
        return StringDecoder.decode("");
    }

    @Override
    public int getType() {
        return 7;
    }

    @Override
    public String getTag() {
        return StringDecoder.decode("");
    }
}
