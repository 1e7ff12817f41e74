/*
 * Mutable int cell that lets several pieces of code share and update one value; toString prints
 * it.
 */
package kotlin.jvm.internal;

import java.io.Serializable;

/** A wrapper class for an int reference. */
public final class IntRef implements Serializable {
    public int element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
