/*
 * Handles a tap on an entry in the AI edit screen's time dropdown. The tapped view carries its
 * DropdownItem as its tag. The item is marked selected and only its row is redrawn. The dropdown
 * container is then hidden, and the label shows the chosen title, is deselected and gets the
 * collapsed caret icon.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery2.DropdownItem;
import app.gallery2.OnItemClickListener;

import com.pritabex.camy.EditAIActivity;
import com.pritabex.camy.R;
import databinding.EditAiBinding;

import kotlin.jvm.internal.Intrinsics;

public final class EditAiTimeItemClickListener implements OnItemClickListener {
    public final EditAIActivity activity;

    public EditAiTimeItemClickListener(EditAIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intrinsics.checkNotNullParameter(view, "view");

        DropdownItem item = null;
        Object value = view.getTag();
        if (value instanceof DropdownItem) {
            item = (DropdownItem)value;
        }
        // A view whose tag is not a DropdownItem is ignored, so such taps do nothing.
        if (item == null) {
            return;
        }

        // Only the tapped item's flag is changed in this method.
        item.selected = true;

        RecyclerView.Adapter<?> adapter = activity.timeAdapter;
        // timeAdapter and binding are late-initialized on the activity. Reaching this point before
        // they are set throws the uninitialized-property exception that names the field.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timeAdapter");
            throw null;
        }
        // Rebinds just the one row at position, with no payload, so that row is fully redrawn.
        adapter.notifyItemRangeChanged(position, 1, null);

        EditAiBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Hiding the container closes the dropdown; the steps below make the label look closed as
        // well.
        binding.dropdownContainer.setVisibility(View.GONE);

        EditAiBinding binding2 = activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.dropdownLabel.setText(item.title);

        EditAiBinding binding3 = activity.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding3.dropdownLabel.setSelected(false);

        EditAiBinding binding4 = activity.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding4.dropdownLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, 0, R.drawable.cmy_test_aitool_caret_counter_n, 0);
    }
}
