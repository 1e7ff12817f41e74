/*
 * A zoom ratio sent as an item named "zoom", with getValue boxing the float ratio.
 */
package com.pritabex.camy.api;

public final class Zoom implements ItemValue {

    public final float zoomRatio;

    public Zoom(float zoomRatio) {
        this.zoomRatio = zoomRatio;
    }

    @Override
    public Object getValue() {
        return this.zoomRatio;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Zoom)) {
            return false;
        }
        Zoom other = (Zoom) o;
        if (Float.compare(this.zoomRatio, other.zoomRatio) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public String getItemName() {
        return "zoom";
    }

    @Override
    public int hashCode() {
        // The hash uses the float's raw bits, for example 1.0f gives 1065353216, so 0.0f and -0.0f
        // hash differently.
        return Float.floatToIntBits(this.zoomRatio);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Zoom(zoomRatio=");
        sb.append(this.zoomRatio);
        sb.append(')');
        return sb.toString();
    }
}
