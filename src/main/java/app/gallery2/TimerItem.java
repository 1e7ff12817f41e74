/*
 * Holds one timer choice (type, title and a mutable selection flag) with value equality, plus an
 * ITEM_CALLBACK that lets list code match old and new TimerItems.
 */
package app.gallery2;

import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.internal.Intrinsics;

public final class TimerItem {

    /**
     * a treats two items as the same entry when only their titles match, so a change of type or
     * selection counts as a content change; b compares every field through equals.
     */
    public static final DiffUtil.ItemCallback<TimerItem> ITEM_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areItemsTheSame(Object obj, Object obj2) {
            TimerItem timerItem = (TimerItem) obj;
            TimerItem newItem = (TimerItem) obj2;
            Intrinsics.checkNotNullParameter(timerItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(timerItem.title, newItem.title);
        }

        @Override
        public boolean areContentsTheSame(Object obj, Object obj2) {
            TimerItem timerItem = (TimerItem) obj;
            TimerItem newItem = (TimerItem) obj2;
            Intrinsics.checkNotNullParameter(timerItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(timerItem, newItem);
        }
    };
    public final int type;
    public final String title;

    /**
     * The only mutable field, and it takes part in equals and hashCode, so flipping it while the
     * item sits in a hashed collection makes it unfindable there.
     */
    public boolean isSelected;

    /**
     * flags is a bit mask: with flags 4 and isSelected true the item starts unselected; with flags
     * 0 it starts selected. Other bits are ignored.
     */
    public TimerItem(int type, String title, boolean isSelected, int flags) {
        Intrinsics.checkNotNullParameter(title, "title");
        // Bit 4 set: isSelected falls back to false.
        boolean selected = (flags & 4) != 0 ? false : isSelected;
        this.type = type;
        this.title = title;
        this.isSelected = selected;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimerItem)) {
            return false;
        }
        TimerItem timerItem = (TimerItem) obj;
        if (this.type != timerItem.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, timerItem.title)) {
            return false;
        }
        return this.isSelected == timerItem.isSelected;
    }

    @Override
    public int hashCode() {
        // Hash chains type, then title, then the flag with multiplier 31, covering the same three
        // fields that equals compares.
        int typeHash = this.type * 31;
        int hash = ((typeHash) + this.title.hashCode()) * 31;
        return hash + (this.isSelected ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("TimerItem(type=");
        builder.append(this.type);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", isSelected=");
        return builder.append(this.isSelected).append(')').toString();
    }
}
