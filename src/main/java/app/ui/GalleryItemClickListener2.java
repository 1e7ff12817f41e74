/*
 * Long-pressing any gallery item switches the gallery activity into edit mode. The view is checked
 * for null, but the position is never read, so every item has the same effect.
 */
package app.ui;

import android.view.View;

import com.pritabex.camy.GalleryActivity;

import app.gallery2.OnItemLongClickListener;
import kotlin.jvm.internal.Intrinsics;
public final class GalleryItemClickListener2 implements OnItemLongClickListener {

    public final GalleryActivity activity;

    public GalleryItemClickListener2(GalleryActivity galleryActivity) {
        activity = galleryActivity;
    }

    @Override
    public void onItemLongClick(View view, int position) {
        Intrinsics.checkNotNullParameter(view, "view");
        int defaultEntry = GalleryActivity.DEFAULT_ENTRY;
        activity.setEditMode(true);
    }
}
