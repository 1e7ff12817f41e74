/*
 * View binding of a root with two text views: the main panel's section header
 * (res/layout/item_main_panel_section.xml: title and "view all") or an album row (count and title).
 * variant tells which layout it was built from (0 album row, 1 section header).
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pritabex.camy.R;

public final class TextPairBinding implements ViewBinding {
    public final View rootView;
    public final View firstView;
    public final View secondView;
    public final int variant;

    public TextPairBinding(View rootView, View firstView, View secondView, int variant) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.variant = variant;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static TextPairBinding inflateSectionHeader(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_main_panel_section, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        int id = R.id.tv_section_title;
        View title = ViewBindings.findChildViewById(view, id);
        if (title != null) {
            id = R.id.tv_section_view_all;
            View viewAll = ViewBindings.findChildViewById(view, id);
            if (viewAll != null) {
                return new TextPairBinding(view, title, viewAll, 1);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
