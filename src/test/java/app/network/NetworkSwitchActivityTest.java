package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/** The camera link rules of the base activity: the camera's Wi-Fi subnet and the move onto a network. */
@RunWith(RobolectricTestRunner.class)
public class NetworkSwitchActivityTest {

    private final NetworkSwitchActivity activity = Robolectric.buildActivity(NetworkSwitchActivity.class).create().get();

    private void wifiAddress(String address) throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName(address));
        shadowOf((WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    @Test
    public void onlyTheCameraSubnetCountsAsTethered() throws Exception {
        wifiAddress("192.168.42.7");
        assertTrue(activity.isOnTetheringSubnet());
        wifiAddress("192.168.43.7");
        assertFalse(activity.isOnTetheringSubnet());
    }

    @Test
    public void wifiSwitchIsRequestedOnlyWhenAnInternetWifiNetworkExists() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).clearAllNetworks();
        List<Boolean> results = new ArrayList<>();
        activity.requestSwitchNetwork(1, ok -> results.add((Boolean) ok));
        assertEquals(List.of(false), results);

        Network wifi = ShadowNetwork.newInstance(7);
        shadowOf(cm).addNetwork(wifi, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(wifi, caps);
        activity.requestSwitchNetwork(2, ok -> results.add((Boolean) ok));
        assertEquals("no cellular network: false at once", List.of(false, false), results);
        activity.requestSwitchNetwork(1, ok -> results.add((Boolean) ok));
        assertEquals(1, shadowOf(cm).getNetworkCallbacks().size());
        shadowOf(cm).getNetworkCallbacks().iterator().next().onAvailable(wifi);
        assertEquals(List.of(false, false, true), results);
        assertEquals(wifi, cm.getBoundNetworkForProcess());
        assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
    }
}
