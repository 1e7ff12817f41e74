/*
 * (The gallery screen's selected-items strip; it came with a second, unrelated adapter under the
 * name SelectedItemsAdapter, which that name now holds, and takes the name its screen uses.)
 * Shows gallery files as thumbnails in a RecyclerView list and highlights the one the user taps
 * for three seconds. onCreateViewHolder inflates each row and wraps it in a ThumbnailViewHolder.
 * onBindViewHolder loads the image and clears any highlight. The holder's onClick reports the
 * position to the listener, then marks the view selected and starts a Timer whose
 * ResetSelectionTask hands the adapter back to the UI thread. selectedView and resetTimer are
 * shared by all holders, so at most one thumbnail is highlighted and one countdown is pending at a
 * time.
 */
package app.gallery2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.pritabex.camy.R;
import com.pritabex.camy.databinding.ItemGalleryThumbnailSelectedItemsBinding;

import androidx.viewbinding.ViewBindings;
import app.preset.GalleryFile;
import app.util.Logger;

import java.util.Objects;
import java.util.Timer;

public final class SelectableThumbnailAdapter extends ListAdapter {
    public final Context context;
    public View selectedView;
    public OnItemClickListener listener;
    public Timer resetTimer;

    public SelectableThumbnailAdapter(Context context) {
        super(ListItem.DIFF_CALLBACK);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ThumbnailViewHolder thumbnailHolder = (ThumbnailViewHolder) holder;
        Object item = getCurrentList().get(position);
        // Items that are not thumbnails are left unbound, so the recycled view keeps whatever it
        // last showed.
        ListItem.ThumbnailItem thumbnailItem = item instanceof ListItem.ThumbnailItem ? (ListItem.ThumbnailItem) item : null;
        if (thumbnailItem != null) {
            GalleryFile file = thumbnailItem.data;
            ImageView thumbnailView = thumbnailHolder.binding.ivImage;
            app.util.ThumbnailLoader.loadThumbnail(thumbnailView, file, false);
            View view = thumbnailHolder.itemView;
            // Views are recycled, so a highlight left over from an earlier item is cleared on
            // every bind.
            view.setSelected(false);
            view.setOnClickListener(thumbnailHolder);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_gallery_thumbnail_selected_items, parent, false);
        int i = R.id.iv_image;
        ImageView view = (ImageView) ViewBindings.findChildViewById(inflate, i);
        // The layout must contain iv_image; without it, creation fails with a NullPointerException
        // naming the missing resource.
        if (view == null) {
            String msg = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
            NullPointerException exception = new NullPointerException(msg);
            throw exception;
        } else {
            ConstraintLayout layout = (ConstraintLayout) inflate;
            ItemGalleryThumbnailSelectedItemsBinding itemBinding = new ItemGalleryThumbnailSelectedItemsBinding(layout, view);
            return new ThumbnailViewHolder(itemBinding);
        }
    }

    public final class ThumbnailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @NonNull
        public final ItemGalleryThumbnailSelectedItemsBinding binding;

        public ThumbnailViewHolder(@NonNull ItemGalleryThumbnailSelectedItemsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onClick(View view) {
            if (view == null) {
                return;
            }

            if (listener != null) {
                listener.onItemClick(view, getBindingAdapterPosition());
            }

            // Only one highlighted view is tracked, so an earlier, different one is cleared here.
            View previousView = selectedView;
            if (previousView != null && !Objects.equals(view, previousView)) {
                previousView.setSelected(false);
                selectedView = null;
            }

            // A view that is already selected is left alone, so a repeat tap does not restart the
            // countdown. Example: tap A at 0 s and B at 2 s; A is cleared, A's timer is cancelled,
            // and B's reset task runs about 3 s later.
            if (!view.isSelected()) {
                view.setSelected(true);
                selectedView = view;
                
                // 기존 타이머 취소 및 초기화
                if (resetTimer != null) {
                    resetTimer.cancel();
                }
                if (resetTimer != null) {
                    resetTimer.purge();
                }
                resetTimer = null;
                
                // 새로운 타이머 생성 및 설정
                ResetSelectionTask resetTask = new ResetSelectionTask(SelectableThumbnailAdapter.this);
                Timer timer = new Timer();
                timer.schedule(resetTask, (long)3000);
                resetTimer = timer;
            }
        }
    }
}
