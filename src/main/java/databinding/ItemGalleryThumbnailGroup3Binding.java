/*
 * View binding of layout dialog_bottom_title (the title row of the bottom list dialog).
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class ItemGalleryThumbnailGroup3Binding {
    public final ConstraintLayout root;
    public final TextView titleText;

    public ItemGalleryThumbnailGroup3Binding(ConstraintLayout root, TextView titleText) {
        this.root = root;
        this.titleText = titleText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemGalleryThumbnailGroup3Binding bind(View view) {
        TextView titleText = ViewBindings.findChildViewById(view, com.pritabex.camy.R.id.tv_dialog_title);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(com.pritabex.camy.R.id.tv_dialog_title));
        }
        return new ItemGalleryThumbnailGroup3Binding((ConstraintLayout) view, titleText);
    }
}
