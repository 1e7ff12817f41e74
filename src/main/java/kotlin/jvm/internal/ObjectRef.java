/*
 * Mutable object cell shared between pieces of code; toString prints the element, or "null" if it
 * is unset.
 */
package kotlin.jvm.internal;

import java.io.Serializable;

/**
 * A wrapper class for an object reference.
 */
public final class ObjectRef<T> implements Serializable {

    public T element;
    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
