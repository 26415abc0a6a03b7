/*
 * Abstract value type for a batch of EventInternal items with optional extra bytes, built through
 * its nested Builder; builder() returns an AgreementProvider.ActivityRouter as the concrete
 * builder.
 */
package transport.runtime.inject.core.transport.factories;

import androidx.annotation.Nullable;
import com.google.android.datatransport.runtime.EventInternal;

public abstract class EventBatch
{
    public static EventBatch.Builder builder()
    {
        return new AgreementProvider.ActivityRouter();
    }

    /**
     * Callers must handle a null result.
     */
    @Nullable
    public abstract byte[] extras();

    public abstract Iterable<EventInternal> events();

    public abstract static class Builder
    {
        public abstract EventBatch build();

        public abstract EventBatch.Builder setEvents(Iterable<EventInternal> events);

        public abstract EventBatch.Builder setExtras(@Nullable byte[] extras);
    }
}
