/*
 * A request to delete files by name, sent as an item named "delete" whose value is the list
 * itself. Equality and hash follow the list's own rules.
 */
package com.pritabex.camy.api;

import java.util.List;

public final class FileDelete implements ItemValue {

    public final List<String> fileNames;

    /**
     * Set to "delete" in the constructor for every instance, and marked transient so default Java
     * serialization leaves it out.
     */
    public final transient String itemName;

    public FileDelete(List<String> fileNames) {
        // The list is stored by reference, so later changes made by the caller show up in
        // getValue, equals and hashCode.
        this.fileNames = fileNames;
        this.itemName = "delete";
    }

    @Override
    public String getItemName() {
        return this.itemName;
    }

    @Override
    public Object getValue() {
        return this.fileNames;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FileDelete)) {
            return false;
        }
        FileDelete other = (FileDelete) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.fileNames, other.fileNames)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // List.hashCode depends on element order, so the same names in a different order give a
        // different hash; a null list throws NullPointerException here.
        return this.fileNames.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FileDelete(fileNames=");
        sb.append(this.fileNames);
        sb.append(')');
        return sb.toString();
    }
}
