/*
 * Describes the cells of a gallery strip: a shared add cell, a thumbnail for a video file and a
 * sample video from a raw resource. ITEM_CALLBACK matches cells of the same kind: thumbnails by
 * file id and path, samples by data, and the add cell by plain equality. Content checks fall back
 * to full equals, and cells of different kinds never match, so a thumbnail turning into a sample
 * is treated as a removal plus an insertion.
 */
package app.gallery2;

import androidx.recyclerview.widget.DiffUtil;
import app.preset.GalleryFile;
import app.preset.MediaSource;
import kotlin.jvm.internal.Intrinsics;

public abstract class GalleryItem {

    public static final DiffUtil.ItemCallback<GalleryItem> ITEM_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areItemsTheSame(Object obj, Object obj2) {
            GalleryItem oldItem = (GalleryItem) obj;
            GalleryItem newItem = (GalleryItem) obj2;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Thumbnail identity is file.id plus file.path, so if the file's other fields change,
            // it stays the same cell and shows up as a content change through b.
            return oldItem instanceof AddItem && newItem instanceof AddItem ?
                    Intrinsics.areEqual(oldItem, newItem)
                    : oldItem instanceof ThumbnailItem && newItem instanceof ThumbnailItem ?
                    ((ThumbnailItem) oldItem).file.id == ((ThumbnailItem) newItem).file.id && Intrinsics.areEqual(((ThumbnailItem) oldItem).file.path, ((ThumbnailItem) newItem).file.path)
                    : oldItem instanceof SampleVideoItem && newItem instanceof SampleVideoItem && Intrinsics.areEqual(((SampleVideoItem) oldItem).data, ((SampleVideoItem) newItem).data);
        }

        @Override
        public boolean areContentsTheSame(Object obj, Object obj2) {
            GalleryItem oldItem = (GalleryItem) obj;
            GalleryItem newItem = (GalleryItem) obj2;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Every branch ends in equals, so content equality is plain equality restricted to
            // same-kind pairs.
            return oldItem instanceof AddItem && newItem instanceof AddItem ?
                    Intrinsics.areEqual(oldItem, newItem)
                    : oldItem instanceof ThumbnailItem && newItem instanceof ThumbnailItem ?
                    Intrinsics.areEqual(oldItem, newItem)
                    : oldItem instanceof SampleVideoItem && newItem instanceof SampleVideoItem && Intrinsics.areEqual(oldItem, newItem);
        }
    };

    public static final class AddItem extends GalleryItem {
        /**
         * AddItem defines no equals and inherits identity, so reusing INSTANCE is what makes any
         * two add cells compare equal.
         */
        public static final AddItem INSTANCE = new AddItem();

        public AddItem() {
            super(null);
        }
    }

    public static final class ThumbnailItem extends GalleryItem {
        public final GalleryFile.VideoEntry file;

        public ThumbnailItem(GalleryFile.VideoEntry file) {
            super(null);
            Intrinsics.checkNotNullParameter(file, "file");
            this.file = file;
        }

        @Override
        public boolean equals(Object obj) {
            if(this == obj){
                return true;
            }

            if(!(obj instanceof ThumbnailItem)){
                return false;
            }

            return Intrinsics.areEqual(this.file, ((ThumbnailItem) obj).file);
        }

        @Override
        public int hashCode() {
            // Hash and equals both use file alone, so cells for equal files are interchangeable in
            // hashed collections.
            return this.file.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("ThumbnailItem(file=");
            builder.append(this.file);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class SampleVideoItem extends GalleryItem {
        public final MediaSource.RawResource data;

        /**
         * data is not null-checked, unlike ThumbnailItem's file, so a null here only fails later
         * in hashCode.
         */
        public SampleVideoItem(MediaSource.RawResource data) {
            super(null);
            this.data = data;
        }

        @Override
        public int hashCode() {
            // Hash is the resource id; a SampleVideoItem built with null data throws here.
            return this.data.resourceId;
        }

        @Override
        public boolean equals(Object obj) {
            if(this == obj){
                return true;
            }

            if(!(obj instanceof SampleVideoItem)){
                return false;
            }

            return Intrinsics.areEqual(this.data, ((SampleVideoItem) obj).data);
        }

        @Override
        public String toString() {
            // The label is SampleVideo, the same as EditListItem.SampleVideo, so printed values of
            // the two types look alike.
            StringBuilder builder = new StringBuilder("SampleVideo(data=");
            builder.append(this.data);
            builder.append(')');
            return builder.toString();
        }
    }

    public GalleryItem() {
    }

    /**
     * Does nothing, like the no-argument constructor; every subclass here calls this overload with
     * null.
     */
    public GalleryItem(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }
}
