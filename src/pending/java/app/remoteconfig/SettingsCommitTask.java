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
        com.google.firebase.remoteconfig.internal.b_2 settingsStore = rcft.settingsStore;
        // Holding the monitor of settingsStore.b keeps this write from interleaving with other
        // code that locks the same object.
        synchronized (settingsStore.b) {
            settingsStore.a.edit().putLong("fetch_timeout_in_seconds", fetchSettings.fetchTimeoutSeconds).putLong("minimum_fetch_interval_in_seconds", fetchSettings.minimumFetchIntervalSeconds).commit();
        }
        return null;
    }
}
