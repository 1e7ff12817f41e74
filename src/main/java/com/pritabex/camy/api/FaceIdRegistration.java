/*
 * A request to register a face from the box at boxIndex, sent as an item named
 * "face_id_registration" with the boxed index as its value. Two requests are equal when their
 * indexes match.
 */
package com.pritabex.camy.api;

public final class FaceIdRegistration implements ItemValue {

    public final int boxIndex;

    /**
     * Any int is accepted, including negatives, because no range is checked here.
     */
    public FaceIdRegistration(int boxIndex) {
        this.boxIndex = boxIndex;
    }

    @Override
    public Object getValue() {
        return this.boxIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FaceIdRegistration)) {
            return false;
        }
        FaceIdRegistration other = (FaceIdRegistration) o;
        if (this.boxIndex != other.boxIndex) {
            return false;
        }
        return true;
    }

    @Override
    public String getItemName() {
        return "face_id_registration";
    }

    @Override
    public int hashCode() {
        // The hash is the index itself, for example index 2 hashes to 2, which matches equality on
        // boxIndex.
        return this.boxIndex;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FaceIdRegistration(boxIndex=");
        return sb.append(this.boxIndex).append(')').toString();
    }
}
