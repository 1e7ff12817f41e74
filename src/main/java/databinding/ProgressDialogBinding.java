/*
 * View binding of layout dialog_custom_progress, built by ProgressDialogFragment from the views it
 * found.
 */
package databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProgressDialogBinding {
    public final ConstraintLayout root;
    public final ProgressBar progressBar;
    public final TextView countText;
    public final TextView mainText;
    public final TextView percentText;
    public final TextView subText;

    public ProgressDialogBinding(ConstraintLayout root, ProgressBar progressBar, TextView countText, TextView mainText, TextView percentText, TextView subText) {
        this.root = root;
        this.progressBar = progressBar;
        this.countText = countText;
        this.mainText = mainText;
        this.percentText = percentText;
        this.subText = subText;
    }
}
