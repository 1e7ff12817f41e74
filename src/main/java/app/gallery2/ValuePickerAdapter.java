/*
 * Shows a list of PresetEditorPickerItem values and keeps a single selected row. Selection is held
 * both in each item's isSelected flag and in selectedPosition; clearSelection and selectItem keep
 * the two in step and request rebinds of the rows they touch. A tap reads the row's position tag,
 * moves the selection there, then notifies OnItemClickListener. In this code multiSelect only
 * changes styling: wheel colours and a size that depends on selection, or a fixed size with a bold
 * selected item.
 */
package app.gallery2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.pritabex.camy.R;

import util.StringResolver;

public final class ValuePickerAdapter extends ListAdapter {
    public int selectedPosition;
    public final boolean multiSelect;
    public OnItemClickListener listener;
    public final Context context;

    public ValuePickerAdapter(Context context, boolean multiSelect) {
        super(PresetEditorPickerItem.ITEM_CALLBACK);
        this.context = context;
        this.multiSelect = multiSelect;
        this.selectedPosition = -1;
    }

    /**
     * For example, a mask of 2 forces multiSelect to false, while a mask of 0 keeps the passed
     * value.
     */
    public ValuePickerAdapter(Context context, boolean multiSelect, int defaultsMask) {
        super(PresetEditorPickerItem.ITEM_CALLBACK);
        // Bit 2 of the mask means multiSelect was left at its default (false)
        boolean multiSelectValue = (defaultsMask & 2) != 0 ? false : multiSelect;
        this.context = context;
        this.multiSelect = multiSelectValue;
        this.selectedPosition = -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ValueViewHolder valueViewHolder = (ValueViewHolder) holder;
        PresetEditorPickerItem item = (PresetEditorPickerItem) getCurrentList().get(position);

        // Setting text
        app.preset.ErrorMessage stringValue = item.value.getStringValue();
        // The shown text is the item value's string resolved through StringResolver with this
        // adapter's context.
        String localizedText = StringResolver.resolve(stringValue, this.context);
        ((TextView) valueViewHolder.binding.tvTitle).setText(localizedText);
            
        ColorStateList textColor;
        float textSize;

        boolean isSelected = item.isSelected;
        // The selected flag drives the colour selectors used below.
        valueViewHolder.itemView.setSelected(isSelected);
        if (isSelected) {
            // Binding a selected item records its position, so selectedPosition follows a
            // submitted list that already has a selected item. Binding never resets it.
            this.selectedPosition = position;
        }

        Typeface regular = valueViewHolder.regularTypeface;
        // In multiSelect mode the typeface is always regular; otherwise the selected item is bold.
        if (!multiSelect) {
            regular = isSelected ? valueViewHolder.boldTypeface : valueViewHolder.regularTypeface;
        }
        ((TextView) valueViewHolder.binding.tvTitle).setTypeface(regular);

       
        if (multiSelect) {
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP. In multiSelect mode the selected item is 15
            // and others are 11; otherwise every item is 16.
            textSize = isSelected ? valueViewHolder.selectedTextSize : valueViewHolder.mutedTextSize;
        } else {
            textSize = valueViewHolder.defaultTextSize;
        }
        ((TextView) valueViewHolder.binding.tvTitle).setTextSize(1, textSize);

        if (multiSelect) {
            textColor = valueViewHolder.wheelTextColor;
        } else {
            textColor = valueViewHolder.textColor;
        }
        ((TextView) valueViewHolder.binding.tvTitle).setTextColor(textColor);

        // ValueViewHolder.onClick checks the tag, then reads the holder's current adapter position.
        valueViewHolder.itemView.setTag(Integer.valueOf(position));
        valueViewHolder.itemView.setOnClickListener(valueViewHolder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_preview_preset_editor_picker, parent, false);
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tv_title)));
        }

        com.pritabex.camy.databinding.ValuePickerBinding binding = new com.pritabex.camy.databinding.ValuePickerBinding((ConstraintLayout) inflate, textView);
        return new ValueViewHolder(binding);
    }

    /**
     * Returns null for any index outside 0 to itemCount - 1, such as the -1 held when nothing is
     * selected.
     */
    public final PresetEditorPickerItem getItemAt(int i) {
        Integer valueOf;
        if (!(i >= 0 && i < getItemCount())) {
            valueOf = null;
        } else {
            valueOf = Integer.valueOf(i);
        }
        if (valueOf == null) {
            return null;
        }
        int intValue = valueOf.intValue();
        return (PresetEditorPickerItem) getCurrentList().get(i);
    }

    public final void clearSelection() {
        // Only the item at the recorded position is cleared. A -1 or out-of-range position just
        // resets the field without a rebind.
        int i = this.selectedPosition;
        PresetEditorPickerItem item = getItemAt(i);
        if (item != null) {
            item.isSelected = false;
            notifyItemChanged(i);
        }
        this.selectedPosition = -1;
    }

    public final void selectItem(int position) {

        // Clearing first means the previous item is unflagged before the new one is flagged. An
        // invalid position leaves nothing selected.
        clearSelection();

        PresetEditorPickerItem item = getItemAt(position);
        if (item != null) {
            item.isSelected = true;
            this.selectedPosition = position;
            notifyItemChanged(position, null);
        }
    }

    public final class ValueViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final com.pritabex.camy.databinding.ValuePickerBinding binding;
        /**
         * Fonts, colour lists and sizes are loaded once per holder and reused on every bind.
         */
        public final Typeface regularTypeface = ResourcesCompat.getFont(context, R.font.inavi_rixgo_l);
        public final Typeface boldTypeface = ResourcesCompat.getFont(context, R.font.inavi_rixgo_m);
        public final ColorStateList textColor = ContextCompat.getColorStateList(context, R.color.selector_text_value_picker);
        public final ColorStateList wheelTextColor = ContextCompat.getColorStateList(context, R.color.selector_text_wheel_picker);
        public final float defaultTextSize = 16.0f;
        public final float mutedTextSize = 11.0f;
        public final float selectedTextSize = 15.0f;


        public ValueViewHolder(com.pritabex.camy.databinding.ValuePickerBinding binding) {
            super((ConstraintLayout) binding.root);
            this.binding = binding;
        }

        @Override
        public final void onClick(View view) {
            Object tag;
            Integer num;

            if (view == null) {
                tag = null;
                num = null;
            } else {
                tag = view.getTag();
                num = tag instanceof Integer ? (Integer) tag : null;
            }

            if (num == null) {
                return;
            }

            int intValue = getBindingAdapterPosition();
            if (intValue == RecyclerView.NO_POSITION) {
                return;
            }
            // selectItem clears again, but by then selectedPosition is already -1, so the second
            // clear does nothing.
            clearSelection();
            selectItem(intValue);

            // The listener is called only after the selection has moved, with the row view and its
            // current position.
            OnItemClickListener listener = ValuePickerAdapter.this.listener;
            if (listener != null) {

                View itemView = this.itemView;
                listener.onItemClick(itemView, intValue);
            }
        }
    }
}
