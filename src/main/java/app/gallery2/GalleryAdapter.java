/*
 * Binds a list of GalleryItem entries to three kinds of row: an add tile that opens the gallery
 * screen, thumbnail rows for recorded video entries, and rows for bundled sample clips. The
 * view-type code from c chooses which holder h creates, and f fills that holder, returning quietly
 * if the holder kind does not match the item. Every holder sizes its root to one width derived
 * from the hosting activity's window. Binding stores the item on the root view as its tag, so the
 * holder's click handler can pass it to the viewer activity.
 */
package app.gallery2;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowMetrics;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.preset.GalleryFile;
import app.preset.MediaSource;
import app.preset.VideoInfo;
import app.util.DimensionUtil;
import app.util.Logger;
import app.util.FileUtils;
import app.util.ThumbnailLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.util.SizeFormatter;

import com.pritabex.camy.GalleryActivity;
import com.pritabex.camy.GalleryViewerActivity;
import com.pritabex.camy.R;

import app.databinding.ItemGallerySectionBinding;
import com.pritabex.camy.databinding.ItemMainPanelAiEditAddBinding;

import java.io.BufferedInputStream;
import java.io.InputStream;

import kotlin.NoWhenBranchMatchedException;

public final class GalleryAdapter extends androidx.recyclerview.widget.ListAdapter<GalleryItem, RecyclerView.ViewHolder> {

    public final Context context;

    /**
     * Gives the window width minus 50dp, or null when the context is not an Activity; in that case
     * rows keep their inflated width. API 30 and later read the current window bounds, and older
     * versions read the default display size. Example: a 1080-pixel window where 50dp maps to 150
     * pixels gives 930.
     */
    public final kotlin.Lazy maxWidth = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0() {
        @Override
        public Object invoke() {
            int width;
            Context context = GalleryAdapter.this.context;
            Integer result = null;
            Activity activity = context instanceof Activity ? (Activity) context : null;
            if (activity != null) {
                if (Build.VERSION.SDK_INT >= 30) {
                    WindowMetrics currentWindowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
                    width = currentWindowMetrics.getBounds().width();
                } else {
                    Point point = new Point();
                    Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                    defaultDisplay.getSize(point);
                    width = point.x;
                }
                result = Integer.valueOf(width - DimensionUtil.dpToPx(GalleryAdapter.this.context, 50));
            }
            return result;
        }
    });

    /**
     * The context serves for inflation, activity launches and resource reads. Row sizing only
     * applies when it is an Activity.
     */
    public GalleryAdapter(Context context) {
        super(GalleryItem.ITEM_CALLBACK);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Holder for the add tile. No data is bound to it; f only sets the holder itself as the click
     * listener.
     */
    public final class AddViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /** The row view (RecyclerView.ViewHolder.itemView), under the name the holder code reads. */
        public final View e = itemView;

        public AddViewHolder(ItemMainPanelAiEditAddBinding binding) {
            super(binding.getRoot());
            View view = this.e;
            // Same width rule as the other holders: the root's layout width is replaced only when
            // both the computed width and the layout params exist.
            Integer num = (Integer) maxWidth.getValue();
            if (num != null) {
                int width = num.intValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = width;
                }
            }
        }

        /**
         * Opens GalleryActivity with gallery_entry set to 2. Nothing from the clicked row is
         * passed.
         */
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context, GalleryActivity.class);
            intent.putExtra("gallery_entry", 2);
            context.startActivity(intent);
        }
    }

    /**
     * Holder for bundled sample clips. cachedSignature keeps the hash made on its first successful
     * bind, so later binds of this holder skip reading the resource.
     */
    public final class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ItemGallerySectionBinding binding;

        public String cachedSignature;

        /** The row view (RecyclerView.ViewHolder.itemView), under the name the holder code reads. */
        public final View e = itemView;

        public VideoViewHolder(ItemGallerySectionBinding binding) {
            super(binding.getRoot());
            View view = this.e;

            this.binding = binding;

            Integer num = (Integer) maxWidth.getValue();
            if (num != null) {
                int width = num.intValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = width;
                }
            }
        }

        /**
         * Acts only when the root's tag, stored by f, is a MediaSource. A missing or different tag
         * makes the click do nothing.
         */
        @Override
        public void onClick(View view) {
            MediaSource mediaSource = null;
            Object tag = view == null ? null : view.getTag();
            if (tag instanceof MediaSource) {
                mediaSource = (MediaSource) tag;
            }
            if (mediaSource == null) {
                return;
            }
            Intent intent = new Intent(context, GalleryViewerActivity.class);
            intent.putExtra("gallery_viewer_data", mediaSource);
            context.startActivity(intent);
        }
    }

    /**
     * Holder for recorded video thumbnails. Its click handler expects the VideoEntry that f stores
     * as the root's tag.
     */
    public final class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final ItemGallerySectionBinding binding;

        /** The row view (RecyclerView.ViewHolder.itemView), under the name the holder code reads. */
        public final View e = itemView;

        public ImageViewHolder(ItemGallerySectionBinding binding) {
            super(binding.getRoot());
            View view = this.e;
            this.binding = binding;

            Integer num = (Integer) maxWidth.getValue();
            if (num != null) {
                int width = num.intValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = width;
                }
            }
        }

        /**
         * Sends the tagged VideoEntry to GalleryViewerActivity under the same extra key the sample
         * holder uses. Without a tag there is no launch.
         */
        @Override
        public void onClick(View view) {
            GalleryFile.VideoEntry videoEntry = null;
            Object tag = view == null ? null : view.getTag();
            if (tag instanceof GalleryFile.VideoEntry) {
                videoEntry = (GalleryFile.VideoEntry) tag;
            }
            if (videoEntry == null) {
                return;
            }
            Intent intent = new Intent(context, GalleryViewerActivity.class);
            intent.putExtra("gallery_viewer_data", videoEntry);
            context.startActivity(intent);
        }
    }

    /**
     * Maps the item to the view type that h switches on: the add item gives 1, thumbnails 0 and
     * samples 2. Any other GalleryItem subtype throws, so a new subtype needs a branch here as
     * well as in h and f.
     */
    @Override
    public int getItemViewType(int position) {
        GalleryItem item = getItem(position);

        GalleryItem addItem = GalleryItem.AddItem.INSTANCE;
        // The add item is matched by equality against the singleton before the type checks run.
        if (kotlin.jvm.internal.Intrinsics.areEqual(item, addItem)) {
            return 1;
        }

        if (item instanceof GalleryItem.ThumbnailItem) {
            return 0;
        } else if (item instanceof GalleryItem.SampleVideoItem) {
            return 2;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "holder");

        GalleryItem item = getItem(position);
        GalleryItem addItem = GalleryItem.AddItem.INSTANCE;
        if (kotlin.jvm.internal.Intrinsics.areEqual(item, addItem)) {
            // A holder of the wrong kind is skipped silently rather than failing.
            AddViewHolder addViewHolder = viewHolder instanceof AddViewHolder ? (AddViewHolder) viewHolder : null;
            if (addViewHolder == null) {
                return;
            } else {
                addViewHolder.e.setOnClickListener(addViewHolder);
                return;
            }
        }

        if (item instanceof GalleryItem.ThumbnailItem) {
            ImageViewHolder imageViewHolder = viewHolder instanceof ImageViewHolder ? (ImageViewHolder) viewHolder : null;
            if (imageViewHolder == null) {
                return;
            }

            GalleryFile.VideoEntry videoEntry = ((GalleryItem.ThumbnailItem) item).file;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoEntry, "file");
            // 0 and 8 are View.VISIBLE and View.GONE. The duration label starts hidden and is
            // shown again only by bindDuration, which needs videoInfo and a non-negative duration.
            imageViewHolder.binding.ivThumbnailImage.setVisibility(0);
            imageViewHolder.binding.tvVideoDuration.setVisibility(8);
            VideoInfo videoInfo = videoEntry.videoInfo;
            if (videoInfo != null) {
                bindDuration(this, imageViewHolder.binding.tvVideoDuration, videoInfo.duration);
            }
            ImageView imageView = imageViewHolder.binding.ivThumbnailImage;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "itemBinding.ivThumbnailImage");
            ThumbnailLoader.loadThumbnail(imageView, videoEntry, false);

            // onClick reads the entry back from this tag, so the tag and the listener are set
            // together on every bind.
            imageViewHolder.e.setTag(videoEntry);
            imageViewHolder.e.setOnClickListener(imageViewHolder);
        } else if (item instanceof GalleryItem.SampleVideoItem) {
            VideoViewHolder videoViewHolder = viewHolder instanceof VideoViewHolder ? (VideoViewHolder) viewHolder : null;
            if (videoViewHolder == null) {
                return;
            }

            MediaSource.RawResource rawResource = ((GalleryItem.SampleVideoItem) item).data;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rawResource, "data");
            videoViewHolder.binding.ivThumbnailImage.setVisibility(0);
            videoViewHolder.binding.tvVideoDuration.setVisibility(8);

            int resourceId = rawResource.resourceId;
            // A player is created only to read the clip length in milliseconds and is released at
            // once. getDuration can return -1, which bindDuration ignores, leaving the label
            // hidden.
            MediaPlayer mediaPlayer = MediaPlayer.create(this.context, resourceId);
            int duration = mediaPlayer.getDuration();
            mediaPlayer.release();
            bindDuration(this, videoViewHolder.binding.tvVideoDuration, duration);

            Context context = this.context;
            // Addresses the raw clip by package name and numeric resource id, in the
            // android.resource scheme the image loader can resolve.
            Uri uri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(context.getPackageName())
                .path(String.valueOf(resourceId))
                .build();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri, "Builder()\n            .s…g())\n            .build()");

            RequestOptions options = RequestOptions.frameOf(0L);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(options, "frameOf(0L)");
            // A signature already cached on this holder for the same clip is reused without
            // reopening the resource.
            Object previousTag = videoViewHolder.e.getTag();
            String signature = previousTag instanceof MediaSource.RawResource
                    && ((MediaSource.RawResource) previousTag).resourceId == resourceId
                    ? videoViewHolder.cachedSignature : null;
            if (signature == null) {
                InputStream inputStream = null;
                // A failure to open the resource is only printed. With no stream no hash is made,
                // and the image loads with the plain options.
                try {
                    inputStream = this.context.getResources().openRawResource(resourceId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The first 80 bytes of the clip give the cache signature for the thumbnail.
                String hash = null;
                if (inputStream != null) {
                    try {
                        byte[] bytes = new byte[80];
                        // The raw stream is wrapped in an 8192-byte buffer unless it already is
                        // one. Only one read call is made, so fewer than 80 bytes may be read.
                        BufferedInputStream bufferedStream = inputStream instanceof BufferedInputStream
                                ? (BufferedInputStream) inputStream
                                : new BufferedInputStream(inputStream, 8192);
                        try {
                            bufferedStream.read(bytes, 0, 80);
                        } catch (Throwable e) {
                            kotlin.io.CloseableKt.closeFinally(bufferedStream, e);
                            throw e;
                        }
                        kotlin.io.CloseableKt.closeFinally(bufferedStream, null);
                        hash = FileUtils.hash(bytes);
                    } catch (Throwable e) {
                        kotlin.io.CloseableKt.closeFinally(inputStream, e);
                        // Errors from reading or hashing, checked ones included, leave f through
                        // sneakyThrow, so a bind can fail with an undeclared checked exception.
                        throw sneakyThrow(e);
                    }
                    kotlin.io.CloseableKt.closeFinally(inputStream, null);
                }
                // Only a non-null hash is cached, so a failed open is tried again on this holder's
                // next bind.
                if (hash == null) {
                    videoViewHolder.cachedSignature = null;
                    signature = hash;
                } else {
                    videoViewHolder.cachedSignature = hash;
                    signature = hash;
                }
            }
            // Without a signature the options are used unchanged.
            if (signature != null) {
                RequestOptions signedOptions = options.signature(new com.bumptech.glide.signature.ObjectKey(signature));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(signedOptions, "options.signature(ObjectKey(hashValue))");
                options = signedOptions;
            }

            // Glide loads the resource URI into the thumbnail view. This runs on every bind,
            // whether or not a signature was cached.
            Glide.with(context).load(uri).apply(options).into(videoViewHolder.binding.ivThumbnailImage);

            videoViewHolder.e.setTag(rawResource);
            videoViewHolder.e.setOnClickListener(videoViewHolder);
        } else {
            return;
        }
    }

    /**
     * View type 1 inflates the add tile layout. Type 2 builds a VideoViewHolder, and every other
     * value, 0 included, builds an ImageViewHolder; both use the same section layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        if (viewType == 1) {
            View inflate = layoutInflater.inflate(R.layout.item_main_panel_ai_edit_add, parent, false);
            // id always holds the view currently being looked up. So when a lookup returns null,
            // the exception names that missing view's resource.
            int id = R.id.cl_ai_edit_add;
            ConstraintLayout clAiEditAdd = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.cl_ai_edit_add);
            if (clAiEditAdd != null) {
                id = R.id.iv_ai_edit_add;
                ImageView ivAiEditAdd = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.iv_ai_edit_add);
                if (ivAiEditAdd != null) {
                    id = R.id.tv_ai_edit_add_subtitle;
                    TextView tvSubtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tv_ai_edit_add_subtitle);
                    if (tvSubtitle != null) {
                        id = R.id.tv_ai_edit_add_title;
                        TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tv_ai_edit_add_title);
                        if (tvTitle != null) {
                            return new AddViewHolder(new ItemMainPanelAiEditAddBinding((ConstraintLayout) inflate, clAiEditAdd, ivAiEditAdd, tvSubtitle, tvTitle));
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));

        }

        return viewType != 2 ? new ImageViewHolder(ItemGallerySectionBinding.inflate(layoutInflater, parent, false)) : new VideoViewHolder(ItemGallerySectionBinding.inflate(layoutInflater, parent, false));
    }

    /**
     * Leaves the label untouched for negative durations. Otherwise it adds the icon with 4dp
     * padding, sets the SizeFormatter text followed by a space, and makes the label visible.
     */
    public static final void bindDuration(final GalleryAdapter galleryAdapter, final TextView tvDuration, long duration) {
        if (duration >= 0) {
            // 2131231115 is the duration icon drawable resource id
            tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(2131231115, 0, 0, 0);
            tvDuration.setCompoundDrawablePadding(DimensionUtil.dpToPx(tvDuration.getContext(), 4));
            tvDuration.setText(kotlin.jvm.internal.Intrinsics.stringPlus(SizeFormatter.SizeFormatterImpl.format(SizeFormatter.companion, duration, false, 2), " "));
            tvDuration.setVisibility(0);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged and no
        // value is ever returned.
        throw (T) thrown;
    }
}
