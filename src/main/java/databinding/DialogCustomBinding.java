/*
 * View binding of layout dialog_custom (OptionDialogFragment): title row, the body sections
 * (default text, list, live-streaming list, preset name), the do-not-show-again row and the two
 * buttons.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class DialogCustomBinding {
    public final FrameLayout root;
    public final BodyDefaultTextBinding bodyDefaultTextLayout;
    public final DialogBodyListBinding bodyListLayout;
    public final LiveStreamingLayoutBinding bodyLiveStreamingLayout;
    public final PresetLayoutBinding bodyPresetLayout;
    public final ConstraintLayout clBody;
    public final ConstraintLayout clBottomButtons;
    public final ConstraintLayout clDoNotShowAgain;
    public final DialogTitleBinding clTitleText;
    /** The title row under the name the option dialog's actions use. */
    public final DialogTitleBinding buttons;
    public final Guideline guidelineButtonsLeft;
    public final Guideline guidelineButtonsRight;
    public final ImageView ivDoNotShowAgainCheckbox;
    public final TextView tvDialogLeftButton;
    public final TextView tvDialogRightButton;
    public final TextView tvDoNotShowAgainCheckbox;

    public DialogCustomBinding(FrameLayout root, BodyDefaultTextBinding bodyDefaultTextLayout,
            DialogBodyListBinding bodyListLayout, LiveStreamingLayoutBinding bodyLiveStreamingLayout,
            PresetLayoutBinding bodyPresetLayout, ConstraintLayout clBody, ConstraintLayout clBottomButtons,
            ConstraintLayout clDoNotShowAgain, DialogTitleBinding clTitleText, Guideline guidelineButtonsLeft,
            Guideline guidelineButtonsRight, ImageView ivDoNotShowAgainCheckbox, TextView tvDialogLeftButton,
            TextView tvDialogRightButton, TextView tvDoNotShowAgainCheckbox) {
        this.root = root;
        this.bodyDefaultTextLayout = bodyDefaultTextLayout;
        this.bodyListLayout = bodyListLayout;
        this.bodyLiveStreamingLayout = bodyLiveStreamingLayout;
        this.bodyPresetLayout = bodyPresetLayout;
        this.clBody = clBody;
        this.clBottomButtons = clBottomButtons;
        this.clDoNotShowAgain = clDoNotShowAgain;
        this.clTitleText = clTitleText;
        this.buttons = clTitleText;
        this.guidelineButtonsLeft = guidelineButtonsLeft;
        this.guidelineButtonsRight = guidelineButtonsRight;
        this.ivDoNotShowAgainCheckbox = ivDoNotShowAgainCheckbox;
        this.tvDialogLeftButton = tvDialogLeftButton;
        this.tvDialogRightButton = tvDialogRightButton;
        this.tvDoNotShowAgainCheckbox = tvDoNotShowAgainCheckbox;
    }
}
