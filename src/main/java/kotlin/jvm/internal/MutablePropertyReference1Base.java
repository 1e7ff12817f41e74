/*
 * Base for single-receiver property references. invoke reads the receiver's value through the
 * reflected property's delegate, and computeReflected makes the reference its own reflected form.
 */
package kotlin.jvm.internal;

import command.Property;

import java.util.Objects;

public abstract class MutablePropertyReference1Base extends PropertyReferenceImpl implements Property {
    public MutablePropertyReference1Base(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public kotlin.reflect.KCallable computeReflected() {
        Objects.requireNonNull(ReflectionHolder.factory);
        return this;
    }

    @Override
    public Object invoke(Object receiver) {
        return getDelegate().invoke(receiver);
    }

    @Override
    public Property.Delegate getDelegate() {
        return ((Property) this.getReflectedProperty()).getDelegate();
    }
}
