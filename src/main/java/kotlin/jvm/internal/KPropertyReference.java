/*
 * Base for property references over one receiver. computeReflected returns the reference itself,
 * getDelegate forwards to the reflected property, and invoke reads the receiver's value through
 * that delegate.
 */
package kotlin.jvm.internal;

import command.Property;

import java.util.Objects;

public abstract class KPropertyReference extends PropertyReferenceBase implements Property {

    public KPropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public kotlin.reflect.KCallable computeReflected() {
        Objects.requireNonNull(ReflectionHolder.factory);
        return this;
    }

    @Override
    public Property.Delegate getDelegate() {
        return ((Property) this.getReflectedProperty()).getDelegate();
    }

    @Override
    public Object invoke(Object receiver) {
        return getDelegate().invoke(receiver);
    }
}
