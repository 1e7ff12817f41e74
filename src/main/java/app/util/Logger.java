/*
 * Small static helpers gathered under one name by the callers: log lines with a tag, the Wi-Fi
 * networks of the last scan, and the name keys that match a camera file with its downloaded copy.
 * Written from its callers.
 */
package app.util;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.util.Log;

import app.preset.GalleryFile;

import java.util.List;
import java.util.Locale;

public final class Logger {

    private Logger() {
    }

    public static void debug(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /** The networks found by the last Wi-Fi scan. */
    public static List<ScanResult> getScanResults(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getScanResults();
    }

    /** The camera file's name without its extension: "CAMY0001.MP4" gives "CAMY0001". */
    public static String baseFileName(GalleryFile.DownloadOptions file) {
        return baseName(file.name);
    }

    /**
     * Base name (upper case) and time of a camera file or of a downloaded file. A download keeps
     * the camera file's time (DownloadsHelper records it) and its base name (a .MOV copy only
     * changes the extension), so both give the same key.
     */
    public static String keyOf(GalleryFile file) {
        String name = file instanceof GalleryFile.DownloadOptions
                ? ((GalleryFile.DownloadOptions) file).name
                : ((GalleryFile.VideoEntry) file).name;
        return baseName(name).toUpperCase(Locale.ROOT) + "_" + file.getTimestamp();
    }

    private static String baseName(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }
}
