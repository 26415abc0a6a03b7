package app.download;

import java.io.File;
import java.util.Properties;

/**
 * Holds an encoder, its properties and a temp file path fixed at construction; no file is created
 * here.
 */
public final class ByteDecoder {

    public ByteDecoder(ArrayEncoder encoder, Properties properties) {
        this.encoder = encoder;
        this.properties = properties;
        // Sibling of the encoder's file, named after it plus the current time.
        tempFile = new File(encoder.file().getParentFile(), encoder.file + "." + System.currentTimeMillis());
    }
    public final ArrayEncoder encoder;
    public final Properties properties;
    public final File tempFile;
}
