/*
 * A Command that is also an lb.a_2 of the same result type.
 */
package command;

public interface ReturnableCommand<R> extends Command<R>, kotlin.Function<R> {}
