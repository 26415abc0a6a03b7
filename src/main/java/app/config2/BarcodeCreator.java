/*
 * Validates filter expressions against a fixed grammar and builds unique local file paths for
 * downloads. The nested AgreementProvider lexer holds the read position and current token, and the
 * static parse methods share it: each one reads getToken() and calls next() to consume. The
 * lexer's constructor already reads the first token, so parsing starts on it. For paths,
 * resolveDownloadPath shortens and cleans the file name, passes the path to the storage manager,
 * then lets resolveName choose an extension from the MIME type and buildUniqueName find a name not
 * yet on disk, using the shared static Random.
 */
package app.config2;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.webkit.MimeTypeMap;

import app.tracker.support.util.StringDecoder;

import com.apollo.downloadlibrary.u;

import java.io.File;
import java.util.Random;
import java.util.Set;
import app.lyric.search.api.util.UrlUtils;

public class BarcodeCreator {
    /**
     * A null or empty expression is accepted without lexing, and anything else must be consumed to
     * the end token 9. For "a = ? )" the term consumes a, =, ?, the list stops at the ')' (token
     * 2), and this check then throws.
     */
    public static void parseExpression(String expression, Set<String> fieldNames) {
        if (expression == null || expression.isEmpty()) {
            return;
        }
        try {
            AgreementProvider context = new AgreementProvider(expression, fieldNames);
            parseList(context);
            if (context.getToken() != 9) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
        } catch (RuntimeException e) {
            throw e;
        }
    }

    /**
     * A term is a field name (token 4) followed either by a comparison operator and a '?' or
     * quoted literal (5 then 6), or by the keyword tokens 7 then 8.
     */
    public static void parseTerm(AgreementProvider lexer) {
        if (lexer.getToken() != 4)
            throw new IllegalArgumentException(StringDecoder.decode(""));
        lexer.next();
        if (lexer.getToken() == 5) {
            lexer.next();
            if (lexer.getToken() != 6)
                throw new IllegalArgumentException(StringDecoder.decode(""));
            lexer.next();
        } else {
            if (lexer.getToken() != 7)
                throw new IllegalArgumentException(StringDecoder.decode(""));
            lexer.next();
            if (lexer.getToken() != 8) throw new IllegalArgumentException(StringDecoder.decode(""));
            lexer.next();
        }
    }

    /**
     * A list is one or more items joined by token 3, where an item is a term or a parenthesised
     * list parsed by recursion, so nesting depth is limited only by the call stack.
     */
    public static void parseList(AgreementProvider lexer) {
        do {
            if (lexer.getToken() == 1) {
                lexer.next();
                parseList(lexer);
                if (lexer.getToken() != 2) {
                    throw new IllegalArgumentException(StringDecoder.decode(""));
                }
                lexer.next();
            } else {
                parseTerm(lexer);
            }
            // The loop stops at the first token that is not a joiner and leaves it unconsumed, so
            // the caller can check it: a ')' for a nested list, the end token at top level.
            if (lexer.getToken() != 3)
                break;
            lexer.next();
        } while (true);
    }

    /**
     * After the first pattern replacement, the path is tested with a plain string prefix against
     * the download cache directory, the given directory and external storage.
     */
    public static boolean isUnderStorage(String path, File dir) {
        path = path.replaceFirst(StringDecoder.decode(""), StringDecoder.decode(""));

        return (path.startsWith(Environment.getDownloadCacheDirectory().toString())) ||
                (path.startsWith(dir.toString())) ||
                (path.startsWith(Environment.getExternalStorageDirectory().toString()));
    }

    public static String resolveDownloadPath(Context context, String rootPath, String path, String disposition, String location,
                                             String mimeType, int public_api_level, long lastMod, StorageManager2 dbManager
    ) throws u {
        File file = new File(path);

        String realName = file.getName();
        // Long names keep their first 70 characters plus the suffix from the last dot: an
        // 80-character "x…x.mp4" with the dot at index 76 becomes 70 characters plus ".mp4", 74 in
        // all, and a name with no dot is just cut to 70.
        if (realName.length() > 70) {
            int lastDot = realName.lastIndexOf('.');
            realName = lastDot >= 0 ? realName.substring(lastDot) : "";
            realName = file.getName().substring(0, 70) + realName;
        }
        realName = realName.replaceAll(StringDecoder.decode(""), "").replace(StringDecoder.decode(""), "");

        String newFileName = file.getParent() + StringDecoder.decode("") + realName;
        if (!newFileName.startsWith(StringDecoder.decode(""))) newFileName = StringDecoder.decode("") + newFileName;
        // Parsing the joined string as a Uri and taking its path leaves only the path part of the
        // built string.
        Uri parse = Uri.parse(newFileName);
        newFileName = parse.getPath();
        // The storage manager is given the path before any extension change or numbering.
        dbManager.checkPath(public_api_level, newFileName, lastMod);

        // No storage directory is passed, so the unique-name prefix is the path itself.
        newFileName = resolveName(newFileName, mimeType, public_api_level, null);
        if (UrlUtils.isUrl(mimeType)) {
            newFileName = UrlUtils.fixUrl(newFileName);
        }
        return newFileName;
    }

    /**
     * Returns the MimeTypeMap extension with a prefix added. If there is none, it returns a fixed
     * value for one particular MIME type in the matching family, a default only when dflt is true,
     * or otherwise null.
     */
    public static String extensionForMime(String mime, boolean dflt) {
        String result = null;
        if (mime != null) {
            result = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
            if (result != null) {
                result = StringDecoder.decode("") + result;
            }
        }
        if (result == null) {
            if (mime != null && mime.toLowerCase().startsWith(StringDecoder.decode(""))) {
                if (mime.equalsIgnoreCase(StringDecoder.decode(""))) {
                    result = StringDecoder.decode("");
                } else if (dflt) {
                    result = StringDecoder.decode("");
                }
            } else if (dflt) {
                result = StringDecoder.decode("");
            }
        }
        return result;
    }

    /**
     * The file parameter carries a MIME type, not a path.
     */
    public static String resolveName(String baseName, String file, int loadType, File threadFileStorage) throws u {
        // Get/check suffix
        int lastPeriod = baseName.lastIndexOf('.');
        int lastSlash = baseName.lastIndexOf('/');
        // Only a dot after the last slash marks an extension: "/a.b/c" has its dot at 2 and its
        // slash at 4, so it has none.
        boolean hasExtension = (lastPeriod >= 0 && lastPeriod >= lastSlash);
        String extension = null;
        // Load type 4 keeps the name's own suffix as it is. Other types take the suffix from the
        // MIME type when the name has none, and otherwise check it with fileNameSuffix.
        if (loadType == 4) {
            extension = hasExtension ? baseName.substring(lastPeriod) : "";
            baseName = hasExtension ? baseName.substring(0, lastPeriod) : baseName;
        } else {
            if (!hasExtension) {
                extension = extensionForMime(file, true);
            } else {
                extension = fileNameSuffix(file, loadType, baseName, lastPeriod);
                baseName = baseName.substring(0, lastPeriod);
            }
        }
        // A match on the whole name, ignoring case, forces a numbered name even when that file
        // does not exist.
        boolean singleFileRequested = StringDecoder.decode("").equalsIgnoreCase(baseName + extension);
        String prefix = (threadFileStorage != null) ? (threadFileStorage.getPath() + File.separator + baseName) : baseName;
        String result = buildUniqueName(loadType, prefix, extension, singleFileRequested);
        return result;
    }

    /**
     * Keeps the name's suffix, dot included, unless a MIME type is given that MimeTypeMap does not
     * tie to that suffix. In that case the MIME type's own extension is used, and it falls back to
     * the old suffix only when no extension is known.
     */
    public static String fileNameSuffix(String file, int loadType, String filename, int lastPeriod) {
        String result = null;
        if (file != null) {
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(filename.substring(lastPeriod + 1));
            if (mime == null || !mime.equalsIgnoreCase(file)) {
                result = extensionForMime(file, false);
            }
        }
        if (result == null) {
            result = filename.substring(lastPeriod);
        }
        return result;
    }

    /**
     * Returns base plus extension when that file is free and not forced. Otherwise it tries
     * numbered names after a separator, checking existence only.
     */
    public static String buildUniqueName(int type, String base, String extension, boolean singleFileRequested) throws u {
        String result = base + extension;
        File file = new File(result);
        if (file.exists() || singleFileRequested) {
            base += StringDecoder.decode("");
            int seq = 1;
            // The outer loop runs with i = 1, 10, …, 100000000, nine passes of nine tries each.
            // When i is 1, nextInt(1) is 0, so seq runs 1 to 9 in order, and later passes add
            // steps of 1 to i, so the numbers spread out.
            for(int i=1; i<1000000000; i*=10) {
                for(int j=0; j<9; j++) {
                    result = base + seq + extension;
                    file = new File(result);
                    if (!file.exists()) return result;
                    seq += 1 + random.nextInt(i);
                }
            }
            // Reached after all 81 numbered candidates exist, and raised with code 492.
            throw new u(
                    492, StringDecoder.decode(""));
        }
        return result;
    }

    /**
     * Seeded once from uptime and shared by all calls, so the numbering steps differ between
     * process runs.
     */
    public static Random random = new Random(SystemClock.uptimeMillis());

    public static class AgreementProvider {
        public AgreementProvider(String input, Set<String> names) {
            this.input = input;
            this.names = names;
            this.chars = new char[input.length()];
            this.input.getChars(0, chars.length, chars, 0);
            // Reads the first token here so that the parser can call getToken() at once.
            next();
        }

        /**
         * Only spaces are skipped, not tabs or newlines. The comparison forms are =, ==, >, >=, <,
         * <=, <> and !=, and each of them gives token 5.
         */
        public void next() {
            // skip white space
            while (pos < chars.length && chars[pos] == ' ') ++pos;
            // At the end it sets token 9 and returns, so repeated calls there keep giving 9.
            if (pos == chars.length) {
                token = 9;
                return;
            }
            if (chars[pos] == '(') {
                token = 1;
                ++pos;
                return;
            }
            if (chars[pos] == ')') {
                token = 2;
                ++pos;
                return;
            }
            if (chars[pos] == '?') {
                token = 6;
                ++pos;
                return;
            }
            if (chars[pos] == '=') {
                token = 5;
                ++pos;
                if (pos < chars.length && chars[pos] == '=') ++pos;
                return;
            }
            if (chars[pos] == '>') {
                token = 5;
                ++pos;
                if (pos < chars.length && chars[pos] == '=') ++pos;
                return;
            }
            if (chars[pos] == '<') {
                token = 5;
                ++pos;
                if (pos < chars.length && (chars[pos] == '=' || chars[pos] == '>')) ++pos;
                return;
            }
            if (chars[pos] == '!') {
                token = 5;
                ++pos;
                // A lone '!' is rejected, because only "!=" is an operator.
                if (pos >= chars.length || chars[pos] != '=') {
                    throw new IllegalArgumentException(StringDecoder.decode(""));
                }
                ++pos;
                return;
            }
            if (isIdentStart(chars[pos])) {
                int start = pos;
                for(++pos; pos < chars.length && isIdentChar(chars[pos]); ++pos) {

                }
                String name = input.substring(start, pos);
                // Reserved words are checked only for identifiers of up to four characters, and
                // the match is case-sensitive. Any other word must be one of the allowed field
                // names, or it throws.
                if (pos - start <= 4) {
                    if (name.equals(StringDecoder.decode(""))) {
                        token = 7;
                        return;
                    }
                    if (name.equals(StringDecoder.decode("")) || name.equals(StringDecoder.decode(""))) {
                        token = 3;
                        return;
                    }
                    if (name.equals(StringDecoder.decode(""))) {
                        token = 8;
                        return;
                    }
                }
                if (!names.contains(name)) {
                    throw new IllegalArgumentException(StringDecoder.decode(""));
                }
                token = 4;
                return;
            }
            // A quoted literal runs to the next single quote, and a doubled quote inside it stands
            // for a quote character, so 'it''s' is one token 6.
            if (chars[pos] == '\'') {
                do {
                    ++pos;
                    if (pos >= chars.length) break;
                    if (chars[pos] == '\'') {
                        if (pos+1 < chars.length && chars[pos+1] == '\'') {
                            ++pos;
                        } else {
                            break;
                        }
                    }
                } while (true);
                // Running off the end means no closing quote was found.
                if (pos == chars.length) {
                    throw new IllegalArgumentException(StringDecoder.decode(""));
                }
                ++pos;
                token = 6;
                return;
            }
            // Any other character is rejected, and the message ends with that character.
            throw new IllegalArgumentException(StringDecoder.decode("") + chars[pos]);
        }

        public int getToken() {
            return token;
        }

        /**
         * ASCII letters and underscore only, so digits are allowed only after the first character.
         */
        public static boolean isIdentStart(char c) {
            return c == '_' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z';
        }

        public static boolean isIdentChar(char c) {
            return c == '_' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c >= '0' && c <= '9';
        }

        public final Set<String> names;
        public final String input;
        public final char[] chars;
        /**
         * Index of the next unread character in chars.
         */
        public int pos = 0;
        /**
         * The last token read. Its value of 0 is seen only before the constructor's first next().
         */
        public int token = 0;
    }
}
