package app.Api.StatusExceptionConverter.transport.destination;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.EncodedDestination;

import java.util.HashSet;
import java.util.Set;

import app.Api.StatusExceptionConverter.transport.PayloadFormat;

/** A destination of the data transport and the payload formats it takes. */
public final class DestinationConfig {

    /** The transport library's default (CCT) destination. */
    public static final DestinationConfig defaultConfig = new DestinationConfig(CCTDestination.INSTANCE);

    public final EncodedDestination destination;

    public DestinationConfig(EncodedDestination destination) {
        this.destination = destination;
    }

    public Set<PayloadFormat> getFormats() {
        Set<PayloadFormat> formats = new HashSet<>();
        for (Encoding encoding : destination.getSupportedEncodings()) {
            formats.add(new PayloadFormat(encoding));
        }
        return formats;
    }
}
