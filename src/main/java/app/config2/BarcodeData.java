/*
 * Wraps an Android DRM convert session and pushes raw byte buffers through it. open builds a
 * DrmManagerClient and opens a session for a file name, returning null instead of throwing when
 * that fails. convert then sends each buffer to that same client and session and returns the
 * converted bytes, or null.
 */
package app.config2;

import android.content.Context;
import android.drm.DrmConvertedStatus;
import android.drm.DrmManagerClient;

import static app.tracker.support.util.StringDecoder.decode;

public class BarcodeData {

   public DrmManagerClient client;

   public int sessionId;

    public BarcodeData(DrmManagerClient client, int sessionId) {
        this.client = client;
        this.sessionId = sessionId;
    }

    /**
     * Null is returned for a null context, a null or empty name, an IllegalArgumentException or
     * IllegalStateException from the client, or a negative session id.
     */
    public static BarcodeData open(Context context, String fileName) {

        int sessionId = -1;
        DrmManagerClient client;

        try {
            if (context == null || fileName == null || fileName.equals("")) {
                client = null;
            } else {
                client = new DrmManagerClient(context);
                sessionId = client.openConvertSession(fileName);
            }
        } catch (IllegalArgumentException | IllegalStateException e) {
            client = null;
        }

        if (client == null || sessionId < 0) {
            return null;
        }

        return new BarcodeData(client, sessionId);

    }

    /**
     * read must be between 0 and decrypted.length; a negative value makes the array allocation
     * throw, and a larger value makes the copy throw, and neither exception is caught here.
     */
    public byte[] convert(byte[] decrypted, int read) {

        if(decrypted == null)
            throw new IllegalArgumentException(decode(""));

        DrmConvertedStatus status;
        try {

            // For example, with read 100 and a 4096-byte buffer, only the first 100 bytes are
            // copied and converted.
            if (read != decrypted.length) {
                byte[] data = new byte[read];
                System.arraycopy(decrypted, 0, data, 0, read);
                status = this.client.convertData(this.sessionId, data);
            } else {
                status = this.client.convertData(this.sessionId, decrypted);
            }

            // Stays null unless the status is STATUS_OK and carries data.
            byte[] bytes = null;
            if (status != null
                    && status.statusCode == DrmConvertedStatus.STATUS_OK
                    && status.convertedData != null) {
                bytes = status.convertedData;
            }

            return bytes;

        } catch (IllegalArgumentException | IllegalStateException e) {
            return null;
        }

    }
}
