/*
 * Models the rows of an editing list: a section header, a row holding a list of GalleryItems,
 * recent videos and sample videos. Each row carries an isVideoItem flag. ITEM_CALLBACK lets a list
 * adapter match rows: its identity check compares a key per kind, its content check uses full
 * equals, and rows of different kinds never match. Each subclass defines equals, hashCode and
 * toString over its own fields only, so isVideoItem never affects equality.
 */
package app.gallery2;

import java.util.List;

import androidx.recyclerview.widget.DiffUtil;
import app.preset.GalleryFile;
import app.preset.MediaSource;
import kotlin.jvm.internal.Intrinsics;

public abstract class EditListItem {

    /**
     * Identity keys: Section by type only, so toggling isHiddenViewAll is a content change;
     * MyEditList by its items list; RecentVideo by index and data; SampleVideo by data.
     */
    public static final DiffUtil.ItemCallback<EditListItem> ITEM_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areItemsTheSame(Object obj, Object obj2) {
            EditListItem oldItem = (EditListItem) obj;
            EditListItem newItem = (EditListItem) obj2;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            if ((oldItem instanceof EditListItem.Section) && (newItem instanceof EditListItem.Section)) {
                return ((EditListItem.Section) oldItem).type == ((EditListItem.Section) newItem).type;
            } else if ((oldItem instanceof EditListItem.MyEditList) && (newItem instanceof EditListItem.MyEditList)) {
                return Intrinsics.areEqual(((EditListItem.MyEditList) oldItem).items, ((EditListItem.MyEditList) newItem).items);
            } else if ((oldItem instanceof EditListItem.RecentVideo) && (newItem instanceof EditListItem.RecentVideo)) {
                EditListItem.RecentVideo recentVideo = (EditListItem.RecentVideo) oldItem;
                int index = recentVideo.index;
                EditListItem.RecentVideo recentVideo2 = (EditListItem.RecentVideo) newItem;
                // Index and data are all that RecentVideo's equals compares, so for this kind
                // identity and content always agree.
                if (index != recentVideo2.index || !Intrinsics.areEqual(recentVideo.data, recentVideo2.data)) {
                    return false;
                }
                return true;
            } else if ((oldItem instanceof EditListItem.SampleVideo) && (newItem instanceof EditListItem.SampleVideo)) {
                return Intrinsics.areEqual(((EditListItem.SampleVideo) oldItem).data, ((EditListItem.SampleVideo) newItem).data);
            } else {
                return false;
            }
        }

        @Override
        public boolean areContentsTheSame(Object obj, Object obj2) {
            EditListItem oldItem = (EditListItem) obj;
            EditListItem newItem = (EditListItem) obj2;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Every branch ends in equals, so this is plain equality limited to pairs of the same
            // kind; a mixed pair falls through to false.
            return oldItem instanceof EditListItem.Section && newItem instanceof EditListItem.Section ?
                    Intrinsics.areEqual(oldItem, newItem)
                    : oldItem instanceof EditListItem.MyEditList && newItem instanceof EditListItem.MyEditList ?
                    Intrinsics.areEqual(oldItem, newItem)
                    : oldItem instanceof EditListItem.RecentVideo && newItem instanceof EditListItem.RecentVideo ?
                    Intrinsics.areEqual(oldItem, newItem)
                    : (oldItem instanceof EditListItem.SampleVideo) && (newItem instanceof EditListItem.SampleVideo) && Intrinsics.areEqual(oldItem, newItem);
        }
    };
    /**
     * Fixed at construction: true for RecentVideo and SampleVideo, false for Section and
     * MyEditList.
     */
    public final boolean isVideoItem;

    public static final class MyEditList extends EditListItem {
        public final List<GalleryItem> items;
        public final boolean isShowAddButton;

        public MyEditList(List<? extends GalleryItem> items, boolean isShowAddButton) {
            // The flags value 1 forces isVideoItem to false, matching the false passed in.
            super(false, 1);
            // Stored as passed, not copied, so later changes by the caller show up here and in
            // equals.
            this.items = (List<GalleryItem>) items;
            this.isShowAddButton = isShowAddButton;
        }

        @Override
        public boolean equals(Object obj) {
            if(this == obj){
                return true;
            }
            if (!(obj instanceof EditListItem.MyEditList)) {
                return false;
            }
            EditListItem.MyEditList myEditList = (EditListItem.MyEditList) obj;
            if (!Intrinsics.areEqual(this.items, myEditList.items)) {
                return false;
            }
            return this.isShowAddButton == myEditList.isShowAddButton;
        }

        @Override
        public int hashCode() {
            // Hash combines items and isShowAddButton, the same two fields equals compares.
            int hashCode = this.items.hashCode() * 31;
            return hashCode + (this.isShowAddButton ? 1 : 0);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("MyEditList(items=");
            builder.append(this.items);
            builder.append(", isShowAddButton=");
            return builder.append(this.isShowAddButton).append(')').toString();
        }
    }

    public static final class RecentVideo extends EditListItem {
        public final int index;
        public final GalleryFile.VideoEntry data;
        /** The same entry as data, under the name the main panel reads. */
        public final GalleryFile.VideoEntry file;

        public RecentVideo(int index, GalleryFile.VideoEntry data) {
            // Goes through the constructor that stores isVideoItem as given, here true.
            super(true, null);
            // data is checked at construction, so hashCode can read it directly.
            Intrinsics.checkNotNullParameter(data, "data");
            this.index = index;
            this.data = data;
            this.file = data;
        }

        @Override
        public boolean equals(Object obj) {
            if(this == obj){
                return true;
            }

            if(!(obj instanceof EditListItem.RecentVideo)){
                return false;
            }

            EditListItem.RecentVideo recentVideo = (EditListItem.RecentVideo) obj;
            if (this.index != recentVideo.index) {
                return false;
            }

            return Intrinsics.areEqual(this.data, recentVideo.data);
        }

        @Override
        public int hashCode() {
            // Index times 31 plus the data hash; index 2, for example, adds 62 to data's hash.
            int hash = this.index * 31;
            return this.data.hashCode() + hash;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("RecentVideo(index=");
            builder.append(this.index);
            builder.append(", data=");
            builder.append(this.data);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class SampleVideo extends EditListItem {
        public final MediaSource.RawResource data;

        public SampleVideo(MediaSource.RawResource data) {
            // data is not checked here, unlike RecentVideo, so a null reaches hashCode.
            super(true, null);
            this.data = data;
        }

        @Override
        public int hashCode() {
            // Hash is the resource id alone, while equals compares the whole data object; a null
            // data throws here.
            return this.data.resourceId;
        }

        @Override
        public boolean equals(Object obj) {
            if(this == obj){
                return true;
            }

            if(!(obj instanceof EditListItem.SampleVideo)){
                return false;
            }

            return Intrinsics.areEqual(this.data, ((EditListItem.SampleVideo) obj).data);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("SampleVideo(data=");
            builder.append(this.data);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class Section extends EditListItem {
        public final VideoListMode type;
        public final boolean isHiddenViewAll;

        public Section(VideoListMode type, boolean isHiddenViewAll) {
            super(false, 1);
            this.type = type;
            this.isHiddenViewAll = isHiddenViewAll;
        }

        @Override
        public boolean equals(Object obj) {
            if(this == obj){
                return true;
            }

            if(!(obj instanceof EditListItem.Section)){
                return false;
            }

            EditListItem.Section section = (EditListItem.Section) obj;
            if (this.type != section.type) {
                return false;
            }

            return this.isHiddenViewAll == section.isHiddenViewAll;
        }

        @Override
        public int hashCode() {
            // Type hash times 31, plus 1 when isHiddenViewAll is true.
            int hashCode = this.type.hashCode() * 31;
            return hashCode + (this.isHiddenViewAll ? 1 : 0);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("Section(type=");
            builder.append(this.type);
            builder.append(", isHiddenViewAll=");
            return builder.append(this.isHiddenViewAll).append(')').toString();
        }
    }

    /**
     * Stores isVideoItem unchanged; subclasses that pass null take this path.
     */
    public EditListItem(boolean isVideoItem, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.isVideoItem = isVideoItem;
    }

    /**
     * Example: (true, 1) stores false and (true, 0) stores true; bits other than 1 have no effect.
     */
    public EditListItem(boolean isVideoItem, int flags) {
        // Bit 1 set: isVideoItem falls back to false.
        isVideoItem = (flags & 1) != 0 ? false : isVideoItem;
        this.isVideoItem = isVideoItem;
    }
}
