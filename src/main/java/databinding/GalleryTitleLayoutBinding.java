/*
 * View binding of layout gallery_title_layout (the gallery's title bar). Written from its callers.
 * selectAll is the album title that opens the album list; cancelButton switches edit mode. Some
 * callers name them title and selectButton; those are second fields for the same views.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pritabex.camy.R;

public final class GalleryTitleLayoutBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final TextView selectAll;
    public final TextView cancelButton;
    public final TextView title;
    public final TextView selectButton;

    private GalleryTitleLayoutBinding(ConstraintLayout root, ImageView backButton, TextView selectAll, TextView cancelButton) {
        this.root = root;
        this.backButton = backButton;
        this.selectAll = selectAll;
        this.cancelButton = cancelButton;
        this.title = selectAll;
        this.selectButton = cancelButton;
    }

    public static GalleryTitleLayoutBinding bind(View view) {
        return new GalleryTitleLayoutBinding((ConstraintLayout) view, view.findViewById(R.id.iv_gallery_title_back),
                view.findViewById(R.id.tv_gallery_title_select_all), view.findViewById(R.id.tv_gallery_title_cancel));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
