/*
 * View binding of layout dialog_body_default_text (the text body of dialog_custom).
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class BodyDefaultTextBinding {
    public final ConstraintLayout root;
    public final TextView tvBodyDefaultText;
    public final TextView tvBodyDefaultTextSub;

    public BodyDefaultTextBinding(ConstraintLayout root, TextView tvBodyDefaultText, TextView tvBodyDefaultTextSub) {
        this.root = root;
        this.tvBodyDefaultText = tvBodyDefaultText;
        this.tvBodyDefaultTextSub = tvBodyDefaultTextSub;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
