/*
 * Models the entries of an album list: a base type holding an album type and a bucket list, with
 * three concrete kinds. DefaultAlbumItem totals its buckets' counts, UserAlbumItem wraps one
 * media-store bucket, and CamyAlbumItem counts its own video list and carries a mutable enabled
 * flag. A static pair of comparisons decides whether two entries stand for the same album and
 * whether their contents match. Two shared CamyAlbumItem instances are built up front.
 * DefaultAlbumItem and CamyAlbumItem redeclare albumType and override getAlbumType, so callers
 * read the subclass field.
 */
package app.gallery2;

import app.preset.GalleryFile;
import app.remotefiles.MediaStoreBucket;
import java.util.List;

public abstract class GalleryItem2 {

    public static final Companion COMPANION = new Companion(null);

    /**
     * Built through the mask constructor with bit 2 set, so this shared instance starts with
     * isEnabled true even though false is passed. camyDeviceAlbum below is built the same way.
     */
    public static final CamyAlbumItem camyAppAlbum = new CamyAlbumItem(GalleryFile.AlbumType.CamyApp, false, 2);

    public static final CamyAlbumItem camyDeviceAlbum = new CamyAlbumItem(GalleryFile.AlbumType.CamyDevice, false, 2);

    /**
     * Holds the two comparisons used to diff lists of these entries. Both cast their arguments
     * without checks, so only GalleryItem2 instances may be passed.
     */
    public static final androidx.recyclerview.widget.DiffUtil.ItemCallback<GalleryItem2> diffCallback = new androidx.recyclerview.widget.DiffUtil.ItemCallback() {
        // Treats two entries as matching when their count and enabled flag agree and either both
        // are user albums with the same bucket id or their album types agree. Example: two user
        // albums with count 12 and bucket id 7 match even if their display names differ.
        @Override
        public boolean areContentsTheSame(Object obj, Object obj2) {
            GalleryItem2 oldItem = (GalleryItem2) obj;
            GalleryItem2 newItem = (GalleryItem2) obj2;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.getCount() == newItem.getCount() && oldItem.isEnabled() == newItem.isEnabled() && ((oldItem instanceof UserAlbumItem && newItem instanceof UserAlbumItem) ? ((UserAlbumItem) oldItem).bucket.id == ((UserAlbumItem) newItem).bucket.id : oldItem.getAlbumType() == newItem.getAlbumType());
        }

        // Returns equals() for two entries of the same concrete kind and false for any mixed pair.
        // So a Default entry and a Camy entry with the same album type never compare equal here.
        @Override
        public boolean areItemsTheSame(Object obj, Object obj2) {
            GalleryItem2 oldItem = (GalleryItem2) obj;
            GalleryItem2 newItem = (GalleryItem2) obj2;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
            if (oldItem instanceof CamyAlbumItem && newItem instanceof CamyAlbumItem) {
                return kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem);
            }
            return oldItem instanceof DefaultAlbumItem && newItem instanceof DefaultAlbumItem ? kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem) : oldItem instanceof UserAlbumItem && newItem instanceof UserAlbumItem ? kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem) : false;
        }
    };

    public final GalleryFile.AlbumType albumType;
    public final List<MediaStoreBucket> items;

    /**
     * The marker argument is never read. Every instance's base items field starts as the same
     * mb.m_2.e reference.
     */
    public GalleryItem2(GalleryFile.AlbumType albumType, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.albumType = albumType;

        this.items = kotlin.collections.CollectionsKt.emptyList();
    }

    public GalleryFile.AlbumType getAlbumType() {
        return albumType;
    }

    public List<MediaStoreBucket> getItems() {
        return items;
    }

    /**
     * Only UserAlbumItem overrides this, so every other kind has a null title.
     */
    public String getTitle() {
        return null;
    }

    public abstract int getCount();

    public abstract boolean isEnabled();

    /**
     * An album identified purely by its type. Equality and hash use albumType alone, so the
     * buckets assigned to items never affect equals.
     */
    public static final class DefaultAlbumItem extends GalleryItem2 {

        public DefaultAlbumItem(GalleryFile.AlbumType albumType) {
            super(albumType, null);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(albumType, "albumType");
            this.albumType = albumType;
        }

        @Override
        public GalleryFile.AlbumType getAlbumType() {
            return albumType;
        }

        public final GalleryFile.AlbumType albumType;

        @Override
        public List<MediaStoreBucket> getItems() {
            return items;
        }

        /**
         * Public and reassignable. getCount and getItems read this field, not the base class's
         * items.
         */
        public List<MediaStoreBucket> items = kotlin.collections.CollectionsKt.emptyList();

        /**
         * Sums the bucket counts. Example: buckets of 3 and 5 give 8, and an empty list gives 0.
         */
        @Override
        public int getCount() {
            int sum = 0;
            for (MediaStoreBucket bucket : items) {
                sum = sum + bucket.count;
            }
            return sum;
        }

        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof DefaultAlbumItem)) return false;
            DefaultAlbumItem other = (DefaultAlbumItem) o;
            return albumType == other.albumType;
        }

        @Override
        public int hashCode() {
            return albumType.hashCode();
        }

        @Override
        public String toString() {
            return "Default(albumType=" + albumType + ')';
        }
    }

    /**
     * Wraps a single media-store bucket and always has album type User. Count, title, equality and
     * hash all come from that bucket.
     */
    public static final class UserAlbumItem extends GalleryItem2 {

        public UserAlbumItem(MediaStoreBucket bucket) {
            super(GalleryFile.AlbumType.User, null);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bucket, "bucket");
            this.bucket = bucket;
        }

        public final MediaStoreBucket bucket;

        @Override
        public List<MediaStoreBucket> getItems() {
            return kotlin.collections.CollectionsKt.listOf(bucket);
        }

        @Override
        public int getCount() {
            return bucket.count;
        }

        @Override
        public String getTitle() {
            return bucket.displayName;
        }

        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof UserAlbumItem)) return false;
            UserAlbumItem other = (UserAlbumItem) o;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(bucket, other.bucket)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return bucket.hashCode();
        }

        @Override
        public String toString() {
            return "User(bucket=" + bucket + ')';
        }
    }

    /**
     * An album whose count is the size of its own VideoEntry list. Equality and hash cover only
     * albumType and isEnabled, so two entries with different video lists compare equal.
     */
    public static final class CamyAlbumItem extends GalleryItem2 {

        public boolean isEnabled;

        public CamyAlbumItem(GalleryFile.AlbumType albumType, boolean isEnabled) {
            super(albumType, null);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(albumType, "albumType");

            this.albumType = albumType;
            this.isEnabled = isEnabled;
            this.items = kotlin.collections.CollectionsKt.emptyList();
        }

        @Override
        public GalleryFile.AlbumType getAlbumType() {
            return albumType;
        }

        public final GalleryFile.AlbumType albumType;
        /**
         * Separate from the base items field, which holds buckets. getCount reads this list, while
         * getItems, which is not overridden here, still returns the base list.
         */
        public List<GalleryFile.VideoEntry> items;

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isEnabled() {
            return isEnabled;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof CamyAlbumItem)) return false;
            CamyAlbumItem other = (CamyAlbumItem) o;
            if (albumType != other.albumType) return false;
            boolean enabled = isEnabled;
            boolean otherEnabled = other.isEnabled;
            return enabled == otherEnabled ? true : false;
        }

        /**
         * Example: an enabled entry adds 1 to albumType.hashCode() * 31, so the two states of one
         * type hash to adjacent values.
         */
        @Override
        public int hashCode() {
            boolean enabled = isEnabled;
            return albumType.hashCode() * 31 + (enabled ? 1 : 0);
        }

        @Override
        public String toString() {
            return "CamyBased(albumType=" + albumType + ", isEnabled=" + isEnabled + ')';
        }

        // When bit 2 of mask is set, isEnabled falls back to its default (true).
        public CamyAlbumItem(GalleryFile.AlbumType albumType, boolean isEnabled, int mask) {
            // Example: mask 2 gives 2 & 2 = 2, so isEnabled becomes true; mask 0 keeps the passed
            // value.
            this(albumType, (mask & 2) != 0 ? true : isEnabled);
        }
    }

    public static final class Companion {

        /**
         * Carries no state, and the constructor argument is ignored.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
