/*
 * Answers string parameter lookups for remote config. It tries the activated snapshot first, then
 * the defaults snapshot, then falls back to an empty string. On an activated hit it queues a
 * notification for every registered key listener on the store's executor. The constructor only
 * stores its collaborators, and getString reads realtimeConfigStore's activatedCache,
 * defaultsCache, listeners and executor directly. A static helper turns a JSON array of objects
 * into a list of string maps.
 */
package app.remoteconfig;

import analytics.AnalyticsService;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import config.ConfigCache;
import config.ParameterStore;

import configcache.ConfigContainer;

import connector.EventConnector;

import platform.AppInstance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import listener.KeyValueListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import task.DispatchRunnable;

public class RemoteConfigClient {
    public RemoteConfigClient(Context context, AppInstance firebaseApp, AnalyticsService analytics, EventConnector analyticsConnector, Executor executor, ConfigCache fetchedCache, ConfigCache activatedCache, ConfigCache defaultsCache, ConfigFetchHandler metadataClient, ParameterStore realtimeConfigStore, ConfigMetadataClient settingsStore) {
        this.analytics = analytics;
        this.analyticsConnector = analyticsConnector;
        this.executor = executor;
        this.fetchedCache = fetchedCache;
        this.activatedCache = activatedCache;
        this.defaultsCache = defaultsCache;
        this.metadataClient = metadataClient;
        this.realtimeConfigStore = realtimeConfigStore;
        this.settingsStore = settingsStore;
    }

    /**
     * Each array element must be a JSON object, or getJSONObject throws a JSONException out of
     * this method. Every key becomes a map entry, so an empty array gives an empty list and an
     * empty object gives an empty map.
     */
    public static List<Map<String, String>> toMapList(JSONArray conditions) throws JSONException {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < conditions.length(); i++) {
            HashMap hashMap = new HashMap();
            JSONObject jsonObject = conditions.getJSONObject(i);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                hashMap.put(key, jsonObject.getString(key));
            }
            arrayList.add(hashMap);
        }
        return arrayList;
    }

    /**
     * Fetches the values, then makes them the activated ones. The task's result says whether
     * fetched values were activated.
     */
    public Task<Boolean> fetchAndActivate() {
        return metadataClient.fetch().onSuccessTask(executor, fetched -> activate());
    }

    public Task<Boolean> activate() {
        ConfigContainer fetched = ParameterStore.getSnapshot(fetchedCache);
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        return activatedCache.put(fetched).continueWith(executor, put -> put.isSuccessful());
    }

    public String getString(String key) {
        String value;
        ParameterStore realtimeStore = realtimeConfigStore;
        // A null snapshot and a missing key both leave value null, which sends the lookup on to
        // the defaults.
        ConfigContainer activatedAndDefaultsConfigs = ParameterStore.getSnapshot(realtimeStore.activatedCache);
        String defaultValue = null;
        if (activatedAndDefaultsConfigs != null) {
            try {
                value = activatedAndDefaultsConfigs.values.getString(key);
            } catch (JSONException exception) {
                value = defaultValue;
            }
        } else {
            value = null;
        }
        if (value != null) {
            // The activated snapshot is fetched a second time here, and this second copy is what
            // the listeners receive.
            ConfigContainer activatedConfigs = ParameterStore.getSnapshot(realtimeStore.activatedCache);
            if (activatedConfigs != null) {
                // Notify every registered listener that this key was read
                synchronized (realtimeStore.listeners) {
                    for (KeyValueListener<String, ConfigContainer> entry : realtimeStore.listeners) {
                        // Each listener gets its own DispatchRunnable on the executor, so when
                        // listeners run depends on that executor; the listeners lock is held only
                        // while queuing.
                        realtimeStore.executor.execute(new DispatchRunnable(entry, key, activatedConfigs, 1));
                    }
                }
            }
        } else {
            ConfigContainer defaultConfigs = ParameterStore.getSnapshot(realtimeStore.defaultsCache);
            if (defaultConfigs != null) {
                try {
                    defaultValue = defaultConfigs.values.getString(key);
                } catch (JSONException ignored) {
                }
            }
            // Example: a key absent from both snapshots leaves defaultValue null, logs the warning
            // and returns an empty string, so callers never receive null.
            if (defaultValue != null) {
                value = defaultValue;
            } else {
                Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", "String", key));
                value = "";
            }
        }
        return value;
    }

    public final AnalyticsService analytics;
    public final EventConnector analyticsConnector;
    public final Executor executor;
    public final ConfigCache fetchedCache;
    public final ConfigCache activatedCache;
    public final ConfigCache defaultsCache;
    public final ConfigFetchHandler metadataClient;
    public final ParameterStore realtimeConfigStore;
    public final ConfigMetadataClient settingsStore;
}
