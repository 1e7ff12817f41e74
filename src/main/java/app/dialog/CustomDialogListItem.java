/*
 * Serializable row model for the list dialog: a title, an optional subtitle, and the enabled and
 * selected flags. equals, hashCode and toString all cover the four fields.
 */
package app.dialog;

import java.io.Serializable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class CustomDialogListItem implements Serializable {
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    /**
     * selected is the only mutable field and takes part in equals and hashCode. Changing it while
     * the item sits in a hash-based collection changes the item's hash.
     */
    public boolean selected;


    /**
     * defaults is a bitmask; each set bit replaces an argument with its default. Bit 2 makes
     * subtitle null, 4 forces enabled to true and 8 forces selected to false. Example: defaults 10
     * (2|8) with ("A", "B", false, true) gives subtitle null, enabled false and selected false.
     */
    public CustomDialogListItem(String strTitle, String strSubtitle, boolean enabled, boolean selected, int defaults) {
        strSubtitle = (defaults & 2) != 0 ? null : strSubtitle;
        enabled = (defaults & 4) != 0 ? true : enabled;
        selected = (defaults & 8) != 0 ? false : selected;
        this.title = strTitle;
        this.subtitle = strSubtitle;
        this.enabled = enabled;
        this.selected = selected;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof CustomDialogListItem)) return false;
        CustomDialogListItem that = (CustomDialogListItem) other;

        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.subtitle, that.subtitle)) return false;
        if (this.enabled != that.enabled) return false;
        return this.selected == that.selected;
    }

    @Override
    public int hashCode() {
        // title is used without a null check, so hashCode needs it to be non-null; a null subtitle
        // counts as 0.
        int result = title.hashCode();
        result = 31 * result + (subtitle == null ? 0 : subtitle.hashCode());
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + (selected ? 1 : 0);
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "CustomDialogListItem(title=" + title + ", subtitle=" + subtitle + ", isEnabled=" + enabled + ", isSelected=" + selected + ')';
    }
}
