/*
 * Function type that reports its own arity; CastUtils.checkFunctionArity reads this before any
 * FunctionN check.
 */
package kotlin.jvm.internal;

import kotlin.Function;

/**
 * A function that reports its own arity.
 */
public interface FunctionWithArity<R> extends Function<R> {
    int getArity();
}
