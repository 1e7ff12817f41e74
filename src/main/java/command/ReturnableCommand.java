/*
 * A Command that is also a kotlin.Function of the same result type.
 */
package command;

public interface ReturnableCommand<R> extends Command<R>, kotlin.Function<R> {}
