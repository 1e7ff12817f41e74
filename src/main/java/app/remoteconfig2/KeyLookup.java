/*
 * Value provider for ConfigDelegate. It maps a config key to the store's current string through
 * remoteConfig.getString and rejects a null key.
 */
package app.remoteconfig2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class KeyLookup extends Lambda implements Function1 {

  public final RemoteConfigStore store;

  @Override
  public Object invoke(Object key) {
    String it = (String) key;
    Intrinsics.checkNotNullParameter(it, "it");
    return store.remoteConfig.getString(it);
  }

  public KeyLookup(RemoteConfigStore store) {
    super(1);
    this.store = store;
  }
}
