/*
 * Callback taking no arguments and returning R, also typed as lb.a_2<R>.
 */
package app.function;

public interface Function0<R> extends kotlin.Function<R> {
    R invoke();
}
