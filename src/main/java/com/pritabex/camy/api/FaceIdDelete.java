/*
 * A request to delete a registered face by name, sent as an item named "face_id_delete" with the
 * name as its value. Equality and hash use only the name.
 */
package com.pritabex.camy.api;

public final class FaceIdDelete implements ItemValue {

    public final String name;

    /**
     * Marked transient, so default Java serialization leaves it out; it also plays no part in
     * equals or hashCode.
     */
    public final transient String itemName = "face_id_delete";

    public FaceIdDelete(String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
    }

    @Override
    public String getItemName() {
        return this.itemName;
    }

    @Override
    public Object getValue() {
        return this.name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FaceIdDelete)) {
            return false;
        }
        FaceIdDelete other = (FaceIdDelete) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The String hash of name, which stays consistent with equals comparing only name.
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FaceIdDelete(name=");
        return sb.append(this.name).append(')').toString();
    }
}
