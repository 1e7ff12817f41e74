/*
 * Holds remote settings with local defaults and exposes them through per-key delegates. The
 * constructor gets the app's remote config client, commits fetch settings (a zero fetch timeout in
 * developer mode), and loads the defaults map, converted to strings, into the client's
 * fetchedCache. Subclasses create ConfigDelegate objects in static fields. bindKey records each
 * key and default in the shared defaults map, and getValue reads the live string back through
 * KeyLookup. toString merges the local defaults with every key the client knows.
 */
package app.remoteconfig2;

import android.util.Log;

import kotlin.Pair;
import kotlin.Unit;

import callbacks.CallbackUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import config.ParameterStore;

import configcache.ConfigContainer;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.TreeMap;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import platform.AppInstance;

import app.remoteconfig.FetchSettings;
import app.remoteconfig.RemoteConfigClient;
import remoteconfig.RemoteConfigComponent;
import app.remoteconfig.SettingsCommitTask;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.ReflectionHolder;

import com.google.android.gms.tasks.Tasks;

public abstract class RemoteConfigStore {

  public final RemoteConfigClient remoteConfig;

  /**
   * Read only when the constructor builds fetch settings, so changing it afterwards does not alter
   * settings already committed.
   */
  public boolean developerMode;
  /**
   * Filled by ConfigDelegate.bindKey, mapping each config key to its default value. Values may be
   * null because createDelegate always passes a null default.
   */
  public final HashMap<String, Object> defaults;
  /**
   * Set to true by FetchSuccessListener; nothing in this class reads it.
   */
  public boolean fetched;

  public RemoteConfigStore(boolean developerMode) {
    this.developerMode = developerMode;
    this.defaults = new HashMap<>();

    AppInstance app = AppInstance.getInstance();
    app.ensureActive();
    RemoteConfigClient obtainRemoteConfig = ((RemoteConfigComponent)app.components.get(RemoteConfigComponent.class)).getRemoteConfig();
    Intrinsics.checkNotNullExpressionValue(obtainRemoteConfig, "FirebaseRemoteConfig.getInstance()");
    // remote config setting
    final class SettingsConfigurer extends Lambda implements Function1 {
      public Object invoke(Object settings) {
        FetchSettings.Builder builder = (FetchSettings.Builder) settings;
        Intrinsics.checkNotNullParameter(builder, "$this$remoteConfigSettings");
        // In developer mode the fetch timeout is set to 0 seconds; otherwise the builder keeps its
        // own default.
        if (RemoteConfigStore.this.developerMode) {
          builder.value = 0L;
        }
        return Unit.INSTANCE;
      }

      public SettingsConfigurer() {
        super(1);
      }
    }
    SettingsConfigurer configurer = new SettingsConfigurer();
    FetchSettings.Builder builder = new FetchSettings.Builder();
    // The lambda runs on the builder before FetchSettings is built, so its change is captured. The
    // settings are then committed on the client's executor.
    configurer.invoke(builder);
    FetchSettings build = new FetchSettings(builder, null);
    Tasks.call(obtainRemoteConfig.executor, new SettingsCommitTask(obtainRemoteConfig, build));

    // Byte array defaults are stored as strings; everything else via toString().
    HashMap<String, Object> defaultValues = this.defaults;
    // Copied from this.defaults as it stands at this point in the constructor, so entries added
    // later by bindKey are not part of this copy. Byte arrays are decoded with the platform
    // default charset.
    HashMap stringDefaults = new HashMap();
    Iterator iterator = defaultValues.entrySet().iterator();

    while(iterator.hasNext()) {
      Entry entry = (Entry)iterator.next();
      Object value = entry.getValue();
      if (value instanceof byte[]) {
        stringDefaults.put((String)entry.getKey(), new String((byte[]) value));
      } else {
        stringDefaults.put((String)entry.getKey(), value.toString());
      }
    }
    // Stays null only if building the JSON throws, and in that case the catch returns early.
    ConfigContainer realContainer = null;
    try {
      realContainer = new ConfigContainer(new JSONObject((Map<?,?>) stringDefaults),
          ConfigContainer.DEFAULT_FETCH_TIME, new JSONArray(), new JSONObject());

    }catch (JSONException ex) {
      // On bad defaults the error is logged and a completed task is created. remoteConfig is still
      // assigned, because a final field must be set on every path out of the constructor. In this
      // case no defaults container is stored.
      Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", (Throwable)ex);
      Tasks.forResult((Object)null);
      this.remoteConfig = obtainRemoteConfig;
      return;
    }

    // The returned task gets CallbackUtils.CALLBACK as its listener and is not awaited.
    obtainRemoteConfig.defaultsCache.put(realContainer).onSuccessTask(CallbackUtils.CALLBACK);
    this.remoteConfig = obtainRemoteConfig;
  }

  /**
   * Delegate for one config key. bindKey fixes the key and registers the default; getValue then
   * reads the current value through valueProvider.
   */
  public static final class ConfigDelegate<T> {

    public final T defaultValue;
    public final String key;
    public final ReadWriteProperty<Object, String> keyStore;
    public final Function1<String, T> valueProvider;
    /**
     * Reference to this class's key property, used as the slot name in keyStore.
     */
    public static final KProperty<?>[] PROPERTIES;

    static {
      KProperty[] properties = new KProperty[1];
      PropertyReference1Impl keyProperty = new PropertyReference1Impl(ConfigDelegate.class, "key", "getKey()Ljava/lang/String;", 0);
      Objects.requireNonNull(ReflectionHolder.factory);
      properties[0] = keyProperty;
      PROPERTIES = properties;
    }

    public ConfigDelegate(T defaultValue, String key, Function1<? super String, ? extends T> valueProvider) {
      this.defaultValue = defaultValue;
      this.key = key;
      this.valueProvider = (Function1)valueProvider;
      // Each delegate has its own keyStore, which holds only the resolved key.
      this.keyStore = Delegates.INSTANCE.notNull();
    }

    /**
     * thisRef is ignored and property is only null-checked. The result is valueProvider applied to
     * the stored key; for example, KeyLookup returns remoteConfig.getString("camy_urls"). bindKey
     * must already have stored the key.
     */
    public T getValue(RemoteConfigStore thisRef, KProperty<?> property) {
      Intrinsics.checkNotNullParameter(property, "property");
      return (T) this.valueProvider.invoke((String) this.keyStore.getValue(this, PROPERTIES[0]));
    }

    // Falls back to the property name when no explicit key was given.
    public final ConfigDelegate<T> bindKey(RemoteConfigStore thisRef, KProperty<?> property) {
      Intrinsics.checkNotNullParameter(property, "property");
      String resolvedKey = this.key;
      if (resolvedKey == null) {
        resolvedKey = property.getName();
      }

      Intrinsics.checkNotNullParameter(resolvedKey, "<set-?>");
      this.keyStore.setValue(this, PROPERTIES[0], resolvedKey);
      // The default is stored under the key as read back from keyStore, so getValue and the
      // defaults map use the same string.
      thisRef.defaults.put((String) this.keyStore.getValue(this, PROPERTIES[0]), this.defaultValue);
      return this;
    }
  }

  /**
   * Keys come from both the active and the defaults caches, deduplicated and sorted, and each is
   * read with getString. Example: defaults {b=null} and client keys a and b returning "1" and "2"
   * give {a=1, b=2}.
   */
  @Override
  public String toString() {
    HashMap<String, Object> defaults = this.defaults;
    ParameterStore registry = this.remoteConfig.realtimeConfigStore;
    Objects.requireNonNull(registry);
    TreeSet keys = new TreeSet<>();
    ConfigContainer activeContainer = ParameterStore.getSnapshot(registry.activatedCache);
    if (activeContainer != null) {
      keys.addAll(ParameterStore.keysWithPrefix("", activeContainer));
    }
    ConfigContainer defaultsContainer = ParameterStore.getSnapshot(registry.defaultsCache);
    if (defaultsContainer != null) {
      keys.addAll(ParameterStore.keysWithPrefix("", defaultsContainer));
    }
    // For a TreeSet this is its size; 10 is only the fallback for values that are not collections.
    Collection pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keys, 10));
    for (String key : (TreeSet<String>) keys) {
      String value = this.remoteConfig.getString(key);
      pairs.add(new Pair<>(key, value));
    }
    Map remoteValues = MapsKt.toMap(pairs);
    Intrinsics.checkNotNullParameter(defaults, "<this>");
    // The copy of defaults comes first and the remote values are put over it, so a key present in
    // both shows the remote string.
    LinkedHashMap merged = new LinkedHashMap<>(defaults);
    merged.putAll(remoteValues);
    return new TreeMap<>(merged).toString();
  }

  // Key and default value are left null; bindKey derives the key from the property name.
  public static ConfigDelegate createDelegate(RemoteConfigStore store, String key, String value, int mask, Object marker) {
    // The key, value, mask and marker arguments are all ignored; every delegate reads through a
    // KeyLookup on the given store.
    return new ConfigDelegate(null, null, new KeyLookup(store));
  }

}
