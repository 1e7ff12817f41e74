/*
 * View binding of layout title_bar: a screen title with a back button. Written from its caller
 * (EditAIActivity).
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pritabex.camy.R;

public final class TitleBarBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView outlinedButton;
    public final TextView tvTitle;

    private TitleBarBinding(ConstraintLayout root, ImageView outlinedButton, TextView tvTitle) {
        this.root = root;
        this.outlinedButton = outlinedButton;
        this.tvTitle = tvTitle;
    }

    public static TitleBarBinding bind(View view) {
        return new TitleBarBinding((ConstraintLayout) view, view.findViewById(R.id.outlinedButton), view.findViewById(R.id.tv_title));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
