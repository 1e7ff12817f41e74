/*
 * Remote config stand-in (see stubs/remoteconfig/README.md): one cache of config values, kept in
 * memory (the library keeps it in a file).
 */
package config;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configcache.ConfigContainer;

public final class ConfigCache {

    public volatile ConfigContainer container;

    public Task<ConfigContainer> put(ConfigContainer container) {
        this.container = container;
        return Tasks.forResult(container);
    }
}
