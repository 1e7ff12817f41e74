/*
 * Represents one option in a preset editor picker: its index, the setting value behind it, and a
 * selection flag. Index and value are fixed, while isSelected can change after construction.
 * ITEM_CALLBACK compares items by index and the value's string form for the adapter base class.
 * equals and hashCode also include isSelected, so toggling the flag changes both results.
 */
package app.gallery2;

import com.pritabex.camy.api.StringValueHolder;

public final class PresetEditorPickerItem {
    public final int index;
    public final StringValueHolder value;
    /**
     * Mutable and included in equals and hashCode, so changing it while the item sits in a
     * hash-based collection moves it to a different hash.
     */
    public boolean isSelected;

    // Bit 4 of mask selects the default for isSelected.
    public PresetEditorPickerItem(int index, StringValueHolder value, boolean isSelected, int mask) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        // Example: mask 4 stores false even if isSelected was true; mask 0 keeps the argument.
        boolean selected = (mask & 4) != 0 ? false : isSelected;
        this.index = index;
        this.value = value;
        this.isSelected = selected;
    }

    public static final androidx.recyclerview.widget.DiffUtil.ItemCallback<PresetEditorPickerItem> ITEM_CALLBACK = new androidx.recyclerview.widget.DiffUtil.ItemCallback() {
        @Override
        public boolean areItemsTheSame(Object o, Object o1) {
            PresetEditorPickerItem oldItem = (PresetEditorPickerItem) o;
            PresetEditorPickerItem newItem = (PresetEditorPickerItem) o1;
            // a compares index and the value's string form but ignores isSelected, so selecting or
            // deselecting an option does not change this result.
            return oldItem.index == newItem.index
                    && kotlin.jvm.internal.Intrinsics.areEqual(oldItem.value.getStringValue(), newItem.value.getStringValue());
        }

        @Override
        public boolean areContentsTheSame(Object o, Object o1) {
            PresetEditorPickerItem oldItem = (PresetEditorPickerItem) o;
            PresetEditorPickerItem newItem = (PresetEditorPickerItem) o1;
            return kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem);
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PresetEditorPickerItem)) {
            return false;
        }
        PresetEditorPickerItem other = (PresetEditorPickerItem) o;
        if (index != other.index) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(value, other.value)) {
            return false;
        }
        return isSelected == other.isSelected;
    }

    @Override
    public int hashCode() {
        int result = index * 31;
        // value is non-null, which the constructor requires through g1.b_2.m, so value.hashCode()
        // can be called directly here.
        result = (value.hashCode() + result) * 31;
        return result + (isSelected ? 1 : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("PresetEditorPickerItem(index=")
                .append(index).append(", value=").append(value).append(", isSelected=").append(isSelected).append(')').toString();
    }
}
