/*
 * View binding of layout main_no_contents (included as noContentsLayout in main_layout).
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class NoContentsBinding {
    public final ConstraintLayout root;
    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;
    public final TextView connectCameraView;
    public final TextView connectionGuideView;
    public final TextView noContentsText;

    public NoContentsBinding(ConstraintLayout root, Guideline guidelineLeft, Guideline guidelineRight,
            TextView connectCameraView, TextView connectionGuideView, TextView noContentsText) {
        this.root = root;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.connectCameraView = connectCameraView;
        this.connectionGuideView = connectionGuideView;
        this.noContentsText = noContentsText;
    }
}
