/*
 * View binding of layout dialog_custom_progress_success, built by SuccessDialogFragment from the
 * views it found.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SuccessDialogBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout bottomLayout;
    public final ImageView progressImage;
    public final TextView mainText1;
    public final TextView mainText2;
    public final TextView subText;

    public SuccessDialogBinding(ConstraintLayout root, ConstraintLayout bottomLayout, ImageView progressImage, TextView mainText1, TextView mainText2, TextView subText) {
        this.root = root;
        this.bottomLayout = bottomLayout;
        this.progressImage = progressImage;
        this.mainText1 = mainText1;
        this.mainText2 = mainText2;
        this.subText = subText;
    }
}
