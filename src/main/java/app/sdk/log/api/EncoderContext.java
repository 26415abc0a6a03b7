package app.sdk.log.api;

import java.io.IOException;

/**
 * Takes the one value an encoder writes for the current field.
 */
public interface EncoderContext {
    EncoderContext add(String value) throws IOException;

    EncoderContext add(boolean value) throws IOException;
}
