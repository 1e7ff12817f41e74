/*
 * View binding of layout main_tutorial (inflated by the tutorial ViewStub of activity_main).
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class TutorialBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clDialog;
    public final ConstraintLayout clDoNotShowAgain;
    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;
    /** The do-not-show-again check image; it follows the selected state of its row. */
    public final ImageView checkBox;
    public final TextView tvClose;
    public final TextView tvConnectCamera;
    public final TextView tvConnectionGuide;
    public final TextView tvDoNotShowAgainCheckbox;
    public final TextView tvMainTutorial;

    public TutorialBinding(ConstraintLayout root, ConstraintLayout clDialog, ConstraintLayout clDoNotShowAgain,
            Guideline guidelineLeft, Guideline guidelineRight, ImageView checkBox, TextView tvClose,
            TextView tvConnectCamera, TextView tvConnectionGuide, TextView tvDoNotShowAgainCheckbox,
            TextView tvMainTutorial) {
        this.root = root;
        this.clDialog = clDialog;
        this.clDoNotShowAgain = clDoNotShowAgain;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.checkBox = checkBox;
        this.tvClose = tvClose;
        this.tvConnectCamera = tvConnectCamera;
        this.tvConnectionGuide = tvConnectionGuide;
        this.tvDoNotShowAgainCheckbox = tvDoNotShowAgainCheckbox;
        this.tvMainTutorial = tvMainTutorial;
    }
}
