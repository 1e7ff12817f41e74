/*
 * View binding of layout dialog_bottom, built by BottomListDialog from the views it found.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class BottomDialogBinding {
    public final FrameLayout root;
    public final DialogBodyListBinding bodyListBinding;
    public final ConstraintLayout clBody;
    public final ConstraintLayout bottomButtonsLayout;
    public final ItemGalleryThumbnailGroup3Binding titleBinding;
    public final Guideline guidelineButtonsLeft;
    public final Guideline guidelineButtonsRight;
    public final TextView leftButton;
    public final TextView rightButton;

    public BottomDialogBinding(FrameLayout root, DialogBodyListBinding bodyListBinding, ConstraintLayout clBody, ConstraintLayout bottomButtonsLayout, ItemGalleryThumbnailGroup3Binding titleBinding, Guideline guidelineButtonsLeft, Guideline guidelineButtonsRight, TextView leftButton, TextView rightButton) {
        this.root = root;
        this.bodyListBinding = bodyListBinding;
        this.clBody = clBody;
        this.bottomButtonsLayout = bottomButtonsLayout;
        this.titleBinding = titleBinding;
        this.guidelineButtonsLeft = guidelineButtonsLeft;
        this.guidelineButtonsRight = guidelineButtonsRight;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }
}
