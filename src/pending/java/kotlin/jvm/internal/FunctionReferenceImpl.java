/*
 * Function reference with no bound receiver; it forwards arity, owner, name, signature and flags
 * unchanged.
 */
package kotlin.jvm.internal;

public class FunctionReferenceImpl extends FunctionReference {
    public FunctionReferenceImpl(int arity, Class owner, String name, String signature, int flags) {
        super(arity, CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }
}
