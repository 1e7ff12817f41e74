/*
 * View binding of layout dialog_body_list (the list body of a list dialog).
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class DialogBodyListBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    public DialogBodyListBinding(ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public static DialogBodyListBinding bind(View view) {
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, com.pritabex.camy.R.id.rv_dialog_list);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(com.pritabex.camy.R.id.rv_dialog_list));
        }
        return new DialogBodyListBinding((ConstraintLayout) view, recyclerView);
    }
}
