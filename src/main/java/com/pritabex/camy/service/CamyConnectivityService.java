/*
 * Watches network availability for as long as the service is started and turns each change into a
 * local broadcast. onStartCommand registers the inner callback with ConnectivityManager, and the
 * callback's events call sendNetworkChanged. onDestroy unregisters that same callback instance.
 * Receivers must match the action string and read the boolean extra.
 */
package com.pritabex.camy.service;

import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class CamyConnectivityService
  extends Service
{
  /**
   * One instance lives for the whole service lifetime, so the unregister call gets the same object
   * that was registered.
   */
  public final NetworkChangeCallback networkCallback;
  
  private boolean callbackRegistered;
  
  public CamyConnectivityService()
  {
    this.networkCallback = new NetworkChangeCallback();
  }
  
  // Broadcasts the current network availability to local receivers
  public static final void sendNetworkChanged(CamyConnectivityService service, boolean isAvailable)
  {
    Intent intent = new Intent("com.pritabex.camy.action.network_changed");
    intent.putExtra("is_network_available", isAvailable);
    LocalBroadcastManager.getInstance(service).sendBroadcast(intent);
  }
  
  @Override
  public IBinder onBind(Intent intent)
  {
    // Returning null means the service can only be started, not bound.
    return null;
  }
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    try
    {
      Object systemService = getApplicationContext().getSystemService("connectivity");
      if (!(systemService instanceof ConnectivityManager)) {
        systemService = null;
      } else {
        systemService = (ConnectivityManager)systemService;
      }
      if (systemService != null) {
        ((ConnectivityManager)systemService).unregisterNetworkCallback(this.networkCallback);
      }
    }
    catch (IllegalArgumentException e)
    {
      // ConnectivityManager throws IllegalArgumentException when the callback is not registered,
      // for example if the service is destroyed without ever having been started.
      e.printStackTrace();
    }
  }
  
  @Override
  public int onStartCommand(Intent intent, int flags, int startId)
  {
    // Only networks that offer transport type 1 trigger the callback.
    NetworkRequest request = new NetworkRequest.Builder().addTransportType(1).build();
    Object systemService = getApplicationContext().getSystemService("connectivity");
    if (!(systemService instanceof ConnectivityManager)) {
      systemService = null;
    } else {
      systemService = (ConnectivityManager)systemService;
    }
    if (systemService != null && !this.callbackRegistered) {
      ((ConnectivityManager)systemService).registerNetworkCallback(request, this.networkCallback);
      this.callbackRegistered = true;
    }
    return 2;
  }
  
  private final class NetworkChangeCallback
    extends ConnectivityManager.NetworkCallback
  {
    @Override
    public void onAvailable(Network network)
    {
      super.onAvailable(network);
      CamyConnectivityService.sendNetworkChanged(CamyConnectivityService.this, true);
    }
    
    @Override
    public void onLost(Network network)
    {
      super.onLost(network);
      CamyConnectivityService.sendNetworkChanged(CamyConnectivityService.this, false);
    }
    
    @Override
    public void onUnavailable()
    {
      super.onUnavailable();
      // Lost and unavailable both report false, so receivers see a single flag rather than the
      // reason.
      CamyConnectivityService.sendNetworkChanged(CamyConnectivityService.this, false);
    }
  }
}
