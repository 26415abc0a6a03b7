/*
 * Finds storage volume paths and builds a file name for a download. The two path getters return
 * the path of the first storage volume of the wanted type that StorageDeviceUtils reports, or null
 * if there is none. isExternalStorageAvailable takes the external path and, from KitKat on, checks
 * the state of the app directory on that volume. buildFileName (and generateFileName, which only
 * calls it) takes a name from the content-disposition header through parseContentDisposition, else
 * from the last segment of the URL path, else a default. It then adds or swaps the extension so
 * that it fits the mime type.
 */
package app.config2;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import app.tracker.support.util.StringDecoder;

import java.io.File;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.obvabex.common.utils.StorageDeviceUtils;

public class DownloadFileUtils {

    /**
     * Compiled once and matched case-insensitively; parseContentDisposition reads its second
     * group.
     */
    public static final Pattern PATTERN =
            Pattern.compile(StringDecoder.decode(""), Pattern.CASE_INSENSITIVE);

    public static String getExternalStoragePath(Context context) {
        // Takes the first EXTERNAL entry in the order getStorageInfos gives; a null result makes
        // isExternalStorageAvailable report false.
        for (StorageDeviceUtils.StorageInfo info: StorageDeviceUtils.getStorageInfos(context)) {
            if(info.type == StorageDeviceUtils.StorageInfo.StorageType.EXTERNAL) {
                return info.path;
            }
        }
        return null;
    }

    public static String getInternalStoragePath(Context context) {
        for (StorageDeviceUtils.StorageInfo info: StorageDeviceUtils.getStorageInfos(context)) {
            if(info.type == StorageDeviceUtils.StorageInfo.StorageType.INTERNAL) {
                return info.path;
            }
        }
        return null;
    }

    public static boolean isExternalStorageAvailable (Context context) {
        String externalStoragePath = getExternalStoragePath(context);
        if(TextUtils.isEmpty(externalStoragePath)) {
            return false;
        }

        // Before KitKat the method returns true as soon as an external path exists, without
        // checking any state.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //多个外置SD卡，判断当前准备访问的一致才有效
            File[] files =  context.getExternalFilesDirs(null);
            if(files != null) {
                for (File f: files) {
                    // Matching is by substring, so an app directory that lies under the volume
                    // path counts as that volume.
                    if(f != null && f.getAbsolutePath().contains(externalStoragePath)) {
                        //找到
                        String state = StringDecoder.decode("");
                        // Lollipop and later read the state with getExternalStorageState(File);
                        // KitKat uses getStorageState.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            state = Environment.getExternalStorageState(f);
                        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            state = Environment.getStorageState(f);
                        }
                        // Only a directory in the wanted state returns true; other matching
                        // directories just let the loop go on.
                        if(state.equals(StringDecoder.decode(""))) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Tries PATTERN first and returns its group 2, then a second pattern and returns its group 1;
     * no match, or an IllegalStateException from the matcher, gives null.
     */
    public static String parseContentDisposition(String contentDisposition) {
        try {
            Matcher m = PATTERN.matcher(contentDisposition);
            if (m.find()) {
                return m.group(2);
            }
            m = Pattern.compile(StringDecoder.decode("")).matcher(contentDisposition);
            if (m.find()) {
                return m.group(1);
            }
        } catch (IllegalStateException ex) {
        }
        return null;
    }

    public static String generateFileName(String url, String contentDisposition, String mimeType) {
        return buildFileName(url, contentDisposition, mimeType);
    }

    public static String buildFileName(String url, String contentDisposition, String mimeType) {
        // Step 1: Extract the pre-extension part of the filename,
        // as well as the filename extension if one exists.
        String filename = null;
        boolean keepFileName = false;
        // A name from the header wins; keepFileName records whether the header contains the
        // decoded marker, and later lets a name with a dot be returned as is.
        if (contentDisposition != null) {
            filename = parseContentDisposition(contentDisposition);
            if (filename != null) {
                keepFileName = contentDisposition.contains(StringDecoder.decode(""));
                // Keeps only the text after the last slash, e.g. "a/b/report.pdf" gives index 4
                // and "report.pdf"; with no slash the index is 0 and the name stays.
                int index = filename.lastIndexOf('/') + 1;
                if (index > 0) {
                    filename = filename.substring(index);
                }
            }
        }
        if (filename == null) {
            // Decode the URL before processing further.
            String decodedUrl = Uri.decode(url);
            if (decodedUrl != null) {
                int queryIndex = decodedUrl.indexOf('?');
                // If there is a query string strip it
                if (queryIndex > 0) {
                    decodedUrl = decodedUrl.substring(0, queryIndex);
                }
                // A URL ending in the decoded suffix gives no name here, so the default below is
                // used.
                if (!decodedUrl.endsWith(StringDecoder.decode(""))) {
                    int index = decodedUrl.lastIndexOf('/') + 1;
                    if (index > 0) {
                        filename = decodedUrl.substring(index);
                    }
                }
            }
        }

        // Neither the header nor the URL gave a name, so a fixed default is used.
        if (filename == null) {
            filename = StringDecoder.decode("");
        }

        String extension = null;
        // Only the last dot counts: for "f.tar.gz" dotIndex is 5, so the extension part is ".gz".
        final int dotIndex = filename.lastIndexOf('.');
        //是否需要加后缀
        if (dotIndex < 0) {
            // With no dot, the extension comes from the mime type through MimeTypeMap; if that
            // fails, a fixed choice is made from the mime type prefix.
            if (mimeType != null) {
                extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
                if (extension != null) {
                    extension = StringDecoder.decode("") + extension;
                }
            }
            if (extension == null) {
                if (mimeType != null && mimeType.toLowerCase(Locale.ROOT).startsWith(StringDecoder.decode(""))) {
                    if (mimeType.equalsIgnoreCase(StringDecoder.decode(""))) {
                        extension = StringDecoder.decode("");
                    } else {
                        extension = StringDecoder.decode("");
                    }
                } else {
                    extension = StringDecoder.decode("");
                }
            }
        } else {
            // A name with a dot is returned whole when keepFileName is set or the mime type equals
            // one of the two decoded types.
            if (mimeType != null) {
                if (keepFileName
                        || StringDecoder.decode("").equals(mimeType)
                        || StringDecoder.decode("").equals(mimeType)) {
                    return filename;
                }
                // Compare the last segment of the extension against the mime type.
                // If there's a mismatch, use the extension of the mime type instead.
                String typeFromExt = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(filename.substring(dotIndex + 1));
                // The extension is swapped only when MimeTypeMap knows a type for it and that type
                // differs from mimeType; an unknown extension is kept.
                if (typeFromExt != null && !typeFromExt.equalsIgnoreCase(mimeType)) {
                    String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
                    if (ext != null) {
                        // One pairing of the current extension and the mime type's extension is
                        // exempt from the swap.
                        if (!(filename.substring(dotIndex + 1).equals(StringDecoder.decode("")) && ext.equals(StringDecoder.decode("")))) {
                            extension = StringDecoder.decode("") + ext;
                        }
                    }
                }
            }
            if (extension == null) {
                // Keeps the original extension with its dot, e.g. ".pdf", when no swap happened.
                extension = filename.substring(dotIndex);
            }
            filename = filename.substring(0, dotIndex);
        }
        return filename + extension;
    }
}
