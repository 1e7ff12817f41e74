/*
 * Shows timer choices as a single-selection list. Each item's isSelected flag holds the selection,
 * and selectedPosition caches which index has it so the old row can be cleared when another is
 * picked. Clicks come through TimerViewHolder, which reads the row's current adapter position,
 * moves the selection and then reports the position to listener. Binding also refreshes
 * selectedPosition, so flags set on the items before they are shown are picked up.
 */
package app.gallery2;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.pritabex.camy.R;

import androidx.viewbinding.ViewBindings;
import com.pritabex.camy.databinding.ListItemSettingsTimerBinding;
import kotlin.jvm.internal.Intrinsics;
public final class TimerSettingsAdapter extends ListAdapter<TimerItem, RecyclerView.ViewHolder> {

    public final Context context;
    public OnItemClickListener listener;
    /**
     * -1 means nothing is selected. getItem rejects -1, so clearing with nothing selected changes
     * nothing.
     */
    public int selectedPosition;

    public TimerSettingsAdapter(Context context) {
        super(TimerItem.ITEM_CALLBACK);
        this.context = context;
        selectedPosition = -1;
    }

    /**
     * Returns null instead of throwing for any index outside 0 to getItemCount()-1, for example -1
     * or a stale position after the list shrank.
     */
    public final TimerItem getItem(int i) {
        TimerItem uiItem = null;
        Integer index = i;

        int intValue = index.intValue();
        if (!(intValue >= 0 && intValue < getItemCount())) {
            index = null;
        }

        if (index == null) {
            return null;
        }
        index.intValue();
        uiItem = getCurrentList().get(i);
        return uiItem;
    }

    /**
     * After the flag is cleared, d(position) is called for the old row. selectedPosition is reset
     * even when the old index no longer holds an item.
     */
    public final void clearSelection() {
        int position = selectedPosition;
        TimerItem item = getItem(position);

        if (item != null) {
            item.isSelected = false;
            notifyItemChanged(position);
        }
        selectedPosition = -1;
    }

    /**
     * An out-of-range position leaves nothing selected, because clearSelection has already run.
     */
    public final void selectItem(int position) {
        clearSelection();
        TimerItem item = getItem(position);

        if (item != null) {
            item.isSelected = true;
            selectedPosition = position;
            notifyItemChanged(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TimerViewHolder viewHolder = (TimerViewHolder) holder;

        TimerItem item = getCurrentList().get(position);

        // If several items carry the flag, the cached position ends up as the last one bound.
        boolean selected = item.isSelected;
        viewHolder.itemView.setSelected(selected);
        if (selected) {
           selectedPosition = position;
        }

        String content = Intrinsics.stringPlus(item.title, "");
        SpannableString text;

        // The selected item shows its suffix and a larger title.
        if (selected) {
            text = new SpannableString(content);
            // The second AbsoluteSizeSpan argument is true, so 18 and 15 are in
            // density-independent pixels. In both branches the span covers only the title
            // characters, so an appended suffix keeps the view's own size.
            text.setSpan(new AbsoluteSizeSpan(18, true), 0, item.title.length(), 33);
        } else {
            text = new SpannableString(item.title);
            text.setSpan(new AbsoluteSizeSpan(15, true), 0, item.title.length(), 33);
        }

        viewHolder.binding.tvTitle.setText(text, TextView.BufferType.SPANNABLE);

        // The tag records the bind-time position; onClick uses the current adapter position.
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(viewHolder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_settings_timer, parent, false);
        int i = R.id.tv_title;
        // If tv_title is missing, creating the holder fails with the resource name of that ID.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);

        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }

        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        return new TimerViewHolder(new ListItemSettingsTimerBinding(constraintLayout, textView));
    }

    public final class TimerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ListItemSettingsTimerBinding binding;

        public TimerViewHolder(ListItemSettingsTimerBinding itemBinding) {
            super(itemBinding.root);
            binding = itemBinding;
        }

        @Override
        public void onClick(View view) {
            // A view without an Integer tag is ignored: no selection change and no callback.
            Integer position = null;
            Object tag = view == null ? null : view.getTag();
            if (tag instanceof Integer) {
                position = (Integer) tag;
            }
            if (position == null) {
                return;
            }

            int intValue = getBindingAdapterPosition();
            if (intValue == RecyclerView.NO_POSITION) {
                return;
            }
            clearSelection();
            selectItem(intValue);

            // The listener is called after the selection flags are updated, so it sees the new
            // state.
            OnItemClickListener clickListener = listener;
            if (clickListener != null) {
                View itemView = this.itemView;
                clickListener.onItemClick(itemView, intValue);
            }
        }
    }
}
