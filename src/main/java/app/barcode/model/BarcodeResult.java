/*
 * Wraps a detector client with an event type and turns the client's data into log bytes. The
 * chaining setters attach details and a log event. encode then stamps the event, stores it in the
 * client, and encodes the client's data either as UTF-8 text or through a byte writer.
 */
package app.barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode.zzkk;

import kotlin.jvm.internal.Intrinsics;

import java.io.UnsupportedEncodingException;

public final class BarcodeResult {

    public final BarcodeDetectorClient client;

    public final int eventType;
    /**
     * Starts as an empty event, so encode works even if setLogEvent is never called.
     */
    public LogEvent logEvent = new LogEvent();

    public BarcodeResult(BarcodeDetectorClient client, int eventType) {
        this.client = client;
        SharedInstance.ensureInitialized();
        this.eventType = eventType;
    }

    public static BarcodeResult create(BarcodeDetectorClient client) {
        return new BarcodeResult(client, 0);
    }

    public static BarcodeResult create(BarcodeDetectorClient client, int eventType) {
        return new BarcodeResult(client, eventType);
    }

    /**
     * Returns the builder's value only when a builder exists and BarcodeResult2.isValid rejects
     * that value; otherwise it returns "NA". checkNotNull throws if the value is null.
     */
    public final String getOrNa() {
        LogEventBuilder builder = client.getData().getBuilder();
        if (builder != null) {
            String identifier = builder.getValue();
            if (!BarcodeResult2.isValid(identifier)) {
                String str = builder.getValue();
                Intrinsics.checkNotNull(str);
                return str;
            }
        }
        return "NA";
    }

    public final int getEventType() {
        return eventType;
    }

    public final BarcodeResult setDetails(zzkk details) {
        client.setDetails(details);
        return this;
    }

    public final BarcodeResult setLogEvent(LogEvent logEvent) {
        this.logEvent = logEvent;
        return this;
    }

    public final byte[] encode(int version, boolean compressed) {
        // version ^ 1 equals 1 only when version is 0. For 0 the result is 1, so initial is true;
        // for 1 it is 0 and for 2 it is 3, so initial is false.
        logEvent.setInitial(Boolean.valueOf(1 == (version ^ 1)));
        logEvent.setDebug(Boolean.valueOf(false));
        // The event is built and stored in the client before getData is read below, so the encoded
        // data includes it.
        client.setLogEvent(logEvent.build());
        try {
            SharedInstance.ensureInitialized();
            // version 0 is encoded as a UTF-8 string, any other version by the byte writer
            if (version == 0) {
                BarcodeData barcodeData = client.getData();
                app.Api.encoders.config.app.ServiceRequest request = new app.Api.encoders.config.app.ServiceRequest();
                request.setSource(EventSource.source);
                request.setVerbose(true);
                return request.build().encode(barcodeData).getBytes("utf-8");
            } else {
                BarcodeData barcodeData = client.getData();
                ByteWriter writer = new ByteWriter();
                EventSource.source.setWriter(writer);
                return writer.getEncoder().encode(barcodeData);
            }
        } catch (UnsupportedEncodingException ex) {
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", ex);
        }
    }
}
