/*
 * A serializable pair of a video file and its duration, listed as a selected AI-edit entry.
 * Equality, hash and the item callback all look at both fields, so the callback's identity and
 * content checks always agree.
 */
package app.gallery2;

import java.io.Serializable;

import androidx.recyclerview.widget.DiffUtil;
import app.preset.GalleryFile;
import kotlin.jvm.internal.Intrinsics;

public final class AiVideoItem implements Serializable {
    /**
     * Both fields are mutable and feed equals and hashCode; changing one while the item is in a
     * hashed collection leaves it unfindable there.
     */
    public long duration;
    public GalleryFile.VideoEntry file;

    public static final DiffUtil.ItemCallback<AiVideoItem> ITEM_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areItemsTheSame(Object obj, Object obj2) {
            AiVideoItem oldItem = (AiVideoItem) obj;
            AiVideoItem newItem = (AiVideoItem) obj2;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Duration and file together form the identity key, the same fields equals uses.
            return oldItem.duration == newItem.duration && Intrinsics.areEqual(oldItem.file, newItem.file);
        }

        @Override
        public boolean areContentsTheSame(Object obj, Object obj2) {
            AiVideoItem oldItem = (AiVideoItem) obj;
            AiVideoItem newItem = (AiVideoItem) obj2;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };

    public AiVideoItem(long duration, GalleryFile.VideoEntry file) {
        this.duration = duration;
        this.file = file;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AiVideoItem)) {
            return false;
        }
        AiVideoItem aiVideoItem = (AiVideoItem) obj;
        if (this.duration != aiVideoItem.duration) {
            return false;
        }
        return Intrinsics.areEqual(this.file, aiVideoItem.file);
    }

    @Override
    public int hashCode() {
        long value = this.duration;
        // Folds the high 32 bits of duration into the low ones before multiplying by 31; duration
        // 5000, for example, contributes 155000 to file's hash. A null file throws here.
        return this.file.hashCode() + (((int) (value ^ (value >>> 32))) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AIVideoItem(duration=");
        builder.append(this.duration);
        builder.append(", file=");
        builder.append(this.file);
        builder.append(')');
        return builder.toString();
    }
}
