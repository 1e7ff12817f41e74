/*
 * A named operation invoked with any number of arguments, returning R.
 */
package command;

public interface Command<R> {
  R invoke(Object... args);

  String getName();
}
