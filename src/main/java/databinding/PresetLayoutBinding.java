/*
 * View binding of layout dialog_body_preset (the preset-name body of dialog_custom).
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class PresetLayoutBinding {
    public final ConstraintLayout root;
    public final EditText etPresetName;
    public final Guideline guidelinePresetLeft;
    public final Guideline guidelinePresetRight;
    public final ImageView ivDelete;
    public final TextView tvTag;

    public PresetLayoutBinding(ConstraintLayout root, EditText etPresetName, Guideline guidelinePresetLeft,
            Guideline guidelinePresetRight, ImageView ivDelete, TextView tvTag) {
        this.root = root;
        this.etPresetName = etPresetName;
        this.guidelinePresetLeft = guidelinePresetLeft;
        this.guidelinePresetRight = guidelinePresetRight;
        this.ivDelete = ivDelete;
        this.tvTag = tvTag;
    }
}
