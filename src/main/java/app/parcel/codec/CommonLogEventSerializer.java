/*
 * Contract for messages that expose their default instance and report whether they are
 * initialized.
 */
package app.parcel.codec;

import com.google.protobuf.MessageLite;

public interface CommonLogEventSerializer {
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
