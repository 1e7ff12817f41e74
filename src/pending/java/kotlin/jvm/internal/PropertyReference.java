/*
 * Unbound property reference; it passes NO_RECEIVER with owner, name, signature and flags to
 * KPropertyReference.
 */
package kotlin.jvm.internal;

public class PropertyReference extends KPropertyReference  {
    public PropertyReference(Class owner, String name, String signature, int flags) {
        super(CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

}
