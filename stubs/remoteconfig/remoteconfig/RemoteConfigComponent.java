/*
 * Remote config stand-in (see stubs/remoteconfig/README.md): builds the app's remote config client
 * once, with in-memory caches and a fetch handler that reads the local JSON file.
 */
package remoteconfig;

import android.content.Context;

import app.remoteconfig.RemoteConfigClient;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import config.ConfigCache;
import config.ParameterStore;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import platform.AppInstance;

public final class RemoteConfigComponent {

    private final Context context;
    private final AppInstance app;
    private RemoteConfigClient remoteConfig;

    public RemoteConfigComponent(Context context, AppInstance app) {
        this.context = context;
        this.app = app;
    }

    public synchronized RemoteConfigClient getRemoteConfig() {
        if (remoteConfig == null) {
            Executor executor = Executors.newCachedThreadPool();
            ConfigCache fetched = new ConfigCache();
            ConfigCache activated = new ConfigCache();
            ConfigCache defaults = new ConfigCache();
            remoteConfig = new RemoteConfigClient(context, app, null, null, executor, fetched, activated, defaults,
                    new ConfigFetchHandler(executor, fetched),
                    new ParameterStore(executor, activated, defaults),
                    new ConfigMetadataClient(context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE)));
        }
        return remoteConfig;
    }
}
