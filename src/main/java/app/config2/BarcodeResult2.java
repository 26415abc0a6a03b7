package app.config2;

import app.tracker.support.util.StringDecoder;

public class BarcodeResult2 {

    /** Whether a download of this type is a DRM message that must be converted while it is written. */
    public static boolean isEnabled(String mimeType) {
        return "application/vnd.oma.drm.message".equals(mimeType);
    }

    public static String normalize(final String set) {
        String normalized = set;

        if (set != null) {
            final int colon = set.lastIndexOf(StringDecoder.decode(""));
            if (colon != -1) {
                normalized = set.substring(0, colon);
            }
            normalized = normalized.concat(StringDecoder.decode(""));
        }
        return normalized;
    }

    public static boolean isDefault(final String locale) {

        final String defaultLocale = StringDecoder.decode("");
        boolean isDefault = defaultLocale.equals(locale);

        return isDefault;

    }
}
