/*
 * Value type for a dropdown entry made of a title, an int value and a selected flag, with equals,
 * hashCode and toString covering all three fields. The static diffCallback compares entries field
 * by field in a and through equals in b. Both give the same answer, because equals checks the same
 * three fields.
 */
package app.gallery2;

import g1.Intrinsics;

import java.io.Serializable;

public final class DropdownItem implements Serializable {
    /**
     * Both methods cast their arguments to DropdownItem, so this callback only suits lists of this
     * type.
     */
    public static final androidx.recyclerview.widget.p_2.e_2<DropdownItem> diffCallback = new androidx.recyclerview.widget.p_2.e_2() {
        @Override
        public boolean a(Object oldObject, Object newObject) {
            DropdownItem oldItem = (DropdownItem) oldObject;
            DropdownItem newItem = (DropdownItem) newObject;
            Intrinsics.m(oldItem, "oldItem");
            Intrinsics.m(newItem, "newItem");
            // The titles are compared through Intrinsics.h, and value and selected with ==. A
            // single differing field makes the result false.
            return Intrinsics.h(oldItem.title, newItem.title) && oldItem.value == newItem.value && oldItem.selected == newItem.selected;
        }

        @Override
        public boolean b(Object oldObject, Object newObject) {
            DropdownItem oldItem = (DropdownItem) oldObject;
            DropdownItem newItem = (DropdownItem) newObject;
            Intrinsics.m(oldItem, "oldItem");
            Intrinsics.m(newItem, "newItem");
            return Intrinsics.h(oldItem, newItem);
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
        if (!Intrinsics.h(this.title, that.title)) {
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
        StringBuilder builder = android.support.v4.media.e_2.b("AIDropdownItem(title=");
        builder.append((Object) this.title);
        builder.append(", value=");
        builder.append(this.value);
        builder.append(", isSelected=");
        return androidx.recyclerview.widget.u_2.d(builder, this.selected, ')');
    }
}
