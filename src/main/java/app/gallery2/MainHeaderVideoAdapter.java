/*
 * Drives a looping pager of header videos that all share one player. Whenever there are items,
 * getItemCount reports Integer.MAX_VALUE, and each position maps to an item by position modulo the
 * list size. Binding wires the item to the holder's player and thumbnail views and loads a
 * thumbnail. setCurrentPage activates exactly one item. saveAndPause stores or clears playback
 * positions in the player views' tags, which setActive(true) later restores.
 */
package app.gallery2;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.preset.MediaSource;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pritabex.camy.R;

import androidx.viewbinding.ViewBindings;
import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class MainHeaderVideoAdapter extends RecyclerView.Adapter {
    /**
     * Starts as EmptyList.INSTANCE, so an adapter with no items reports a count of zero and
     * getItem returns null.
     */
    public List<MainHeaderVideoItem> items;
   public final Context context;
    /**
     * Copied into each item at bind time, so a change here reaches an item only when it is bound
     * again.
     */
    public PlaybackCallback playerListener;

    public MainHeaderVideoAdapter(Context context) {
        this.context = context;
        this.items = kotlin.collections.CollectionsKt.emptyList();
    }

    // Reports an effectively endless list so the pages loop.
    @Override
    public int getItemCount() {
        return items.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MainHeaderVideoViewHolder viewHolder = (MainHeaderVideoViewHolder) holder;
        // With 3 items, position 7 binds item 7 % 3 = 1, so many positions share one item.
        MainHeaderVideoItem item = this.items.get(position % this.items.size());

        item.playbackListener = playerListener;

        com.pritabex.camy.databinding.ItemMainHeaderVideoBinding binding = viewHolder.binding;
        PlayerView playerView = binding.playerView;
        // Only an active item's view gets the player here; inactive views are left as they are
        // until setActive handles them.
        if (item.isActive && playerView != null) {
            playerView.setPlayer(item.getPlayer());
        }

        // The item now points at this holder's views, replacing any views from an earlier holder
        // bound to the same item.
        item.playerView = playerView;

        ImageView ivThumbnail = viewHolder.binding.ivHeaderVideoThumbnail;
        item.thumbnailView = ivThumbnail;

        com.pritabex.camy.databinding.ItemMainHeaderVideoBinding binding2 = viewHolder.binding;
        com.bumptech.glide.request.BaseRequestOptions<?> fl = com.bumptech.glide.request.RequestOptions.frameOf(0L);

        // Any exception from computing the signature propagates out of this bind.
        String signature = (String) item.signature.getValue();

        // A null signature leaves fl without the h2.b_2 option.
        if (signature != null) {
            com.bumptech.glide.request.BaseRequestOptions<?> signatureParam = fl.signature(new com.bumptech.glide.signature.ObjectKey(signature));
            fl = signatureParam;
        }

        RequestManager requestManager = Glide.with(context);

        MediaSource mediaSource = item.data;
        Context context = item.context;
        Uri uri = null;

        // A raw resource becomes an android.resource URI built from the package name, with the
        // numeric id as the path. A file source parses its stored string.
        if (mediaSource instanceof MediaSource.RawResource) {
            int i = ((MediaSource.RawResource) mediaSource).resourceId;
            uri = new Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE).authority(context.getPackageName()).path(String.valueOf(i)).build();
        } else if (mediaSource instanceof MediaSource.FileUri) {
            uri = Uri.parse(((MediaSource.FileUri) mediaSource).uriString);
        } else {
            throw new NoWhenBranchMatchedException();
        }

        requestManager.load(uri).apply(fl).into(binding2.ivHeaderVideoThumbnail);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_header_video, viewGroup, false);
        // i tracks the ID being checked, so the exception names the first missing view: the
        // thumbnail if it is absent, otherwise the player view.
        int i = R.id.iv_header_video_thumbnail;

        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_header_video_thumbnail);
        if (imageView != null) {
            i = R.id.player_view;

            PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(view, R.id.player_view);
            if (playerView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view;

                return new MainHeaderVideoViewHolder(new com.pritabex.camy.databinding.ItemMainHeaderVideoBinding(constraintLayout, imageView, playerView));
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Uses the same modulo mapping as binding, but returns null for an empty list instead of
     * dividing by a zero size.
     */
    public final MainHeaderVideoItem getItem(int pos) {
        if (this.items.isEmpty()) {
            return null;
        }
        return this.items.get(pos % this.items.size());
    }

    /**
     * With pause true, each item that has a player view stores its current position in
     * milliseconds in the view's tag if it is active, or null if it is not. With pause false the
     * tags are cleared to null, so the next setActive(true) restores nothing. Either way, g(false)
     * is called on the shared player once per item.
     */
    public final void saveAndPause(boolean pause) {
        for (MainHeaderVideoItem item : items) {
            ((SimpleExoPlayer) item.getPlayer()).setPlayWhenReady(false);
            Long currentPosition = null;

            if (pause) {
                FrameLayout frameLayout = item.playerView;

                if (frameLayout == null) {
                } else {
                    if (item.isActive) {
                        currentPosition = ((SimpleExoPlayer) item.getPlayer()).getCurrentPosition();
                    } else {
                        currentPosition = null;
                    }
                    frameLayout.setTag(currentPosition);
                }
            } else {
                FrameLayout frameLayout2 = item.playerView;

                if (frameLayout2 == null) {
                } else {
                    frameLayout2.setTag(currentPosition);
                }
            }
        }
    }

    /**
     * With 4 items and pos 6, item 2 is activated and the others are deactivated. Passing playing
     * as true first deactivates item 2, so the later setActive(true) takes the reload branch even
     * when that item was already active.
     */
    public final void setCurrentPage(int pos, boolean playing) {
        if (items.isEmpty()) {
            return;
        }
        int i = pos % items.size();
        if (playing) {
            items.get(i).setActive(false);
        }

        // Every item gets a setActive call, so every other item removes its listener and only the
        // chosen item's listener is added.
        int i2 = 0;
        for (MainHeaderVideoItem item : items) {
            int i3 = i2 + 1;
            item.setActive(i2 == i);
            i2 = i3;
        }
    }

    public final class MainHeaderVideoViewHolder extends RecyclerView.ViewHolder {
        public final com.pritabex.camy.databinding.ItemMainHeaderVideoBinding binding;

        public MainHeaderVideoViewHolder(com.pritabex.camy.databinding.ItemMainHeaderVideoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
