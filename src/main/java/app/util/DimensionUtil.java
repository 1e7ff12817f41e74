/*
 * Static helpers for screen sizes and the Wi-Fi address: dp/dpToPx turn density-independent
 * pixels into whole pixels for the context's display, and getIP/getIp give the device's current
 * Wi-Fi IPv4 address in dotted form ("0.0.0.0" when Wi-Fi has none).
 */
package app.util;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.TypedValue;

public final class DimensionUtil {

    private DimensionUtil() {
    }

    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dp(Context context, int dp) {
        return dpToPx(context, dp);
    }

    @SuppressWarnings("deprecation")
    public static String getIP(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // WifiInfo keeps the address as an int with the first octet in the lowest byte.
        int address = wifiManager.getConnectionInfo().getIpAddress();
        return (address & 0xff) + "." + ((address >> 8) & 0xff) + "." + ((address >> 16) & 0xff) + "." + ((address >> 24) & 0xff);
    }

    public static String getIp(Context context) {
        return getIP(context);
    }
}
