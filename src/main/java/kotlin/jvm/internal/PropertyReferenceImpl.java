/*
 * Shared identity and text for property references. Two references are equal when owner, name,
 * signature and bound receiver all match. toString prefers the computed reflected form.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;

public abstract class PropertyReferenceImpl extends CallableReference implements KProperty {
    public PropertyReferenceImpl(Object receiver, Class owner, String name, String signature, int flags) {
        // Only the lowest flag bit is passed on, as a boolean: flags 0 gives false, and 1 or 3
        // give true.
        super(receiver, owner, name, signature, (flags & 1) == 1);
    }

    public KProperty getReflectedProperty() {
        KProperty reflected = (KProperty) super.getReflected();
        return reflected;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof PropertyReferenceImpl) {
            PropertyReferenceImpl that = (PropertyReferenceImpl) other;
            return this.getOwner().equals(that.getOwner()) && this.getName().equals(that.getName())
                           && this.getSignature().equals(that.getSignature())
                           && Intrinsics.areEqual(this.getBoundReceiver(), that.getBoundReceiver());
        } else {
            // For other PropertyLike objects, equality is decided by comparing them with the
            // computed reflected form.
            return other instanceof KProperty && other.equals(this.compute());
        }
    }

    @Override
    public int hashCode() {
        // The bound receiver is left out of the hash. Equal references still hash alike, because
        // they share owner, name and signature.
        return (this.getOwner().hashCode() * 31 + this.getName().hashCode()) * 31 + this.getSignature().hashCode();
    }

    @Override
    public String toString() {
        KCallable reflected = this.compute();
        // When compute returns this same reference, it prints, for example, "property camy_urls
        // (Kotlin reflection is not available)".
        return reflected != this ? reflected.toString() : new StringBuilder("property ").append(this.getName()).append(" (Kotlin reflection is not available)").toString();
    }

    public PropertyReferenceImpl() {
        super();
    }
}
