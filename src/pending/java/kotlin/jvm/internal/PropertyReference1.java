/*
 * Unbound single-receiver property reference, as used for the RemoteUrls property array.
 */
package kotlin.jvm.internal;

public class PropertyReference1 extends MutablePropertyReference1Base {
    public PropertyReference1(Class owner, String name, String signature, int flags) {
        super(CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }
}
