/*
 * Holds one row of a settings list: a display type, a setting type, a title, a sub text and two
 * flags. The mask constructor supplies a default for each argument whose bit is set, and the
 * no-argument constructor calls it with every bit set. equals, hashCode and toString all cover the
 * same six fields.
 */
package app.gallery2;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Objects;

public final class SettingItemData implements Serializable {
    public int showType;
    public int settingType;
    @NonNull
    public String title;
    @NonNull
    public String subText;
    public boolean switchOn;
    public boolean selected;

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public SettingItemData(int showType, int settingType, String title, String subText, boolean switchOn, boolean selected, int defaultsMask) {
        // Bits: 1 showType, 2 settingType, 4 title, 8 subText, 0x10 switchOn, 0x20 selected.
        // Example: mask 0x30 keeps the first four arguments and forces both flags to false.
        if ((defaultsMask & 1) != 0) {
            showType = 0;
        }
        if ((defaultsMask & 2) != 0) {
            settingType = 0;
        }
        if ((defaultsMask & 4) != 0) {
            title = "";
        }
        if ((defaultsMask & 8) != 0) {
            subText = "";
        }
        boolean switchOnValue = (defaultsMask & 0x10) != 0 ? false : switchOn;
        boolean selectedValue = (defaultsMask & 0x20) != 0 ? false : selected;
        this.showType = showType;
        this.settingType = settingType;
        this.title = title;
        this.subText = subText;
        this.switchOn = switchOnValue;
        this.selected = selectedValue;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingItemData)) {
            return false;
        }
        SettingItemData that = (SettingItemData) other;
        if (this.showType != that.showType) {
            return false;
        }
        if (this.settingType != that.settingType) {
            return false;
        }
        if (!Objects.equals(this.title, that.title)) {
            return false;
        }
        if (!Objects.equals(this.subText, that.subText)) {
            return false;
        }
        if (this.switchOn != that.switchOn) {
            return false;
        }
        // Because equals compares the same six fields that hashCode uses, equal objects always
        // have equal hashes.
        return this.selected == that.selected;
    }

    @Override
    public int hashCode() {
        // The fields are mutable and all feed the hash, so changing one after storing the object
        // in a hash set or map changes its hash; title and subText must not be null here.
        int result = (this.showType * 31 + this.settingType) * 31;
        result = (this.title.hashCode() + result) * 31;
        result = (this.subText.hashCode() + result) * 31;
        result = (result + (this.switchOn ? 1 : 0)) * 31;
        return result + (this.selected ? 1 : 0);
    }

    @NonNull
    public final String toString() {
        StringBuilder builder = new StringBuilder("SettingItemData(showType=");
        builder = builder.append(this.showType);
        builder = builder.append(", settingType=");
        builder = builder.append(this.settingType);
        builder = builder.append(", title=");
        builder = builder.append(this.title);
        builder = builder.append(", subText=");
        builder = builder.append(this.subText);
        builder = builder.append(", switchOn=");
        builder = builder.append(this.switchOn);
        builder = builder.append(", selected=");
        return builder.append(this.selected).append(')').toString();
    }

    public SettingItemData() {
        // Mask 63 sets all six bits, so every passed argument, including the two nulls, is
        // replaced by its default.
        this(0, 0, null, null, false, false, 63);
    }
}
