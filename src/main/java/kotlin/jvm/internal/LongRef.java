/*
 * Mutable long cell that lets several pieces of code share and update one value; toString prints
 * it.
 */
package kotlin.jvm.internal;

import java.io.Serializable;

/** A wrapper class for a long reference. */
public final class LongRef implements Serializable {
    public long element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
