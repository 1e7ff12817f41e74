/*
 * View binding of layout dialog_title (the title row of dialog_custom).
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pritabex.camy.R;

public final class DialogTitleBinding {
    public final ConstraintLayout root;
    public final ImageView ivTitleButton;
    public final TextView tvTitle;
    /** The title button and the spinner that takes its place while its action runs. */
    public final ImageView icon;
    public final ProgressBar spinner;

    public DialogTitleBinding(ConstraintLayout root, ImageView ivTitleButton, TextView tvTitle, ProgressBar spinner) {
        this.root = root;
        this.ivTitleButton = ivTitleButton;
        this.tvTitle = tvTitle;
        this.icon = ivTitleButton;
        this.spinner = spinner;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static DialogTitleBinding bind(View view) {
        int id = R.id.iv_title_button;
        ImageView ivTitleButton = ViewBindings.findChildViewById(view, id);
        if (ivTitleButton != null) {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle != null) {
                id = R.id.pb_title_progress;
                ProgressBar spinner = ViewBindings.findChildViewById(view, id);
                if (spinner != null) {
                    return new DialogTitleBinding((ConstraintLayout) view, ivTitleButton, tvTitle, spinner);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
