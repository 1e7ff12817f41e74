/*
 * Base for property references read with no argument. invoke returns get(), and computeReflected
 * returns the reference itself once ReflectionHolder is initialized.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty0;

import java.util.Objects;

public abstract class PropertyReference0Base extends PropertyReferenceImpl implements KProperty0 {
    public PropertyReference0Base(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public KCallable computeReflected() {
        Objects.requireNonNull(ReflectionHolder.factory);
        return this;
    }

    @Override
    public Object invoke()  {
        return get();
    }

}
