/*
 * An integer motion time sent as a KeyValue under the fixed key "mtime". Equality, hash and
 * toString all go through the boxed getValue.
 */
package com.pritabex.camy.api;

public final class MotionTime implements KeyValue<Integer> {

    public final int value;

    public MotionTime(int value) {
        this.value = value;
    }

    @Override
    public Integer getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MotionTime)) {
            return false;
        }
        MotionTime other = (MotionTime) o;
        // Compares the unboxed ints, so whether two Integer objects are the same instance never
        // affects the result.
        if (this.getValue().intValue() != other.getValue().intValue()) {
            return false;
        }
        return true;
    }

    @Override
    public String getKey() {
        return "mtime";
    }

    @Override
    public int hashCode() {
        // Integer.hashCode is the int itself, so a value of 30 hashes to 30.
        return getValue().hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MotionTime(value=");
        sb.append(this.getValue().intValue());
        sb.append(')');
        return sb.toString();
    }
}
