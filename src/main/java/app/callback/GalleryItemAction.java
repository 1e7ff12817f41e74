/*
 * Runs once the gallery's strip of selected files has taken a new list (the commit callback of
 * submitList): the edit menu's actions are enabled only while something is selected, and the
 * "nothing selected" text shows otherwise. Written from its caller (LiveDataObserver), which
 * passes 6.
 */
package app.callback;

import android.view.View;

import com.pritabex.camy.GalleryActivity;

import java.util.List;

import databinding.EditBottomMenuLayoutBinding;

public final class GalleryItemAction implements Runnable {
    public final GalleryActivity activity;
    public final List<?> items;
    public final int kind;

    public GalleryItemAction(GalleryActivity activity, List<?> items, int kind) {
        this.activity = activity;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public void run() {
        boolean hasSelection = !items.isEmpty();
        EditBottomMenuLayoutBinding menu = activity.binding.editBottomMenuLayout;
        menu.tvSelectedItemsEmpty.setVisibility(hasSelection ? View.GONE : View.VISIBLE);
        menu.ivMakeAi.setEnabled(hasSelection);
        menu.ivDownload.setEnabled(hasSelection);
        menu.clExport.setEnabled(hasSelection);
        menu.ivDelete.setEnabled(hasSelection);
    }
}
