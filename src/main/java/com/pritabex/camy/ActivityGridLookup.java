/*
 * Span sizes of the gallery grid: a single thumbnail takes one column, while date headers and
 * thumbnail groups take the whole row. Written from its caller (GalleryActivity).
 */
package com.pritabex.camy;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

import app.gallery2.ListItem;

public final class ActivityGridLookup extends GridLayoutManager.SpanSizeLookup {
    public final GalleryActivity activity;
    public final GridLayoutManager layoutManager;

    public ActivityGridLookup(GalleryActivity activity, GridLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        List<ListItem> items = activity.galleryListAdapter.getCurrentList();
        if (position >= 0 && position < items.size() && items.get(position) instanceof ListItem.ThumbnailItem) {
            return 1;
        }
        return layoutManager.getSpanCount();
    }
}
