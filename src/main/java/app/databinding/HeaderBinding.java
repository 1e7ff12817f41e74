/*
 * View binding of res/layout/header.xml: the title bar of the setting screens, a back button and a
 * title.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pritabex.camy.R;

public final class HeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView title;

    public HeaderBinding(@NonNull ConstraintLayout root, @NonNull ImageView backButton, @NonNull TextView title) {
        this.root = root;
        this.backButton = backButton;
        this.title = title;
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View view) {
        return new HeaderBinding((ConstraintLayout) view, view.findViewById(R.id.back_button), view.findViewById(R.id.title));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
