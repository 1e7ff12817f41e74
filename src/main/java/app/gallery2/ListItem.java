/*
 * Models the rows of a gallery list as three kinds: a titled section header, a single file
 * thumbnail with its index, and a group of thumbnails. DIFF_CALLBACK compares two rows in two
 * ways. Method a is a looser check on identifying fields, and method b is full equality. Both
 * always answer false when the two rows are of different kinds. Each kind defines its own equals
 * and hashCode from its fields, and b relies on them.
 */
package app.gallery2;

import androidx.recyclerview.widget.DiffUtil;
import app.preset.GalleryFile;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class ListItem {
    public static final DiffUtil.ItemCallback<ListItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<ListItem>() {
        // Sections match on title, and thumbnails on index, file and flag. Groups match on their
        // item lists only, so two groups with equal items but different indexes still match here.
        @Override
        public boolean areItemsTheSame(ListItem oldItem, ListItem newItem) {
            boolean result = oldItem instanceof ListItem.SectionItem && newItem instanceof ListItem.SectionItem ? Intrinsics.areEqual(((ListItem.SectionItem) oldItem).title, ((ListItem.SectionItem) newItem).title) : (oldItem instanceof ListItem.ThumbnailItem && newItem instanceof ListItem.ThumbnailItem ? ((ListItem.ThumbnailItem) oldItem).index == ((ListItem.ThumbnailItem) newItem).index && Intrinsics.areEqual(((ListItem.ThumbnailItem) oldItem).data, ((ListItem.ThumbnailItem) newItem).data) && ((ListItem.ThumbnailItem) oldItem).isFlagged() == ((ListItem.ThumbnailItem) newItem).isFlagged() : (oldItem instanceof ListItem.ThumbnailGroup && newItem instanceof ListItem.ThumbnailGroup ? Intrinsics.areEqual(((ListItem.ThumbnailGroup) oldItem).items, ((ListItem.ThumbnailGroup) newItem).items) : false));
            return result;
        }

        @Override
        public boolean areContentsTheSame(ListItem oldItem, ListItem newItem) {
            // Delegates to each kind's equals, so a group's index counts here even though a
            // ignores it. For thumbnails the flag is not compared directly, only through the
            // file's own equality.
            boolean result = oldItem instanceof ListItem.SectionItem && newItem instanceof ListItem.SectionItem ? Intrinsics.areEqual((ListItem.SectionItem) oldItem, (ListItem.SectionItem) newItem) : (oldItem instanceof ListItem.ThumbnailItem && newItem instanceof ListItem.ThumbnailItem ? Intrinsics.areEqual((ListItem.ThumbnailItem) oldItem, (ListItem.ThumbnailItem) newItem) : (oldItem instanceof ListItem.ThumbnailGroup && newItem instanceof ListItem.ThumbnailGroup ? Intrinsics.areEqual((ListItem.ThumbnailGroup) oldItem, (ListItem.ThumbnailGroup) newItem) : false));
            return result;
        }
    };

    public ListItem() {
    }

    /**
     * Subclasses always pass null as the marker; this constructor just chains to the no-argument
     * one.
     */
    public ListItem(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    /**
     * Header row. Two sections are equal exactly when their titles are equal, so rows with
     * duplicate titles cannot be told apart by the comparisons.
     */
    public static final class SectionItem extends ListItem {
        public final String title;

        public SectionItem(String title) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(title, "title");
            this.title = title;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                boolean result;
                if (other instanceof ListItem.SectionItem) {
                    if (Intrinsics.areEqual(this.title, ((ListItem.SectionItem) other).title)) {
                        return true;
                    }
                }

                result = false;
                return result;
            }
        }

        @Override
        public int hashCode() {
            return this.title.hashCode();
        }

        @Override
        public String toString() {
            return "Section(title=" + this.title + ')';
        }
    }

    /**
     * Row of several thumbnails. Equality needs both the same index and an equal items list, which
     * is compared element by element through the list's equals.
     */
    public static final class ThumbnailGroup extends ListItem {
        public final int index;
        public final List<ListItem.ThumbnailItem> items;

        public ThumbnailGroup(int index, List<ListItem.ThumbnailItem> items) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(items, "items");
            this.index = index;
            this.items = items;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                boolean result;
                if (other instanceof ListItem.ThumbnailGroup) {
                    if (this.index == ((ListItem.ThumbnailGroup) other).index && Intrinsics.areEqual(this.items, ((ListItem.ThumbnailGroup) other).items)) {
                        return true;
                    }
                }

                result = false;
                return result;
            }
        }

        @Override
        public int hashCode() {
            // Example: index 1 with an items hash of 100 gives 1 * 31 + 100 = 131.
            int result = this.index;
            result = result * 31 + this.items.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "ThumbnailGroup(index=" + this.index + ", items=" + this.items + ')';
        }
    }

    /**
     * Single file row. The caller supplies index, and data must not be null, or the constructor
     * throws.
     */
    public static final class ThumbnailItem extends ListItem {
        public final int index;
        public final GalleryFile data;

        public ThumbnailItem(int index, GalleryFile data) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(data, "data");
            this.index = index;
            this.data = data;
        }

        /**
         * Only the download options variant of a file carries a flag; every other file kind
         * reports false.
         */
        public final boolean isFlagged() {
            GalleryFile file = this.data;
            boolean flagged;
            if (file instanceof GalleryFile.DownloadOptions) {
                flagged = ((GalleryFile.DownloadOptions) file).downloaded;
            } else {
                flagged = false;
            }

            return flagged;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                boolean result;
                if (other instanceof ListItem.ThumbnailItem) {
                    // The flag is not part of this check; it counts here only as far as the file's
                    // own equals includes it.
                    if (this.index == ((ListItem.ThumbnailItem) other).index && Intrinsics.areEqual(this.data, ((ListItem.ThumbnailItem) other).data)) {
                        return true;
                    }
                }

                result = false;
                return result;
            }
        }

        @Override
        public int hashCode() {
            int result = this.index;
            // Example: index 2 and a file hash of 10 give 2 * 31 + 10 = 72; like equals, it uses
            // only index and data.
            result = result * 31 + this.data.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "ThumbnailItem(index=" + this.index + ", data=" + this.data + ')';
        }
    }
}
