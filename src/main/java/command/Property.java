/*
 * A valued item whose reads and writes go through a Delegate command.
 */
package command;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public interface Property<T, V> extends KProperty<V>, Function1<T, V> {
  Delegate<T, V> getDelegate();

  public interface Delegate<T, V> extends ReturnableCommand<V>, Function1<T, V> {}
}
