/*
 * A valued item whose reads and writes go through a Delegate command.
 */
package command;

import app.function.l_2;

public interface Property<T, V> extends Valued<V>, l_2<T, V> {
  Delegate<T, V> getDelegate();

  public interface Delegate<T, V> extends ReturnableCommand, l_2<T, V> {}
}
