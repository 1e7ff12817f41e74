/*
 * Displays a list of CustomDialogListItem rows in a RecyclerView and reports row clicks to an
 * optional listener. ListAdapter, fed by DiffCallback, keeps the current list. onCreateViewHolder
 * inflates each row and resolves its views, and onBindViewHolder fills in the title, subtitle,
 * enabled and selected states from the item. ViewHolder.onClick passes the row's position in the
 * current list to the listener.
 */
package app.gallery2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.pritabex.camy.R;

import kotlin.jvm.internal.Intrinsics;
import va.ItemGalleryThumbnailGroup2Binding;
import app.dialog.CustomDialogListItem;
import androidx.viewbinding.ViewBindings;

public final class ListDialogAdapter extends ListAdapter {
    public final Context context;

    /**
     * Optional and read at click time, so it can be set or swapped after rows are bound; while it
     * is null, clicks are ignored.
     */
    public OnItemClickListener listener;

    public ListDialogAdapter(Context context) {
        super(DiffCallback.INSTANCE);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(context)
                .inflate(R.layout.item_custom_dialog_list, parent, false);
        // missingId always names the view currently being looked up, so when a lookup fails the
        // exception reports the first missing ID and no further lookups run.
        int missingId = R.id.guideline_left;
        Guideline guidelineLeft = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline_left);
        if (guidelineLeft != null) {
            missingId = R.id.guideline_right;
            Guideline guidelineRight = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline_right);
            if (guidelineRight != null) {
                missingId = R.id.tv_subtitle;
                TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_subtitle);
                if (tvSubtitle != null) {
                    missingId = R.id.tv_title;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                    if (tvTitle != null) {
                        // The cast expects the layout's top-level view to be a ConstraintLayout.
                        ConstraintLayout layout = (ConstraintLayout) inflate;
                        ItemGalleryThumbnailGroup2Binding binding =
                                new ItemGalleryThumbnailGroup2Binding(layout, guidelineLeft, guidelineRight, tvSubtitle, tvTitle);
                        return new ViewHolder(binding);
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i2) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Reads from the differ's current list, so the position must be valid for the list most
        // recently submitted.
        CustomDialogListItem item = (CustomDialogListItem) getItem(i2);
        Intrinsics.checkNotNullExpressionValue(item, "item");

        ((TextView) viewHolder.binding.tvTitle).setText(item.title);
        TextView textView = (TextView) viewHolder.binding.tvSubtitle;
        String content = item.subtitle;
        // 8 and 0 are View.GONE and View.VISIBLE: null or empty content removes the subtitle from
        // the layout instead of leaving a blank line. Example: null content hides it, and any
        // non-empty text shows it.
        textView.setVisibility(content == null || content.length() == 0 ? 8 : 0);
        textView.setText(content);
        viewHolder.itemView.setEnabled(item.enabled);
        viewHolder.itemView.setSelected(item.selected);
        // The holder itself is the click listener, so one listener object serves each view across
        // rebinds.
        viewHolder.itemView.setOnClickListener(viewHolder);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ItemGalleryThumbnailGroup2Binding binding;

        public ViewHolder(ItemGalleryThumbnailGroup2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onClick(View view) {
            // The row's place in the list now: a row that only moved when a new list came is not
            // bound again. A row on its way out has none, and its click is dropped.
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            OnItemClickListener s = ListDialogAdapter.this.listener;
            if (s != null) {
                View itemView = this.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                s.onItemClick(itemView, position);
            }
        }
    }

    /**
     * Stateless singleton, so one instance serves every adapter.
     */
    public static final class DiffCallback extends DiffUtil.ItemCallback {
        public static final DiffCallback INSTANCE = new DiffCallback();

        @Override
        public boolean areContentsTheSame(Object o, Object o1) {
            CustomDialogListItem oldItem = (CustomDialogListItem) o;
            CustomDialogListItem newItem = (CustomDialogListItem) o1;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            if (!Intrinsics.areEqual(oldItem.title, newItem.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(oldItem.subtitle, newItem.subtitle)) {
                return false;
            }
            if (oldItem.enabled != newItem.enabled) {
                return false;
            }
            if (oldItem.selected != newItem.selected) {
                return false;
            }
            return true;
        }

        @Override
        public boolean areItemsTheSame(Object o, Object o1) {
            CustomDialogListItem oldItem = (CustomDialogListItem) o;
            CustomDialogListItem newItem = (CustomDialogListItem) o1;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Delegates to CustomDialogListItem's own equality.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }
}
