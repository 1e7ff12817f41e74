/*
 * Network request callback that, on success, binds the whole process to the granted network,
 * unregisters itself and reports true; on failure it unregisters and reports false.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;

import app.function.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class NetworkSwitchCallback extends ConnectivityManager.NetworkCallback {

    public final NetworkSwitchActivity activity;
    public final ConnectivityManager manager;
    public final Function1<Boolean, Unit> resultCallback;

    /**
     * resultCallback may be null, in which case outcomes are only applied, not reported.
     */
    public NetworkSwitchCallback(NetworkSwitchActivity activity, ConnectivityManager manager, Function1<? super Boolean, Unit> resultCallback) {
        this.activity = activity;
        this.manager = manager;
        this.resultCallback = (Function1<Boolean, Unit>) resultCallback;
    }

    @Override
    public void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        // Route the whole process through the newly available network
        if (Build.VERSION.SDK_INT >= 23) {
            ConnectivityManager cm = activity.connectivityManager.getValue();
            if (cm != null) {
                cm.bindProcessToNetwork(network);
            }
        } else {
            ConnectivityManager.setProcessDefaultNetwork(network);
        }
        // Unregistering makes this a one-shot callback, so a later network change brings no
        // further rebind or report.
        manager.unregisterNetworkCallback(this);
        Function1<Boolean, Unit> callback = resultCallback;
        if (callback != null) {
            callback.invoke(Boolean.TRUE);
        }
    }

    @Override
    public void onUnavailable() {
        manager.unregisterNetworkCallback(this);
        Function1<Boolean, Unit> callback = resultCallback;
        if (callback != null) {
            callback.invoke(Boolean.FALSE);
        }
    }
}
