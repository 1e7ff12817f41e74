/*
 * Writes a FetchSettings fetch timeout and minimum fetch interval into the remote-config settings
 * store when called, as two puts in one editor committed synchronously; call always returns null.
 */
package app.remoteconfig;

import java.util.concurrent.Callable;

public final class SettingsCommitTask implements Callable {
    public final RemoteConfigClient client;
    public final FetchSettings settings;

    public SettingsCommitTask(RemoteConfigClient commitTask, FetchSettings value) {
        this.client = commitTask;
        this.settings = value;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        RemoteConfigClient rcft = this.client;
        FetchSettings fetchSettings = this.settings;
        com.google.firebase.remoteconfig.internal.ConfigMetadataClient settingsStore = rcft.settingsStore;
        // Holding the monitor of settingsStore.b keeps this write from interleaving with other
        // code that locks the same object.
        synchronized (settingsStore.frcInfoLock) {
            settingsStore.frcMetadata.edit().putLong("fetch_timeout_in_seconds", fetchSettings.fetchTimeoutSeconds).putLong("minimum_fetch_interval_in_seconds", fetchSettings.minimumFetchIntervalSeconds).commit();
        }
        return null;
    }
}
