/*
 * Serializable face record made of a required name plus an optional image link, hash string and
 * bounds, compared by value over all four fields. A shared diff callback gives list updates two
 * comparisons: one over name, imageUrl and hashValue only, and one over full equality including
 * bounds.
 */
package app.preset;

import com.pritabex.camy.api.Response;

import java.io.Serializable;

public final class FaceIdData implements Serializable {

    /**
     * The callback holds no state, so one static object serves every list.
     */
    public static final androidx.recyclerview.widget.DiffUtil.ItemCallback<FaceIdData> DIFF_CALLBACK = new androidx.recyclerview.widget.DiffUtil.ItemCallback<FaceIdData>() {
        @Override
        public boolean areItemsTheSame(FaceIdData oldItem, FaceIdData newItem) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
            return kotlin.jvm.internal.Intrinsics.areEqual(oldItem.name, newItem.name) && kotlin.jvm.internal.Intrinsics.areEqual(oldItem.imageUrl, newItem.imageUrl) && kotlin.jvm.internal.Intrinsics.areEqual(oldItem.hashValue, newItem.hashValue);
        }

        @Override
        public boolean areContentsTheSame(FaceIdData oldItem, FaceIdData newItem) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
            return kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem);
        }
    };

    public final String name;

    public final String imageUrl;

    public final String hashValue;

    public final Response.Rect bounds;

    public FaceIdData(String name, String imageUrl, String hashValue, Response.Rect bounds, int defaults) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.imageUrl = (defaults & 2) != 0 ? null : imageUrl;
        this.hashValue = (defaults & 4) != 0 ? null : hashValue;
        this.bounds = (defaults & 8) != 0 ? null : bounds;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FaceIdData)) {
            return false;
        }
        FaceIdData faceIdData = (FaceIdData) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, faceIdData.name)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.imageUrl, faceIdData.imageUrl)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.hashValue, faceIdData.hashValue)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.bounds, faceIdData.bounds);
    }

    public int hashCode() {
        // Name is hashed without a null check, while each nullable field counts as 0, so with only
        // a name set the result is name.hashCode() * 29791.
        int nameHash = this.name.hashCode() * 31;
        String image = this.imageUrl;
        int imageHash = (nameHash + (image == null ? 0 : image.hashCode())) * 31;
        String hash = this.hashValue;
        int hashValueHash = (imageHash + (hash == null ? 0 : hash.hashCode())) * 31;
        Response.Rect rect = this.bounds;
        return hashValueHash + (rect != null ? rect.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("FaceIdData(name=");
        builder.append(this.name);
        builder.append(", imageUrl=");
        builder.append(this.imageUrl);
        builder.append(", hashValue=");
        builder.append(this.hashValue);
        builder.append(", bounds=");
        builder.append(this.bounds);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Stores all four values exactly as given.
     */
    public FaceIdData(String name, String imageUrl, String hashValue, Response.Rect bounds) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.imageUrl = imageUrl;
        this.hashValue = hashValue;
        this.bounds = bounds;
    }
}
