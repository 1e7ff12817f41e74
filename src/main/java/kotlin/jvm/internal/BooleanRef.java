/*
 * Mutable boolean cell that lets several pieces of code share and update one value; toString
 * prints it.
 */
package kotlin.jvm.internal;

import java.io.Serializable;

/** A wrapper class for a boolean reference. */
public final class BooleanRef implements Serializable {
    public boolean element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
