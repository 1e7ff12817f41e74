/*
 * Value type for a dropdown entry made of a title, an int value and a selected flag, with equals,
 * hashCode and toString covering all three fields. The static diffCallback compares entries field
 * by field in a and through equals in b. Both give the same answer, because equals checks the same
 * three fields.
 */
package app.gallery2;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class DropdownItem implements Serializable {
    /**
     * Both methods cast their arguments to DropdownItem, so this callback only suits lists of this
     * type.
     */
    public static final androidx.recyclerview.widget.DiffUtil.ItemCallback<DropdownItem> diffCallback = new androidx.recyclerview.widget.DiffUtil.ItemCallback() {
        @Override
        public boolean areItemsTheSame(Object oldObject, Object newObject) {
            DropdownItem oldItem = (DropdownItem) oldObject;
            DropdownItem newItem = (DropdownItem) newObject;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // The titles are compared through Intrinsics.h, and value and selected with ==. A
            // single differing field makes the result false.
            return Intrinsics.areEqual(oldItem.title, newItem.title) && oldItem.value == newItem.value && oldItem.selected == newItem.selected;
        }

        @Override
        public boolean areContentsTheSame(Object oldObject, Object newObject) {
            DropdownItem oldItem = (DropdownItem) oldObject;
            DropdownItem newItem = (DropdownItem) newObject;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };
    public String title;
    public int value;
    public boolean selected;

    public DropdownItem() {
        // Produces a null title, value 0 and not selected; equals and hashCode both allow the null
        // title.
        this(null, 0, false);
    }

    public DropdownItem(String title, int value, boolean selected) {
        this.title = title;
        this.value = value;
        this.selected = selected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DropdownItem)) {
            return false;
        }
        DropdownItem that = (DropdownItem) other;
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        if (this.value != that.value) {
            return false;
        }
        return this.selected == that.selected;
    }

    @Override
    public int hashCode() {
        String title = this.title;
        // A null title contributes 0, so the no-argument instance can still be hashed.
        int titleHash = title == null ? 0 : title.hashCode();
        int value = this.value;
        int selectedBit = this.selected ? 1 : 0;
        if (selectedBit != 0) {
            selectedBit = 1;
        }
        // Example: a null title, value 2 and selected true give ((0*31)+2)*31+1 = 63.
        return (((titleHash * 31) + value) * 31) + selectedBit;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AIDropdownItem(title=");
        builder.append((Object) this.title);
        builder.append(", value=");
        builder.append(this.value);
        builder.append(", isSelected=");
        return builder.append(this.selected).append(')').toString();
    }
}
