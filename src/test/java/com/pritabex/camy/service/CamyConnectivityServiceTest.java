package com.pritabex.camy.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;

/** Wi-Fi coming and going while the service runs reaches local receivers as one boolean. */
@RunWith(RobolectricTestRunner.class)
public class CamyConnectivityServiceTest {

    @Test
    public void wifiChangesAreBroadcastUntilTheServiceStops() {
        Context context = ApplicationProvider.getApplicationContext();
        List<Boolean> seen = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                seen.add(intent.getBooleanExtra("is_network_available", true));
            }
        }, new IntentFilter("com.pritabex.camy.action.network_changed"));
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        ServiceController<CamyConnectivityService> service = Robolectric.buildService(CamyConnectivityService.class).create().startCommand(0, 1);
        assertEquals(1, shadowOf(cm).getNetworkCallbacks().size());
        Network wifi = ShadowNetwork.newInstance(3);
        ConnectivityManager.NetworkCallback callback = shadowOf(cm).getNetworkCallbacks().iterator().next();
        callback.onAvailable(wifi);
        callback.onLost(wifi);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(true, false), seen);

        service.destroy();
        assertEquals(0, shadowOf(cm).getNetworkCallbacks().size());
    }
}
