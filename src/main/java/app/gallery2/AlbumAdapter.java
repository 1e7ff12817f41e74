/*
 * Lists albums from GalleryItem2 values, each row showing a title and an item count through a
 * TextPairBinding. Built-in album types take fixed string resources, while User albums use their
 * own title, and the count is hidden for CamyDevice albums. Row clicks go to the assigned listener
 * together with the holder and position.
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

import com.pritabex.camy.databinding.ItemGalleryAlbumBinding;

import com.pritabex.camy.R;

import kotlin.NoWhenBranchMatchedException;

public final class AlbumAdapter extends ListAdapter<GalleryItem2, RecyclerView.ViewHolder> {
    /**
     * Must be assigned before any row is clicked, because the click lambda calls it directly.
     */
    public OnItemClickListener listener;
    public final Context context;

    public AlbumAdapter(Context context) {
        super(GalleryItem2.diffCallback);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AlbumViewHolder holder = (AlbumViewHolder) viewHolder;
        GalleryItem2 item = getItem(position);

        // The enabled state is set from the item on every bind because holders are reused.
        holder.itemView.setEnabled(item.isEnabled());

        String title;
        switch (item.getAlbumType()) {
            case CamyApp:
                title = context.getString(R.string.camy_app_album);
                break;
            case CamyDevice:
                title = context.getString(R.string.camy_camera_album);
                break;
            case GalleryCamera:
                title = context.getString(R.string.gallery_camera_album);
                break;
            case GalleryDownloads:
                title = context.getString(R.string.gallery_downloads_album);
                break;
            case User:
                title = item.getTitle();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Only a User album can give a null title. In that case the title text is cleared so
        // the recycled view does not keep its previous title.
        if (title != null) {
            ((TextView) holder.binding.tvTitle).setText(title);
        } else {
            ((TextView) holder.binding.tvTitle).setText("");
        }

        ((TextView) holder.binding.tvCount).setText(String.valueOf(item.getCount()));
        // firstView carries the count and secondView the title, matching the order in which
        // onCreateViewHolder builds the binding.
        TextView countView = (TextView) holder.binding.tvCount;
        int visibility;
        switch (item.getAlbumType()) {
            case CamyDevice:
                visibility = View.GONE;
                break;
            default:
                visibility = View.VISIBLE;
                break;
        }
        countView.setVisibility(visibility);
        holder.itemView.setTag(item);

        // The listener receives the holder and the position at bind time, and the item is also
        // kept as the view tag.
        holder.itemView.setOnClickListener(v ->
                listener.onItemClicked(
                        holder,
                        position
                )
        );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_gallery_album, parent, false);

        // missingId names the lookup in progress, so the exception reports the first required
        // child that came back null.
        int missingId = R.id.tvCount;
        TextView countView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(v, R.id.tvCount);
        if (countView != null) {
            missingId = R.id.tvTitle;
            TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(v, R.id.tvTitle);
            if (titleView != null) {
                ItemGalleryAlbumBinding binding = new ItemGalleryAlbumBinding((ConstraintLayout) v, countView, titleView);
                return new AlbumViewHolder(binding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
    }

    public final class AlbumViewHolder extends RecyclerView.ViewHolder {
        public final ItemGalleryAlbumBinding binding;

        public AlbumViewHolder(ItemGalleryAlbumBinding binding) {
            super((ConstraintLayout) binding.root);
            this.binding = binding;
        }
    }
}
