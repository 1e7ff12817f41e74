/*
 * Models the rows of a settings list: PresetItem rows, each pairing a camera mode with its
 * settings and a list index, plus a SpacerItem singleton. Each subclass keeps its checked state in
 * its own field and overrides isChecked and setChecked to use it. getKey gives a bitrate-based key
 * that the DIFF_CALLBACK comparisons use along with index and mode.
 */
package app.gallery2;

import com.pritabex.camy.api.CameraMode;
import com.pritabex.camy.api.CameraSettings;
import kotlin.NoWhenBranchMatchedException;

public abstract class SettingItem {
    public boolean checked;

    // When bit 1 of mask is set, checked falls back to its default (false).
    public SettingItem(boolean checked, int mask) {
        // Both subclasses pass mask 1, so the base field always starts false.
        boolean value = (mask & 1) != 0 ? false : checked;
        this.checked = value;
    }

    /**
     * Returns data.getBitrate() for presets and 0 for the spacer. Any other subclass throws
     * NoWhenBranchMatchedException.
     */
    public final Integer getKey() {
        if (this instanceof PresetItem) {
            return ((PresetItem) this).data.getBitrate();
        } else if (this instanceof SpacerItem) {
            return 0;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    public boolean isChecked() {
        return this.checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Equality and hash cover index, mode and data but not checked, so toggling selection leaves
     * an item equal to its earlier copy.
     */
    public static final class PresetItem extends SettingItem {
        public final int index;
        public final CameraMode mode;
        public final CameraSettings data;
        /**
         * Shadows the base checked field. The overrides below read and write this one, leaving the
         * base field at false.
         */
        public boolean checked;

        public PresetItem(int index, CameraMode mode, CameraSettings data) {
            super(false, 1);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mode, "mode");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
            this.index = index;
            this.mode = mode;
            this.data = data;
        }

        @Override
        public boolean isChecked() {
            return this.checked;
        }

        @Override
        public void setChecked(boolean checked) {
            this.checked = checked ? true : false;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof PresetItem)) return false;
            PresetItem presetItem = (PresetItem) o;
            if (this.index != presetItem.index) return false;
            if (this.mode != presetItem.mode) return false;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.data, presetItem.data)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Example: index 2 gives (mode.hashCode() + 62) * 31 + data.hashCode().
            return this.data.hashCode() + (this.mode.hashCode() + this.index * 31) * 31;
        }

        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Preset(index=");
            stringBuilder.append(this.index);
            stringBuilder.append(", mode=");
            stringBuilder.append(this.mode);
            stringBuilder.append(", data=");
            stringBuilder.append(this.data);
            stringBuilder.append(')');
            return stringBuilder.toString();
        }
    }

    public static final class SpacerItem extends SettingItem {
        public static final SpacerItem INSTANCE = new SpacerItem();
        /**
         * Static, so the checked state is one value shared by every spacer.
         */
        public static boolean sharedChecked = false;

        @Override
        public boolean isChecked() {
            return sharedChecked;
        }

        @Override
        public void setChecked(boolean checked) {
            sharedChecked = checked;
        }

        public SpacerItem() {
            super(false, 1);
        }
    }
    public static final androidx.recyclerview.widget.DiffUtil.ItemCallback<SettingItem> DIFF_CALLBACK = new androidx.recyclerview.widget.DiffUtil.ItemCallback() {
        // Matches only two PresetItems with the same index, mode and key. A spacer never matches
        // anything, itself included.
        @Override
        public boolean areItemsTheSame(Object obj, Object obj2) {
            SettingItem oldItem = (SettingItem) obj;
            SettingItem newItem = (SettingItem) obj2;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");

            return oldItem instanceof PresetItem && newItem instanceof PresetItem && ((PresetItem) oldItem).index == ((PresetItem) newItem).index && ((PresetItem) oldItem).mode == ((PresetItem) newItem).mode && kotlin.jvm.internal.Intrinsics.areEqual(oldItem.getKey(), newItem.getKey());
        }

        // Uses equals, which for presets ignores checked and for spacers is identity, since
        // SpacerItem does not override it.
        @Override
        public boolean areContentsTheSame(Object obj, Object obj2) {
            SettingItem oldItem = (SettingItem) obj;
            SettingItem newItem = (SettingItem) obj2;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");

            return kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem);
        }
    };
}
