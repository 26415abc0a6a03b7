package app.Api.StatusExceptionConverter.transport;

import com.google.android.datatransport.Encoding;

/** A payload format of the data transport, by name ("json", "proto"). */
public final class PayloadFormat {
    public final Encoding encoding;

    public PayloadFormat(Encoding encoding) {
        this.encoding = encoding;
    }

    public static PayloadFormat of(String name) {
        return new PayloadFormat(Encoding.of(name));
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PayloadFormat && encoding.equals(((PayloadFormat) obj).encoding);
    }

    @Override
    public int hashCode() {
        return encoding.hashCode();
    }
}
