/*
 * Declares two remote string settings, camy_urls and nature_urls, on one shared store. Static
 * fields initialize in text order: INSTANCE is built first, then the property references, then
 * each delegate binds its key to one of those references and records its default in
 * INSTANCE.defaults.
 */
package app.remoteconfig2;

import java.util.Objects;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.ReflectionHolder;
import kotlin.reflect.KProperty;

public final class RemoteUrls extends RemoteConfigStore {

  public static final RemoteUrls INSTANCE = new RemoteUrls();

  public static final KProperty<?>[] PROPERTIES;

  static {
    KProperty[] properties = new KProperty[2];
    PropertyReference1Impl urlsProperty = new PropertyReference1Impl(RemoteUrls.class, "camy_urls", "getCamy_urls()Ljava/lang/String;", 0);
    // Only makes sure ReflectionHolder has been initialized; the factory value itself is not kept.
    Objects.requireNonNull(ReflectionHolder.factory);
    properties[0] = urlsProperty;
    properties[1] = new PropertyReference1Impl(RemoteUrls.class, "nature_urls", "getNature_urls()Ljava/lang/String;", 0);
    PROPERTIES = properties;
  }

  /**
   * createDelegate ignores its extra arguments, so the key starts null and bindKey takes the
   * property name camy_urls; this must stay after INSTANCE and the static block.
   */
  public static final ConfigDelegate CAMY_URLS = createDelegate(INSTANCE, null, null, 2, null).bindKey(INSTANCE, PROPERTIES[0]);

  public static final ConfigDelegate NATURE_URLS = createDelegate(INSTANCE, null, null, 2, null).bindKey(INSTANCE, PROPERTIES[1]);

  public RemoteUrls() {
    super(false);
  }

}
