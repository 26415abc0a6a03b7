package app.Api.StatusExceptionConverter.transport;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportFactory;

/** Makes the transports that send events to one destination. */
public final class ComponentRegistry {
    public final TransportFactory factory;

    public ComponentRegistry(TransportFactory factory) {
        this.factory = factory;
    }

    /** The transport of the log name that sends events of type as format, turned into bytes by codec. */
    public <T> Transport<T> get(String name, Class<T> type, PayloadFormat format, Transformer<T, byte[]> codec) {
        return factory.getTransport(name, type, format.encoding, codec);
    }
}
