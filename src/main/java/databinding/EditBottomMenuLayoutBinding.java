/*
 * View binding of layout edit_bottom_menu_layout (the gallery's edit menu), built by
 * GalleryActivity from the views it found. Written from its caller.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class EditBottomMenuLayoutBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clExport;
    public final ImageView ivDelete;
    public final ImageView ivDownload;
    public final ImageView ivExport;
    public final ImageView ivMakeAi;
    public final RecyclerView rvSelectedItems;
    public final TextView tvExport;
    public final TextView tvSelectedItemsEmpty;
    public final View viewGalleryEditBottomMenu;

    public EditBottomMenuLayoutBinding(ConstraintLayout root, ConstraintLayout clExport, ImageView ivDelete,
            ImageView ivDownload, ImageView ivExport, ImageView ivMakeAi, RecyclerView rvSelectedItems,
            TextView tvExport, TextView tvSelectedItemsEmpty, View viewGalleryEditBottomMenu) {
        this.root = root;
        this.clExport = clExport;
        this.ivDelete = ivDelete;
        this.ivDownload = ivDownload;
        this.ivExport = ivExport;
        this.ivMakeAi = ivMakeAi;
        this.rvSelectedItems = rvSelectedItems;
        this.tvExport = tvExport;
        this.tvSelectedItemsEmpty = tvSelectedItemsEmpty;
        this.viewGalleryEditBottomMenu = viewGalleryEditBottomMenu;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
