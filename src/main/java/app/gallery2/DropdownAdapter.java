/*
 * Lists dropdown choices, each with a title and a selected flag shown through the title view's
 * selected state. A click on a row makes a DropdownItemClickListener with the row's current position.
 * That listener clears the other items' flags and notifies this adapter's listener.
 * findSelectedPosition then turns the selection into the chosen item's value.
 */
package app.gallery2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.pritabex.camy.R;

import androidx.viewbinding.ViewBindings;
import com.pritabex.camy.databinding.ItemAiEditDropdownBinding;

public final class DropdownAdapter extends ListAdapter<DropdownItem, RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Set by the owner. While it is null, clicks still clear the flags but report nothing.
     */
    public OnItemClickListener listener;

    public DropdownAdapter(Context context) {
        super(DropdownItem.diffCallback);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int n) {
        DropdownViewHolder dropdownViewHolder = (DropdownViewHolder) holder;

        DropdownItem dropdownItem = getCurrentList().get(n);
        ItemAiEditDropdownBinding windowInsets = dropdownViewHolder.binding;

        windowInsets.tvTitle.setText(dropdownItem.title);
        windowInsets.tvTitle.setSelected(dropdownItem.selected);
        View itemView = dropdownViewHolder.itemView;
        // The row view's tag holds the item itself, not its position.
        itemView.setTag(dropdownItem);

        // The position is read when the row is clicked, so it matches the row's current place in the list.
        dropdownViewHolder.itemView.setOnClickListener(v -> {
            int position = dropdownViewHolder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                new DropdownItemClickListener(this, position).onClick(v);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView =  LayoutInflater.from(context).inflate(R.layout.item_ai_edit_dropdown, viewGroup, false);
        int id = R.id.tv_title;

        final TextView textView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_title);

        // Fails with the resource name of tv_title if the layout lacks it.
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
        }

        final ConstraintLayout root = (ConstraintLayout) itemView;
        return new DropdownViewHolder(new ItemAiEditDropdownBinding(root, textView));
    }

    /**
     * Despite the name, returns the value field of the first selected item rather than its index,
     * or i when none is selected. For example, with values 30 and 60 and the second selected, the
     * result is 60; with none selected, findSelectedPosition(15) returns 15.
     */
    public final int findSelectedPosition(int i) {
        Object value = null;

        Iterable<DropdownItem> currentList = getCurrentList();

        for (Object item : currentList) {
            if (((DropdownItem) item).selected) {
                value = item;
                break;
            }
        }
        DropdownItem uiItem = (DropdownItem) value;

        if (uiItem != null) {
            i = uiItem.value;
        }

        return i;
    }

    public final class DropdownViewHolder extends RecyclerView.ViewHolder {
        public final ItemAiEditDropdownBinding binding;

        public DropdownViewHolder(ItemAiEditDropdownBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
