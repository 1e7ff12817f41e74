/*
 * Remote config stand-in (see stubs/remoteconfig/README.md): reads parameters from the activated
 * and the defaults caches (the library's ConfigGetParameterHandler), and keeps the listeners that
 * are told about each activated value read.
 */
package config;

import configcache.ConfigContainer;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Executor;

import listener.KeyValueListener;

public final class ParameterStore {

    public final Executor executor;
    public final ConfigCache activatedCache;
    public final ConfigCache defaultsCache;
    public final Set<KeyValueListener<String, ConfigContainer>> listeners = new HashSet<>();

    public ParameterStore(Executor executor, ConfigCache activatedCache, ConfigCache defaultsCache) {
        this.executor = executor;
        this.activatedCache = activatedCache;
        this.defaultsCache = defaultsCache;
    }

    public static ConfigContainer getSnapshot(ConfigCache cache) {
        return cache.container;
    }

    public static Set<String> keysWithPrefix(String prefix, ConfigContainer container) {
        Set<String> keys = new TreeSet<>();
        Iterator<String> it = container.values.keys();
        while (it.hasNext()) {
            String key = it.next();
            if (key.startsWith(prefix)) {
                keys.add(key);
            }
        }
        return keys;
    }
}
