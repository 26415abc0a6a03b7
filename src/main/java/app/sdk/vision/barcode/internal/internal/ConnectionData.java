/*
 * Adapts an AssetNames sink into an EncoderContext that takes one value per use. reset sets the
 * descriptor and inline flag and clears written. Each add then marks the context written and
 * forwards the value with that descriptor and flag, so a second add before the next reset raises
 * EncodingException.
 */
package app.sdk.vision.barcode.internal.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.sdk.log.api.DescriptorFactory;
import app.sdk.log.api.EncoderContext;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

public final class ConnectionData implements EncoderContext {
    public final AssetNames assetNames;

    public boolean written = false;

    public DescriptorFactory descriptor;

    public boolean inline = false;

    public ConnectionData(AssetNames assetNames2) {
        this.assetNames = assetNames2;
    }

    /**
     * The first call sets written and returns; later calls throw until reset clears the flag.
     */
    public final void checkNotWritten() {
        if (!this.written) {
            this.written = true;
            return;
        }
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }

    @Override
    @NonNull
    public final EncoderContext add(@Nullable String str) throws IOException {
        checkNotWritten();
        this.assetNames.add(this.descriptor, str, this.inline);
        return this;
    }

    @Override
    @NonNull
    public final EncoderContext add(boolean z) throws IOException {
        checkNotWritten();
        // Booleans are passed on as the integer 1 or 0.
        this.assetNames.add(this.descriptor, z ? 1 : 0, this.inline);
        return this;
    }

    public final void reset(DescriptorFactory descriptor2, boolean z) {
        this.written = false;
        this.descriptor = descriptor2;
        this.inline = z;
    }
}
