/*
 * Handles a pick in the AI edit screen's resolution dropdown: marks the tapped item selected,
 * hides the list and shows the chosen title on the selector. The dropdown item comes from the
 * clicked view's tag, and the row position is passed to the resolution adapter.
 */
package app.ui;

import com.pritabex.camy.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pritabex.camy.EditAIActivity;

import databinding.EditAiBinding;
import app.gallery2.DropdownItem;
import app.gallery2.OnItemClickListener;

public final class ResolutionItemClickListener implements OnItemClickListener {
    public final EditAIActivity activity;

    public ResolutionItemClickListener(EditAIActivity editAIActivity) {
        this.activity = editAIActivity;
    }

    @Override
    public void onItemClick(View view, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        EditAIActivity editAIActivity = this.activity;
        Object tag = view.getTag();
        // Views without a DropdownItem tag are ignored, so only rows bound with an item react to a
        // click.
        DropdownItem dropdownItem = tag instanceof DropdownItem ? (DropdownItem) tag : null;
        if (dropdownItem == null) {
            return;
        }
        // The selected flag is written on the tagged item, and the same position i is then handed
        // to the adapter.
        dropdownItem.selected = true;
        RecyclerView.Adapter<?> adapter = editAIActivity.resolutionAdapter;
        if (adapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("resolutionAdapter");
            throw null;
        }
        adapter.notifyItemRangeChanged(i, 1, null);
        EditAiBinding editAiBinding = editAIActivity.binding;
        // The binding must be set before the dropdown can be used; every access repeats the check
        // and ends in throw null if it is null.
        if (editAiBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // 8 is View.GONE, so the list also stops taking up layout space.
        editAiBinding.resolutionListLayout.setVisibility(8);
        EditAiBinding editAiBinding2 = editAIActivity.binding;
        if (editAiBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        editAiBinding2.resolutionSelector.setText(dropdownItem.title);
        EditAiBinding editAiBinding3 = editAIActivity.binding;
        if (editAiBinding3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The selector's selected state is cleared once a choice is made.
        editAiBinding3.resolutionSelector.setSelected(false);
        EditAiBinding editAiBinding4 = editAIActivity.binding;
        if (editAiBinding4 != null) {
            // Only the end drawable is set; the zeros leave start, top and bottom without a
            // drawable.
            editAiBinding4.resolutionSelector.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
