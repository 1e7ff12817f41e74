/*
 * Wraps a motion-point string as a key/value pair whose key is always "mpoint", so it can be
 * passed anywhere a KeyValue is expected; equality and hash depend on the value alone, and
 * toString renders it as MotionPoint(value=...).
 */
package com.pritabex.camy.api;

public final class MotionPoint implements KeyValue {

    /**
     * Identical for every instance, so equals and hashCode leave it out.
     */
    public final String key = "mpoint";

    public final String value;

    public MotionPoint(String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MotionPoint)) {
            return false;
        }
        MotionPoint other = (MotionPoint) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.value, other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        // Uses only the value's String hash, which keeps it consistent with equals comparing only
        // value.
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MotionPoint(value=");
        return sb.append(this.value).append(')').toString();
    }
}
