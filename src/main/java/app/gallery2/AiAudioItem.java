/*
 * Pairs a background music track with playing and selected flags for a list, and supplies the
 * DiffUtil callback that compares items. The flags are mutable, while the track is fixed at
 * construction.
 */
package app.gallery2;

import androidx.recyclerview.widget.DiffUtil;

import java.io.Serializable;
import java.util.Objects;

public final class AiAudioItem implements Serializable {
    public final AudioTrack bgm;
    public boolean isPlaying;
    public boolean isSelected;


    /**
     * b compares with equals, so a change in the track or in either flag counts as a difference.
     */
    public static final DiffUtil.ItemCallback<AiAudioItem> DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            AiAudioItem oldItemCasted = (AiAudioItem) oldItem;
            AiAudioItem newItemCasted = (AiAudioItem) newItem;
            boolean result = Objects.equals(oldItemCasted.bgm, newItemCasted.bgm) &&
                    (oldItemCasted.isPlaying == newItemCasted.isPlaying) &&
                    (oldItemCasted.isSelected == newItemCasted.isSelected);
            return result;
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            AiAudioItem oldItemCasted = (AiAudioItem) oldItem;
            AiAudioItem newItemCasted = (AiAudioItem) newItem;
            return Objects.equals(oldItemCasted, newItemCasted);
        }
    };

    public AiAudioItem(AudioTrack bgm, boolean isPlaying, boolean isSelected) {
        this.bgm = bgm;
        this.isPlaying = isPlaying;
        this.isSelected = isSelected;
    }

    // Bits 2 and 4 of defaultsMask reset the flags to false; the track is always left empty.
    public AiAudioItem(AudioTrack bgm, boolean isPlaying, boolean isSelected, int defaultsMask) {
        // Example: mask 2 with isPlaying and isSelected both true gives isPlaying false and
        // isSelected true.
        this(null, (defaultsMask & 2) != 0 ? false : isPlaying, (defaultsMask & 4) != 0 ? false : isSelected);
    }

    public AiAudioItem() {
        // Starts with no track and both flags false; equals and hashCode both accept the null
        // track.
        this(null, false, false);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AiAudioItem)) return false;
        AiAudioItem that = (AiAudioItem) other;
        // Equality uses the track's own equals, so two items whose tracks are the same kind with
        // equal index and file name match.
        return Objects.equals(this.bgm, that.bgm) &&
                this.isPlaying == that.isPlaying &&
                this.isSelected == that.isSelected;
    }

    @Override
    public int hashCode() {
        // A null track hashes to 0. For example, a null track that is playing and not selected
        // gives (0 * 31 + 1) * 31 + 0 = 31.
        int result = bgm != null ? bgm.hashCode() : 0;
        result = 31 * result + (isPlaying ? 1 : 0);
        result = 31 * result + (isSelected ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AIAudioItem(bgm=" + bgm + ", isPlaying=" + isPlaying + ", isSelected=" + isSelected + ')';
    }

}
