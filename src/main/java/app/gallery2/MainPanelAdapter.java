/*
 * Drives the main panel list by mapping each EditListItem subtype to a view type: a section
 * header, a horizontal edit strip, a recent video row or a bundled sample video row.
 * onCreateViewHolder builds the matching holder and onBindViewHolder fills it. Every edit strip
 * shares one lazily created GalleryAdapter. headerView and headerVisible let setHeaderVisible
 * toggle the strip's second view whether or not it is bound yet. Sample rows read their raw
 * resource for a duration and a content hash that keys Glide's cached first frame, and clicks on
 * headers and video rows start gallery activities carrying the tapped data.
 */
package app.gallery2;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemGallerySectionBinding;
import app.databinding.TextPairBinding;
import app.util.FileUtils;
import com.pritabex.camy.databinding.ItemMainPanelMyEditBinding;
import app.preset.GalleryFile;
import app.preset.MediaSource;
import app.preset.VideoInfo;
import app.util.DimensionUtil;
import app.util.SizeFormatter;
import app.util.ThumbnailLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.pritabex.camy.GalleryActivity;
import com.pritabex.camy.GalleryViewerActivity;
import com.pritabex.camy.R;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;

public final class MainPanelAdapter extends ListAdapter<EditListItem, RecyclerView.ViewHolder> {
    /**
     * Last secondView bound for a MyEditList row. It stays null until such a row is bound, and
     * setHeaderVisible only touches it once it is set.
     */
    public View headerView;
    public final Context context;
    /**
     * Built on the first getPreviewAdapter call. Every MyEditHolder attaches this same instance,
     * so a list submitted in any bind shows in every strip.
     */
    public final Lazy<GalleryAdapter> previewAdapter;
    /**
     * Remembered visibility, applied to the strip's second view on each MyEditList bind, so a
     * setHeaderVisible call made before the row exists still takes effect. It starts true.
     */
    public boolean headerVisible;

    public MainPanelAdapter(Context context) {
        super(EditListItem.ITEM_CALLBACK);
        this.context = context;
        previewAdapter = LazyKt.lazy(() -> new GalleryAdapter(this.context));
        headerVisible = true;
    }

    /**
     * Only a non-negative duration shows the icon and formatted text, with a trailing space added.
     * A negative value leaves the view as the caller left it, and both callers hide it first.
     */
    private void bindDuration(TextView view, long duration) {
        if (duration >= 0L) {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(2131231115, 0, 0, 0);
            view.setCompoundDrawablePadding(DimensionUtil.dpToPx(view.getContext(), 4));
            view.setText(SizeFormatter.Formatter.format(SizeFormatter.FORMATTER, duration, false, 2) + " ");
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reading the lazy value forces creation, so the first call builds the GalleryAdapter.
     */
    private GalleryAdapter getPreviewAdapter() {
        return previewAdapter.getValue();
    }

    /**
     * Returns 0 for Section, 1 for MyEditList, 2 for RecentVideo and 3 for SampleVideo, matching
     * the cases in onCreateViewHolder. Any other subtype throws.
     */
    @Override
    public int getItemViewType(int position) {
        EditListItem item = getItem(position);
        if (item instanceof EditListItem.Section) {
            return 0;
        } else if (item instanceof EditListItem.MyEditList) {
            return 1;
        } else if (item instanceof EditListItem.RecentVideo) {
            return 2;
        } else if (item instanceof EditListItem.SampleVideo) {
            return 3;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EditListItem item = getItem(position);

        if (item instanceof EditListItem.Section) {
            // The holder type is checked rather than assumed; a holder of the wrong kind is left
            // untouched.
            SectionHeaderHolder headerHolder = holder instanceof SectionHeaderHolder ? (SectionHeaderHolder) holder : null;
            if (headerHolder != null) {
                EditListItem.Section section = (EditListItem.Section) item;
                VideoListMode type = section.type;
                boolean isHiddenViewAll = section.isHiddenViewAll;
                // The section type is stored later as the secondView's tag so
                // SectionHeaderHolder.onClick can choose the gallery entry. isHiddenViewAll
                // removes that view from layout entirely.
                TextPairBinding binding = headerHolder.binding;

                int icon;
                // Only MyEdit and RecentVideo sections are handled; any other VideoListMode throws
                // here and again in the title switch.
                switch (type) {
                    case MyEdit:
                        icon = 2131231116;
                        break;
                    case RecentVideos:
                        icon = 2131231117;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                ((TextView) binding.firstView).setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);

                String title;
                switch (type) {
                    case MyEdit:
                        title = context.getString(R.string.main_panel_section_my_edit);
                        break;
                    case RecentVideos:
                        title = context.getString(R.string.main_panel_section_recent_video);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                ((TextView) binding.firstView).setText(title);
                ((TextView) binding.secondView).setVisibility(isHiddenViewAll ? View.GONE : View.VISIBLE);
                ((TextView) binding.secondView).setTag(type);
            }
        } else if (item instanceof EditListItem.MyEditList) {
            MyEditHolder editHolder = holder instanceof MyEditHolder ? (MyEditHolder) holder : null;
            if (editHolder != null) {
                EditListItem.MyEditList editList = (EditListItem.MyEditList) item;
                // 추가 버튼이 보일 때는 목록 맨 앞에 붙인다
                List<GalleryItem> items = new ArrayList<>(editList.items);
                if (editList.isShowAddButton) {
                    items.add(0, GalleryItem.AddItem.INSTANCE);
                }
                // The copy keeps editList.items unchanged when AddItem is inserted. For example,
                // three edits with the add button shown become four entries with AddItem at index
                // 0, and the shared adapter receives them for every strip.
                getPreviewAdapter().submitList(items);
                RecyclerView strip = (RecyclerView) editHolder.binding.myEditRecyclerview;
                if (strip.getAdapter() == null) {
                    getPreviewAdapter().registerAdapterDataObserver(editHolder.observer);
                    strip.setAdapter(getPreviewAdapter());
                }

                ((View) editHolder.binding.viewMyEditBottomDivider).setVisibility(headerVisible ? View.VISIBLE : View.GONE);
                // Stored so setHeaderVisible can change this view later without a rebind. The
                // previous line has already applied headerVisible.
                headerView = (View) editHolder.binding.viewMyEditBottomDivider;
            }
        } else if (item instanceof EditListItem.RecentVideo) {
            VideoItemHolder itemHolder = holder instanceof VideoItemHolder ? (VideoItemHolder) holder : null;
            if (itemHolder != null) {
                GalleryFile.VideoEntry itemVideo = ((EditListItem.RecentVideo) item).file;
                ItemGallerySectionBinding itemBinding = itemHolder.itemBinding;

                // Both views are reset on every bind because holders are recycled. The duration
                // reappears only when videoInfo is present and its duration is non-negative.
                itemBinding.ivThumbnailImage.setVisibility(View.VISIBLE);
                itemBinding.tvVideoDuration.setVisibility(View.GONE);

                VideoInfo videoInfo = itemVideo.videoInfo;
                if (videoInfo != null) {
                    bindDuration(itemBinding.tvVideoDuration, videoInfo.duration);
                }

                ThumbnailLoader.loadThumbnail(itemBinding.ivThumbnailImage, itemVideo, false);

                // The VideoEntry is kept as the row tag so VideoItemHolder.onClick can pass it to
                // the viewer; the holder itself is the click listener.
                itemHolder.itemView.setTag(itemVideo);
                itemHolder.itemView.setOnClickListener(itemHolder);
            }
        } else if (item instanceof EditListItem.SampleVideo) { // sample video
            VideoFileHolder fileHolder = holder instanceof VideoFileHolder ? (VideoFileHolder) holder : null;
            if (fileHolder != null) {
                MediaSource.RawResource itemVideo = ((EditListItem.SampleVideo) item).data;
                ItemGallerySectionBinding itemBinding = fileHolder.itemBinding;

                itemBinding.ivThumbnailImage.setVisibility(View.VISIBLE);
                itemBinding.tvVideoDuration.setVisibility(View.GONE);

                int resourceId = itemVideo.resourceId;
                // A MediaPlayer is created for the raw resource on every bind just to read its
                // duration, in milliseconds as MediaPlayer reports it, and is released at once.
                MediaPlayer player = MediaPlayer.create(context, resourceId);
                int duration = player.getDuration();
                player.release();
                bindDuration(itemBinding.tvVideoDuration, duration);

                // sample video thumbnail
                Uri path = new Uri.Builder()
                        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                        .authority(context.getPackageName())
                        .path(String.valueOf(resourceId))
                        .build();
                // Glide decodes the frame at time 0 of the android.resource URI built above from
                // the package name and resource id.
                RequestOptions glideOptions = RequestOptions.frameOf(0L);

                // 리소스 앞 80바이트의 해시를 Glide signature로 사용한다
                // The hash cached on this holder is reused only while the holder shows the same
                // resource; a recycled holder now showing another resource computes it again.
                String contentHash = itemVideo.equals(fileHolder.itemView.getTag()) ? fileHolder.contentHash : null;
                if (contentHash == null) {
                    InputStream stream;
                    try {
                        // A failure to open is only printed. fileHash then stays null and the
                        // thumbnail loads without a signature.
                        stream = context.getResources().openRawResource(resourceId);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        stream = null;
                    }

                    String fileHash = null;
                    if (stream != null) {
                        try (InputStream streamInput = stream) {
                            // Only the first 80 bytes are read and passed to FileUtils.hash.
                            byte[] header = new byte[80];
                            try (BufferedInputStream buffered = streamInput instanceof BufferedInputStream
                                    ? (BufferedInputStream) streamInput
                                    : new BufferedInputStream(streamInput, 8192)) {
                                buffered.read(header, 0, 80);
                            }
                            fileHash = FileUtils.hash(header);
                        } catch (IOException ex) {
                            // An IOException while reading or closing is rethrown unchecked, so it
                            // leaves onBindViewHolder instead of being absorbed like an open
                            // failure.
                            throw MainPanelAdapter.<RuntimeException>sneakyThrow(ex);
                        }
                    }

                    if (fileHash != null) {
                        fileHolder.contentHash = fileHash;
                        contentHash = fileHash;
                    }
                }

                if (contentHash != null) {
                    // The ObjectKey signature adds the content hash to Glide's cache key for this
                    // URI. Different resource content under the same URI therefore gets its own
                    // cached frame.
                    glideOptions = glideOptions.signature(new ObjectKey(contentHash));
                }

                Glide.with(context)
                        .load(path)
                        .apply(glideOptions)
                        .into(itemBinding.ivThumbnailImage);

                // The RawResource becomes the row tag for VideoFileHolder.onClick.
                fileHolder.itemView.setTag(itemVideo);
                fileHolder.itemView.setOnClickListener(fileHolder);
            }
        }
    }

    /**
     * A strip holder going to the pool lets go of the shared preview adapter, so a holder the pool
     * drops is no longer kept and notified by it.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof MyEditHolder) {
            getPreviewAdapter().unregisterAdapterDataObserver(((MyEditHolder) holder).observer);
            ((RecyclerView) ((MyEditHolder) holder).binding.myEditRecyclerview).setAdapter(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // Any unknown view type falls through to the section header holder.
        switch (viewType) {
            case 1: {
                View view = inflater.inflate(R.layout.item_main_panel_my_edit, parent, false);
                // missingId tracks the lookup in progress, so the exception names whichever
                // required child came back null first.
                int missingId = R.id.my_edit_recyclerview;
                RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.my_edit_recyclerview);
                if (recyclerView != null) {
                    missingId = R.id.view_my_edit_bottom_divider;
                    View divider = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_my_edit_bottom_divider);
                    if (divider != null) {
                        ItemMainPanelMyEditBinding binding = new ItemMainPanelMyEditBinding((ConstraintLayout) view, recyclerView, divider);
                        return new MyEditHolder(binding);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 2:
                return new VideoItemHolder(ItemGallerySectionBinding.inflate(inflater, parent, false));
            case 3:
                return new VideoFileHolder(ItemGallerySectionBinding.inflate(inflater, parent, false));
            case 0:
            default:
                return new SectionHeaderHolder(TextPairBinding.inflateSectionHeader(inflater, parent, false));
        }
    }

    /**
     * The new value is applied at once to a bound headerView and stored for later MyEditList
     * binds. With no strip bound yet, only the flag changes.
     */
    public final void setHeaderVisible(boolean isVisible) {
        View view = headerView;
        if (view != null) {
            view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
        headerVisible = isVisible;
    }

    // 검사 예외를 선언 없이 그대로 다시 던진다
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original checked exception is thrown unchanged. The
        // RuntimeException return type only lets callers write throw in front of the call; the
        // method never returns.
        throw (T) thrown;
    }

    /**
     * The header's secondView is its only clickable part, and onClick reads the VideoListMode tag
     * that onBindViewHolder set.
     */
    public final class SectionHeaderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextPairBinding binding;

        public SectionHeaderHolder(TextPairBinding binding) {
            super((ConstraintLayout) binding.rootView);
            this.binding = binding;
            ((TextView) binding.secondView).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Object tag = ((TextView) binding.secondView).getTag();
            VideoListMode sectionType = tag instanceof VideoListMode ? (VideoListMode) tag : null;
            // A missing or foreign tag means the header has not been bound as a section, so the
            // click does nothing.
            if (sectionType == null) {
                return;
            }
            // MyEdit opens GalleryActivity with gallery_entry 3 and RecentVideo with 4; any other
            // mode throws.
            int galleryRequestType;
            switch (sectionType) {
                case MyEdit:
                    galleryRequestType = 3;
                    break;
                case RecentVideos:
                    galleryRequestType = 4;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            Intent intent = new Intent(context, GalleryActivity.class);
            intent.putExtra("gallery_entry", galleryRequestType);

            context.startActivity(intent);
        }
    }

    /**
     * MyEdit List's header view
     */
    public final class MyEditHolder extends RecyclerView.ViewHolder {
        public final ItemMainPanelMyEditBinding binding;
        public final RecyclerView.AdapterDataObserver observer;

        /**
         * Each new holder adds a 15dp spacing decoration and makes its observer. A bind registers
         * the observer on the shared preview adapter and attaches that adapter when the strip has
         * none; onViewRecycled lets both go. Binds otherwise only submit lists.
         */
        public MyEditHolder(ItemMainPanelMyEditBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            ((RecyclerView) binding.myEditRecyclerview).addItemDecoration(new SpacingDecoration2(DimensionUtil.dpToPx(context, 15)));
            observer = new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    // Only notifications with positionStart 0 lead to the k0(0) call on this
                    // holder's RecyclerView; all others are ignored.
                    if (positionStart == 0) {
                        ((RecyclerView) MyEditHolder.this.binding.myEditRecyclerview).scrollToPosition(0);
                    }
                }
            };
        }
    }

    /**
     * Row for a device video. The constructor sets 25dp side padding and, when the root has margin
     * layout params, a 10dp top and 7dp bottom margin.
     */
    public final class VideoItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ItemGallerySectionBinding itemBinding;

        public VideoItemHolder(ItemGallerySectionBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
            // 좌우 padding과 상하 margin 설정
            itemBinding.getRoot().setPadding(
                    DimensionUtil.dpToPx(context, 25),
                    0,
                    DimensionUtil.dpToPx(context, 25),
                    0
            );

            ViewGroup.LayoutParams layoutParams = itemBinding.getRoot().getLayoutParams();
            // Layout params that are absent or lack margins skip both margin assignments and leave
            // the padding as the only spacing.
            ViewGroup.MarginLayoutParams params = layoutParams instanceof ViewGroup.MarginLayoutParams
                    ? (ViewGroup.MarginLayoutParams) layoutParams
                    : null;
            if (params != null) {
                params.topMargin = DimensionUtil.dpToPx(context, 10);
            }
            if (params != null) {
                params.bottomMargin = DimensionUtil.dpToPx(context, 7);
            }
        }

        @Override
        public void onClick(View v) {
            // Only a VideoEntry tag, set in onBindViewHolder, opens GalleryViewerActivity as
            // gallery_viewer_data; a null view or any other tag is ignored.
            Object tag = v == null ? null : v.getTag();
            GalleryFile.VideoEntry itemVideo = tag instanceof GalleryFile.VideoEntry ? (GalleryFile.VideoEntry) tag : null;
            if (itemVideo == null) {
                return;
            }
            Intent intent = new Intent(context, GalleryViewerActivity.class);
            intent.putExtra("gallery_viewer_data", itemVideo);

            context.startActivity(intent);
        }
    }

    /**
     * Uses the same padding and margins as VideoItemHolder and also carries the cached content
     * hash of its sample resource.
     */
    public final class VideoFileHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Null until the first successful hash in onBindViewHolder; nothing here clears it
         * afterwards.
         */
        public String contentHash;
        public final ItemGallerySectionBinding itemBinding;

        public VideoFileHolder(ItemGallerySectionBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
            // 좌우 padding과 상하 margin 설정
            itemBinding.getRoot().setPadding(
                    DimensionUtil.dpToPx(context, 25),
                    0,
                    DimensionUtil.dpToPx(context, 25),
                    0
            );

            ViewGroup.LayoutParams layoutParams = itemBinding.getRoot().getLayoutParams();
            ViewGroup.MarginLayoutParams params = layoutParams instanceof ViewGroup.MarginLayoutParams
                    ? (ViewGroup.MarginLayoutParams) layoutParams
                    : null;
            if (params != null) {
                params.topMargin = DimensionUtil.dpToPx(context, 10);
            }
            if (params != null) {
                params.bottomMargin = DimensionUtil.dpToPx(context, 7);
            }
        }

        @Override
        public void onClick(View v) {
            Object tag = v == null ? null : v.getTag();
            // Any MediaSource tag is accepted, though onBindViewHolder always sets a RawResource.
            MediaSource itemVideo = tag instanceof MediaSource ? (MediaSource) tag : null;
            if (itemVideo == null) {
                return;
            }
            Intent intent = new Intent(context, GalleryViewerActivity.class);
            intent.putExtra("gallery_viewer_data", itemVideo);

            context.startActivity(intent);
        }
    }
}
