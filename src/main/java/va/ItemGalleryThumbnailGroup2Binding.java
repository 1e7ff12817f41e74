/*
 * View binding of layout item_custom_dialog_list (one row of a list dialog), built by
 * ListDialogAdapter from the views it found.
 */
package va;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class ItemGalleryThumbnailGroup2Binding {
    public final ConstraintLayout root;
    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;
    public final TextView tvSubtitle;
    public final TextView tvTitle;

    public ItemGalleryThumbnailGroup2Binding(ConstraintLayout root, Guideline guidelineLeft, Guideline guidelineRight, TextView tvSubtitle, TextView tvTitle) {
        this.root = root;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
