/*
 * Serializable data for one timer setting row: a title, a type, and visible and selected flags,
 * with equality and hashing over all four. The five-argument constructor takes a bitmask saying
 * which arguments to replace with defaults. The no-argument constructor passes 15 so that every
 * field is defaulted: an empty title and type, visible, and not selected.
 */
package app.gallery2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
public final class SettingTimeData implements Serializable {
    public boolean selected;
    public String title;
    public String type;
    public boolean visible;

    public SettingTimeData() {
        this(null, false, false, null, 15);
    }

    // Bits of defaults select which arguments fall back to their default values
    public SettingTimeData(String title, boolean visible, boolean selected, String type, int defaults) {
        // Each bit overrides one argument. Example: defaults 5 (bits 1 and 4) keeps the given
        // visible and type but forces the title to "" and selected to false.
        if ((defaults & 1) != 0) {
            title = "";
        }
        if ((defaults & 2) != 0) {
            visible = true;
        }
        if ((defaults & 4) != 0) {
            selected = false;
        }
        if ((defaults & 8) != 0) {
            type = "";
        }
        // After defaulting, title and type go through Intrinsics.m. hashCode calls hashCode on
        // both without a null check.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(type, "type");
        this.title = title;
        this.visible = visible;
        this.selected = selected;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingTimeData)) {
            return false;
        }
        SettingTimeData that = (SettingTimeData) other;
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        if (this.visible != that.visible) {
            return false;
        }
        if (this.selected != that.selected) {
            return false;
        }
        return Intrinsics.areEqual(this.type, that.type);
    }

    @Override
    public int hashCode() {
        int hashCode = this.title.hashCode() * 31;
        int visibleBit = this.visible ? 1 : 0;
        // Each flag adds 1 when true. Example: an empty title and type, visible true and selected
        // false give ((0+1)*31+0)*31+0 = 961.
        int withVisible = (hashCode + (visibleBit != 0 ? 1 : visibleBit)) * 31;
        int selectedBit = this.selected ? 1 : 0;
        int withSelected = (withVisible + (selectedBit == 0 ? selectedBit : 1)) * 31;
        return this.type.hashCode() + withSelected;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SettingTimeData(title=");
        builder.append(this.title);
        builder.append(", visible=");
        builder.append(this.visible);
        builder.append(", selected=");
        builder.append(this.selected);
        builder.append(", type=");
        return builder.append(this.type).append(')').toString();
    }
}
