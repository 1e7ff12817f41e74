/*
 * A boolean motion-repeat flag exposed as a KeyValue under the fixed key "mrepeat". Equality, hash
 * and toString all read the flag through getValue.
 */
package com.pritabex.camy.api;

public final class MotionRepeat implements KeyValue<Boolean> {

    public final boolean value;

    public MotionRepeat(boolean value) {
        this.value = value;
    }

    @Override
    public Boolean getValue() {
        // Autoboxes the primitive, so every call returns a Boolean that equals and hashCode then
        // unbox or hash again.
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MotionRepeat)) {
            return false;
        }
        MotionRepeat other = (MotionRepeat) o;
        if (this.getValue().booleanValue() != other.getValue().booleanValue()) {
            return false;
        }
        return true;
    }

    @Override
    public String getKey() {
        return "mrepeat";
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return getValue().hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MotionRepeat(value=");
        sb.append(this.getValue().booleanValue());
        sb.append(')');
        return sb.toString();
    }
}
