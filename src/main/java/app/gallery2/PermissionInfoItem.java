/*
 * Holds one permission explanation row, a title, a content text and an essential flag, as an
 * immutable serializable value. A second constructor lets bit 4 of a mask force the flag to false.
 * ITEM_CALLBACK supplies the old-versus-new comparisons that PermissionInfoAdapter hands to its
 * base class, and equals, hashCode and toString cover all three fields.
 */
package app.gallery2;

import java.io.Serializable;

public final class PermissionInfoItem implements Serializable {
    public final String title;
    public final String content;
    public final boolean isEssential;

    public PermissionInfoItem(String title, String content, boolean isEssential) {
        this.title = title;
        this.content = content;
        this.isEssential = isEssential;
    }

    // Bit 4 of mask selects the default for isEssential.
    public PermissionInfoItem(String title, String content, boolean isEssential, int mask) {
        // Example: mask 4 with isEssential true stores false; mask 0 keeps true.
        boolean essential = (mask & 4) != 0 ? false : isEssential;
        this.title = title;
        this.content = content;
        this.isEssential = essential;
    }

    /**
     * a checks title and content first, so items whose texts differ fail it before the flags are
     * read; b passes the two whole items to g1.b_2.h.
     */
    public static final androidx.recyclerview.widget.DiffUtil.ItemCallback<PermissionInfoItem> ITEM_CALLBACK = new androidx.recyclerview.widget.DiffUtil.ItemCallback() {
        @Override
        public boolean areItemsTheSame(Object o, Object o1) {
            PermissionInfoItem oldItem = (PermissionInfoItem) o;
            PermissionInfoItem newItem = (PermissionInfoItem) o1;
            return kotlin.jvm.internal.Intrinsics.areEqual(oldItem.title, newItem.title)
                    && kotlin.jvm.internal.Intrinsics.areEqual(oldItem.content, newItem.content)
                    && oldItem.isEssential == newItem.isEssential;
        }

        @Override
        public boolean areContentsTheSame(Object o, Object o1) {
            PermissionInfoItem oldItem = (PermissionInfoItem) o;
            PermissionInfoItem newItem = (PermissionInfoItem) o1;
            return kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem);
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PermissionInfoItem)) {
            return false;
        }
        PermissionInfoItem other = (PermissionInfoItem) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(content, other.content)) {
            return false;
        }
        return isEssential == other.isEssential;
    }

    @Override
    public int hashCode() {
        // Dereferences title directly, so a null title throws here, while equals passes it to
        // g1.b_2.h.
        int result = title.hashCode() * 31;
        result = ((result) + content.hashCode()) * 31;
        return result + (isEssential ? 1 : 0);
    }

    @Override
    public String toString() {
        // The string ends with isEssential followed by ')', passed separately to u_2.d.
        return new StringBuilder("PermissionInfoItem(title=").append(title)
                .append(", content=").append(content).append(", isEssential=").append(isEssential).append(')').toString();
    }
}
