/*
 * File helpers shared by the gallery, download and panorama code: folder checks and creation, the
 * MIME type of a file from its extension, and the hex MD5 of a few bytes used as a cache
 * signature. Written from its callers.
 */
package app.util;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public final class FileUtils {

    private FileUtils() {
    }

    /** Hex MD5 of the bytes, for example of a key string or of the first bytes of a file. */
    public static String hash(byte[] bytes) {
        try {
            return bytesToString(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lower-case hex, two digits per byte. */
    public static String bytesToString(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }

    /** Creates the folder and its parents when it does not exist yet. */
    public static void ensureDirectory(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static void createDirectory(File dir) {
        ensureDirectory(dir);
    }

    public static boolean isMissing(File file) {
        return file == null || !file.exists();
    }

    /** True for a missing folder and for a folder with no entries. */
    public static boolean isEmptyOrMissing(File dir) {
        if (isMissing(dir)) {
            return true;
        }
        String[] names = dir.list();
        return names == null || names.length == 0;
    }

    public static boolean isEmpty(File dir) {
        return isEmptyOrMissing(dir);
    }

    public static boolean isEmptyDir(File dir) {
        return isEmptyOrMissing(dir);
    }

    /** A delete in the folder is skipped when there is nothing in it. */
    public static boolean shouldSkipDelete(File dir) {
        return isEmptyOrMissing(dir);
    }

    /** From the file's extension, for example "video/mp4" for a.MP4; null when it is unknown. */
    public static String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
    }
}
