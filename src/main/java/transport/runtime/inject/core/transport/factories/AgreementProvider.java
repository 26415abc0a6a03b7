package transport.runtime.inject.core.transport.factories;

import androidx.annotation.Nullable;

import com.google.android.datatransport.runtime.EventInternal;

/** The value class behind EventBatch: its events and optional extras. */
public final class AgreementProvider extends EventBatch
{
    public final Iterable<EventInternal> events;
    @Nullable
    public final byte[] extras;

    public AgreementProvider(Iterable<EventInternal> events, @Nullable byte[] extras)
    {
        this.events = events;
        this.extras = extras;
    }

    @Override
    public Iterable<EventInternal> events()
    {
        return events;
    }

    @Nullable
    @Override
    public byte[] extras()
    {
        return extras;
    }

    public static final class ActivityRouter extends EventBatch.Builder
    {
        private Iterable<EventInternal> events;
        private byte[] extras;

        @Override
        public EventBatch build()
        {
            if (events == null) {
                throw new IllegalStateException("Missing required properties: events");
            }
            return new AgreementProvider(events, extras);
        }

        @Override
        public EventBatch.Builder setEvents(Iterable<EventInternal> events)
        {
            if (events == null) {
                throw new NullPointerException("Null events");
            }
            this.events = events;
            return this;
        }

        @Override
        public EventBatch.Builder setExtras(@Nullable byte[] extras)
        {
            this.extras = extras;
            return this;
        }
    }
}
