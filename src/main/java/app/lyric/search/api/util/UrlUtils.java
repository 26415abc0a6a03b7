package app.lyric.search.api.util;

/** URL checks of segmented downloads (see TaskCodecs, which registers no codec): no URL or type is one. */
public final class UrlUtils {
    public static boolean isRemote(String url) {
        return false;
    }

    public static boolean isUrl(String mimeType) {
        return false;
    }

    public static String fixUrl(String name) {
        return name;
    }
}
