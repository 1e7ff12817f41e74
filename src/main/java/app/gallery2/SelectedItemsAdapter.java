/*
 * Shows the chosen AI-edit videos as a list. Each row gets a thumbnail and a formatted duration,
 * carries its AiVideoItem as the view tag, and reports clicks with its position to
 * itemClickListener. Rows come from an inflated layout whose three required child views are looked
 * up by id. Changes to the list are matched through AiVideoItem.ITEM_CALLBACK.
 */
package app.gallery2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import com.pritabex.camy.databinding.ItemGalleryAiEditSelectedItemsBinding;
import app.preset.GalleryFile;
import app.util.Logger;
import app.util.SizeFormatter;

import com.pritabex.camy.R;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedItemsAdapter extends ListAdapter<AiVideoItem, RecyclerView.ViewHolder> {
    /**
     * Set from outside after construction; while null, row clicks do nothing.
     */
    public OnItemClickListener itemClickListener;

    public final class SelectedItemViewHolder extends RecyclerView.ViewHolder {
        public final ItemGalleryAiEditSelectedItemsBinding binding;

        public SelectedItemViewHolder(ItemGalleryAiEditSelectedItemsBinding itemBinding) {
            super(itemBinding.root);
            this.binding = itemBinding;
        }
    }

    public SelectedItemsAdapter(Context context) {
        super(AiVideoItem.ITEM_CALLBACK);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SelectedItemViewHolder holder = (SelectedItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        AiVideoItem item = getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "item");

        // Both views are made visible on every bind, so a recycled row never keeps a hidden state
        // from its earlier use.
        holder.binding.ivImage.setVisibility(View.VISIBLE);
        holder.binding.tvTime.setVisibility(View.VISIBLE);
        holder.binding.tvTime.setText(SizeFormatter.Companion.formatDuration$default(SizeFormatter.Companion, item.duration, false, 2));

        GalleryFile.VideoEntry playerItem = item.file;
        ImageView ivImage = holder.binding.ivImage;
        Intrinsics.checkNotNullExpressionValue(ivImage, "itemBinding.ivImage");
        // Thumbnail loading takes the ImageView and the item's VideoEntry, so the row shows that
        // file's image.
        app.util.ThumbnailLoader.loadThumbnail(ivImage, playerItem, false);

        holder.itemView.setTag(item);
        // The listener captures the position at bind time; if items move without a rebind, a click
        // reports the old position.
        holder.itemView.setOnClickListener(new ItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_ai_edit_selected_items, parent, false);
        // missingId always holds the id being looked up next, so the exception names the first
        // absent view; a layout lacking iv_image, for example, reports iv_image.
        int missingId = R.id.iv_delete;
        ImageView ivDelete = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.iv_delete);
        if (ivDelete != null) {
            missingId = R.id.iv_image;
            ImageView ivImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.iv_image);
            if (ivImage != null) {
                missingId = R.id.tv_time;
                TextView tvTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tv_time);
                if (tvTime != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    ItemGalleryAiEditSelectedItemsBinding binding = new ItemGalleryAiEditSelectedItemsBinding(constraintLayout, ivDelete, ivImage, tvTime);
                    return new SelectedItemViewHolder(binding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
