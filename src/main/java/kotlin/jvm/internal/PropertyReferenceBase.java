/*
 * Pass-through layer between KPropertyReference and PropertyReferenceImpl; every constructor
 * argument is forwarded unchanged.
 */
package kotlin.jvm.internal;

public abstract class PropertyReferenceBase extends PropertyReferenceImpl {
    public PropertyReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
