/*
 * Remote config stand-in (see stubs/remoteconfig/README.md): "fetches" the config values from the
 * local JSON file named by the system property camy.remoteconfig instead of the remote service,
 * and stores them in the fetched-values cache.
 */
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import config.ConfigCache;
import configcache.ConfigContainer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigFetchHandler {

    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = TimeUnit.HOURS.toSeconds(12);

    /** The file served when the system property camy.remoteconfig is not set. */
    public static final String DEFAULT_FILE = "stubs/remoteconfig/remote_config.json";

    private final Executor executor;
    private final ConfigCache fetchedCache;

    public ConfigFetchHandler(Executor executor, ConfigCache fetchedCache) {
        this.executor = executor;
        this.fetchedCache = fetchedCache;
    }

    /** Reads the file on the executor; a missing or malformed file fails the task. */
    public Task<ConfigContainer> fetch() {
        return Tasks.call(executor, () -> {
            String path = System.getProperty("camy.remoteconfig", DEFAULT_FILE);
            JSONObject file = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
            // Parameters are strings: an object or array value is served as its JSON text
            JSONObject values = new JSONObject();
            Iterator<String> keys = file.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                values.put(key, file.get(key).toString());
            }
            ConfigContainer container = new ConfigContainer(values, new Date(), new JSONArray(), new JSONObject());
            fetchedCache.put(container);
            return container;
        });
    }
}
