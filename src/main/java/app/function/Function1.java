/*
 * Callback taking one argument of type P1 and returning R.
 */
package app.function;

public interface Function1<P1, R> extends kotlin.Function<R> {
    R invoke(P1 p1);
}
