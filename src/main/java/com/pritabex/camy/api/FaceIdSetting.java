/*
 * An on/off flag for face ID, sent as an item named "face_id" with the boolean as its value. Two
 * settings are equal when their flags match.
 */
package com.pritabex.camy.api;

public final class FaceIdSetting implements ItemValue {

    public final boolean enabled;

    public FaceIdSetting(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Object getValue() {
        return this.enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FaceIdSetting)) {
            return false;
        }
        FaceIdSetting other = (FaceIdSetting) o;
        if (this.enabled != other.enabled) {
            return false;
        }
        return true;
    }

    @Override
    public String getItemName() {
        return "face_id";
    }

    @Override
    public int hashCode() {
        // The hash is 1 when enabled and 0 when disabled: the ternary yields 1 or 0, and the
        // return keeps that result.
        int result = this.enabled ? 1 : 0;
        return result != 0 ? 1 : result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FaceId(isEnabled=");
        // The label reads isEnabled, while the field it prints is enabled.
        return sb.append(this.enabled).append(')').toString();
    }
}
