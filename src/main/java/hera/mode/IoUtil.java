package hera.mode;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.UUID;

/** The crash library's file, stream and hash helpers. */
public final class IoUtil {

    /** How a report came about. */
    public enum SwitchKind {
        /** A crash that the crash handler caught. */
        CAUGHT,
        /** An exception that the app reported and went on. */
        UNCAUGHT,
        /** An error of the crash handling itself. */
        INTERNAL
    }

    private static final String HERA_ID = UUID.randomUUID().toString();

    /** The id of this run of the process, which its reports carry. */
    public static String getHeraId() {
        return HERA_ID;
    }

    /** The name of the current process. */
    public static String sessionId() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        try {
            byte[] cmdline = readBytes(new FileInputStream("/proc/self/cmdline"));
            int end = 0;
            while (end < cmdline.length && cmdline[end] != 0) {
                end++;
            }
            return new String(cmdline, 0, end, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** The key under which a report of this kind is sent for a package. */
    public static String keyOf(String packageName, SwitchKind kind) {
        return packageName + ":" + kind.name().toLowerCase(Locale.ROOT);
    }

    /** The application's flags. */
    public static int getFlag(Context context) {
        return context.getApplicationInfo().flags;
    }

    /** The version code of the app, or -1. */
    public static int appVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return -1;
        }
    }

    /** The bytes of all signatures, one after another. */
    public static byte[] getSignatureHash(Signature[] signatures) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (signatures != null) {
            for (Signature signature : signatures) {
                byte[] bytes = signature.toByteArray();
                out.write(bytes, 0, bytes.length);
            }
        }
        return out.toByteArray();
    }

    public static String md5(byte[] bytes) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String hashOf(String text) {
        return md5(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String hashOf(byte[] bytes) {
        return md5(bytes);
    }

    /** The MD5 of a file's content, or null when it cannot be read. */
    public static String hashOf(File file) {
        try {
            return md5(readBytes(new FileInputStream(file)));
        } catch (IOException e) {
            return null;
        }
    }

    public static String getFileHash(File file) {
        return hashOf(file);
    }

    /** A file name without its extension. */
    public static String parseName(String name) {
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** Copies {@code in} to {@code out} and closes {@code in}; {@code out} stays open. */
    public static void copy(InputStream in, OutputStream out) {
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            close(in);
        }
    }

    public static void copy(File from, File to) throws IOException {
        FileOutputStream out = new FileOutputStream(to);
        try {
            copy(new FileInputStream(from), out);
        } catch (UncheckedIOException e) {
            throw e.getCause();
        } finally {
            close(out);
        }
    }

    public static void writeBytes(byte[] bytes, File file) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(bytes);
        } finally {
            close(out);
        }
    }

    /** Deletes a file, or a folder with all it holds. */
    public static void delete(File file) throws IOException {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        if (file.exists() && !file.delete()) {
            throw new IOException("cannot delete " + file);
        }
    }

    public static void deleteRecursively(File file) throws IOException {
        delete(file);
    }

    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            copy(in, out);
        } catch (UncheckedIOException e) {
            throw e.getCause();
        }
        return out.toByteArray();
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format(Locale.ROOT, "%02x", b));
        }
        return sb.toString();
    }
}
