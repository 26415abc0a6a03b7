package app.lyric.search.api;

import android.content.Context;

import java.util.List;

/**
 * The codecs of segmented downloads (a file fetched as several URLs and joined when done). The app registers none,
 * so no mime type or category is segmented and every download is a plain one.
 */
public final class TaskCodecs {
    public static final Codecs codecs = new Codecs();
    public static final Matcher matcher = new Matcher();

    public static final class Codecs {
        /** Whether a download of this type and file name is segmented. */
        public boolean isSupported(String mimeType, String fileName) {
            return false;
        }

        /** The code "name:index" of a segmented download, or null. */
        public TaskRecord parse(String code) {
            if (code == null || code.indexOf(':') < 0) {
                return null;
            }
            return new TaskRecord(code.substring(0, code.indexOf(':')), getStartIndex(code));
        }

        public int getStartIndex(String code) {
            try {
                return Integer.parseInt(code.substring(code.indexOf(':') + 1));
            } catch (RuntimeException e) {
                return 0;
            }
        }

        /** Joins the segments into the file; false when no codec can. */
        public boolean complete(Context context, String fileName, List<?> segments, String url, String extras) {
            return false;
        }
    }

    public static final class Matcher {
        /** Whether a download's category is one a codec claims. */
        public boolean matches(String category, String codec) {
            return false;
        }
    }
}
