/*
 * Loads a named binary blob, preferring a copy in app-local files over the bundled asset when that
 * copy's header carries a higher version. open reads both version headers through readVersion and
 * returns whichever stream wins, already read past its header, or null when neither exists. load
 * then passes the rest to readBuffer, which inflates and CRC-checks the payload. The static
 * fileLocator, when set, replaces the default lookup of the local file.
 */
package app.cache.asset;

import android.content.Context;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import app.cache4.SizedLruCache;
import app.util.io.IoUtils;
import app.tracker.support.util.StringDecoder;

public class VersionedAssetLoader {

    /**
     * Read once per open call; null means the local file is found with getFileStreamPath under the
     * same name.
     */
    public static FileLocator fileLocator = null;

    static {
        StringDecoder.decode("V0Nw");
        new SizedLruCache(1024);
    }

    public interface FileLocator {
        File locate(Context context, String name);
    }

    // Header: marker byte 2 followed by an int version; -1 if absent or unreadable.
    public static int readVersion(InputStream stream) {
        try {
            // The marker byte is consumed even when it is not 2, so a stream without the header is
            // left one byte in; readInt then takes four big-endian bytes.
            if (stream.read() == 2) {
                return new DataInputStream(stream).readInt();
            }
        } catch (Exception e) {
        }

        return -1;
    }

    public static ByteBuffer load(Context context, String name) {
        InputStream stream = open(context, name);
        if (stream != null) {
            ByteBuffer buffer = readBuffer(stream);
            IoUtils.closeQuietly(stream);
            return buffer;
        } else {
            return null;
        }
    }

    // Returns the copy in local files when its version is newer than the bundled asset.
    public static InputStream open(Context context, String name) {
        // Stays 0 when the asset is missing, so any local file with a positive version wins; an
        // asset without a header yields -1, so even a file at version 0 beats it.
        int assetVersion = 0;
        InputStream assetStream = null;

        try {
            assetStream = context.getAssets().open(name);
            assetVersion = readVersion(assetStream);
        } catch (Exception ignored) {
        }

        FileLocator locator = fileLocator;
        File file;
        if (locator != null) {
            file = locator.locate(context, name);
        } else {
            file = context.getFileStreamPath(name);
        }

        if (file != null && file.isFile()) {
            try {
                FileInputStream fileStream = new FileInputStream(file);
                int fileVersion = readVersion(fileStream);
                // Ties go to the asset: asset version 3 against file version 3 returns the asset,
                // while file version 4 returns the file.
                if (fileVersion > assetVersion) {
                    IoUtils.closeQuietly(assetStream);
                    return fileStream;
                }

                IoUtils.closeQuietly(fileStream);
            } catch (Exception ignored) {
            }
        }

        return assetStream;
    }

    // Layout: unsigned short size, CRC32 as two unsigned shorts (high, low), then raw deflate data.
    public static ByteBuffer readBuffer(InputStream stream) {
        InflaterInputStream inflaterStream = null;

        Object result;
        try {
            DataInputStream dataStream = new DataInputStream(stream);
            int size = dataStream.readUnsignedShort();
            // Example: halves 0x1234 and 0x5678 combine to 0x12345678, which must equal
            // CRC32.getValue of the inflated bytes.
            long checksum = ((long)dataStream.readUnsignedShort() << 16) + (long)dataStream.readUnsignedShort();
            // Because size comes from an unsigned short, the inflated output is at most 65535
            // bytes.
            byte[] data = new byte[size];
            // Nowrap mode, so the payload is raw deflate with no zlib header or trailer.
            inflaterStream = new InflaterInputStream(stream, new Inflater(true));
            IoUtils.readFully(inflaterStream, data);
            CRC32 crc = new CRC32();
            crc.update(data);
            if (crc.getValue() != checksum) {
                return null;
            } else {
                return ByteBuffer.wrap(data);
            }
        } catch (Exception e) {
            // Any exception while reading the header or inflating also yields null.
            result = null;
        } finally {
            // Closing the InflaterInputStream also closes the stream it wraps.
            IoUtils.closeQuietly(inflaterStream);
        }

        return (ByteBuffer)result;
    }

    public static void setFileLocator(FileLocator locator) {
        fileLocator = locator;
    }

}
