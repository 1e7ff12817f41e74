/*
 * Sets up a screen that turns the clips handed over in the launching intent into a short video
 * job. It builds the view binding, fills four lists (clips, background tracks, duration choices
 * and resolution choices) and wires their click listeners. The chosen clips drive
 * updateResolutionOptions, which picks the largest preset every clip can reach and sets canExport.
 * Orientation changes rebuild the clip grid's span count and move the duration dropdown's anchor.
 * A static MediaPlayer is created in onCreate, paused in onPause and released in onDestroy, so
 * onCreate must run before either of them.
 */
package com.pritabex.camy;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.MultiCallback;
import databinding.EditAiBinding;
import app.databinding.TitleBarBinding;
import app.dialog.ProgressDialogFragment;
import app.gallery2.AiAudioItem;
import app.gallery2.AiVideoItem;
import app.gallery2.AudioAdapter;
import app.gallery2.AudioTrack;
import app.gallery2.DropdownAdapter;
import app.gallery2.DropdownItem;
import app.gallery2.SelectedItemsAdapter;
import app.gallery2.SpacingDecoration;
import app.gallery2.SpacingDecoration2;
import app.network.NetworkSwitchActivity;
import app.preset.GalleryFile;
import app.preset.VideoInfo;
import app.ui.ActivityClickDispatcher;
import app.ui.ClickHandler;
import app.ui.ClickRouter;
import app.ui.EditAiAudioClickListener;
import app.ui.EditAiProgressCoroutine;
import app.ui.EditAiTimeItemClickListener;
import app.ui.EditAiTouchListener;
import app.ui.ResolutionItemClickListener;
import app.ui.VideoItemClickListener;
import app.ui.ViewClickDispatcher;
import app.util.DimensionUtil;
import app.util.LifecycleOwnerExtensionKt;
import app.util.MediaSizeReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class EditAIActivity extends NetworkSwitchActivity {
    public EditAiBinding binding;

    public ProgressDialogFragment editState = new ProgressDialogFragment();

    public SelectedItemsAdapter videoAdapter;
    /**
     * Filled once in onCreate from the intent extra; only VideoEntry elements are kept, in the
     * order they were given.
     */
    public final java.util.ArrayList<GalleryFile.VideoEntry> selectedItems = new java.util.ArrayList<>();
    public AudioAdapter audioAdapter;
    public DropdownAdapter timeAdapter;
    public DropdownAdapter resolutionAdapter;

    /**
     * Stays true until updateResolutionOptions finds a clip below 360x240, which sets it false.
     */
    public boolean canExport = true;

    /**
     * Static, so all instances share the one player that the most recent onCreate created.
     */
    public static MediaPlayer mediaPlayer;

    public MediaPlayer ownedPlayer;

    public ActivityResultLauncher<Intent> galleryLauncher;

    /**
     * Built from NdkAdapterFactory.INSTANCE, whose invoke creates a new NdkAdapter.
     */
    public final kotlin.Lazy<com.pritabex.camy.nativelib.NdkAdapter> ndkAdapter = kotlin.LazyKt.lazy(NdkAdapterFactory.INSTANCE);
    public String pendingName = "";

    /**
     * Asset file names for each mood; onCreate wraps each one in a track whose index is its
     * position in this list.
     */
    public final List<String> cheerfulTrackFiles = kotlin.collections.CollectionsKt.listOf(new String[]{"new_day.aac", "sparkling.aac", "flex.aac"});
    public final List<String> happyTrackFiles = kotlin.collections.CollectionsKt.listOf(new String[]{"when_you_smile_to_me.aac", "lets_go_picnic.aac", "coffee.aac", "happy.aac"});
    public final List<String> sentimentalTrackFiles = kotlin.collections.CollectionsKt.listOf(new String[]{"the_day_i_want_to_remember.aac", "beyond_memory.aac", "sad_story.aac"});

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.galleryLauncher = registerIntentLauncher(
                new MultiCallback(this, 9)
        );

        // Inflate the layout and look up every required child view
        View view = getLayoutInflater().inflate(R.layout.activity_edit_ai, null, false);
        // missingId is overwritten before each lookup, so when a lookup yields null and the block
        // is left, it still holds the id of that first missing view for the exception message.
        int missingId = R.id.cl_edit_ai;
        ConstraintLayout root = null;
        EditAiBinding inflated = null;
        find:
        {
            missingId = R.id.cl_edit_ai;
            ConstraintLayout clEditAi = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cl_edit_ai);
            if (clEditAi == null) break find;
            missingId = R.id.cl_section_audio;
            ConstraintLayout clSectionAudio = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cl_section_audio);
            if (clSectionAudio == null) break find;
            missingId = R.id.cl_section_resolution;
            ConstraintLayout clSectionResolution = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cl_section_resolution);
            if (clSectionResolution == null) break find;
            missingId = R.id.cl_section_video;
            ConstraintLayout clSectionVideo = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cl_section_video);
            if (clSectionVideo == null) break find;
            missingId = R.id.guideline_center;
            Guideline guidelineCenter = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.guideline_center);
            if (guidelineCenter == null) break find;
            missingId = R.id.guideline_left;
            Guideline guidelineLeft = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.guideline_left);
            if (guidelineLeft == null) break find;
            missingId = R.id.guideline_right;
            Guideline guidelineRight = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.guideline_right);
            if (guidelineRight == null) break find;
            missingId = R.id.rv_ai_audio;
            RecyclerView rvAiAudio = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rv_ai_audio);
            if (rvAiAudio == null) break find;
            missingId = R.id.rv_ai_video;
            RecyclerView rvAiVideo = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rv_ai_video);
            if (rvAiVideo == null) break find;
            missingId = R.id.rv_duration;
            RecyclerView rvDuration = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rv_duration);
            if (rvDuration == null) break find;
            missingId = R.id.rv_resolution;
            RecyclerView rvResolution = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rv_resolution);
            if (rvResolution == null) break find;
            missingId = R.id.sv_edit_ai;
            NestedScrollView svEditAi = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.sv_edit_ai);
            if (svEditAi == null) break find;
            missingId = R.id.titleBar;
            View titleBarView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.titleBar);
            if (titleBarView == null) break find;
            TitleBarBinding titleBarBinding = TitleBarBinding.bind(titleBarView);
            missingId = R.id.tv_duration;
            TextView tvDuration = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_duration);
            if (tvDuration == null) break find;
            missingId = R.id.tv_make;
            TextView tvMake = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_make);
            if (tvMake == null) break find;
            missingId = R.id.tv_resolution;
            TextView tvResolution = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_resolution);
            if (tvResolution == null) break find;
            missingId = R.id.view_dropdown_outside;
            View viewDropdownOutside = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_dropdown_outside);
            if (viewDropdownOutside == null) break find;
            missingId = R.id.view_dummy_bottom;
            View viewDummyBottom = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_dummy_bottom);
            if (viewDummyBottom == null) break find;

            // Reached only when every lookup succeeded; the inflated root is the ConstraintLayout
            // passed to setContentView.
            root = (ConstraintLayout) view;
            inflated = new EditAiBinding(root, clEditAi, clSectionAudio, clSectionResolution, clSectionVideo,
                    guidelineCenter, guidelineLeft, guidelineRight, rvAiAudio, rvAiVideo, rvDuration,
                    rvResolution, svEditAi, titleBarBinding, tvDuration, tvMake, tvResolution,
                    viewDropdownOutside, viewDummyBottom);
        }
        if (inflated == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        binding = inflated;
        setContentView(root);

        // Each list gets its adapter and click listener here, before any data is submitted to it.
        resolutionAdapter = new DropdownAdapter(this);
        resolutionAdapter.listener = new ResolutionItemClickListener(this);
        binding.rvResolution.setAdapter(resolutionAdapter);

        timeAdapter = new DropdownAdapter(this);
        timeAdapter.listener = new EditAiTimeItemClickListener(this);
        binding.rvDuration.setAdapter(timeAdapter);

        audioAdapter = new AudioAdapter(this);
        audioAdapter.clickListener = new EditAiAudioClickListener(this);
        binding.rvAiAudio.setAdapter(audioAdapter);

        videoAdapter = new SelectedItemsAdapter(this);
        videoAdapter.itemClickListener = new VideoItemClickListener(this);
        binding.rvAiVideo.setAdapter(videoAdapter);

        binding.titleBar.tvTitle.setText(getString(R.string.ai_edit));

        binding.titleBar.outlinedButton.setOnClickListener(new ActivityClickDispatcher(this, 1));

        // With no item animator, these lists update without the default change animations.
        binding.rvResolution.setItemAnimator(null);
        binding.rvDuration.setItemAnimator(null);

        {
            // 9 dp converted to pixels for the current screen density.
            int audioRvSpacing = DimensionUtil.dpToPx(this, 9);
            SpacingDecoration2 decoration = new SpacingDecoration2(audioRvSpacing);
            binding.rvAiAudio.addItemDecoration(decoration);
        }
        binding.rvAiAudio.setItemAnimator(null);

        // set spacing
        {
            int videoRvSpacing = DimensionUtil.dpToPx(this, 15);
            SpacingDecoration decoration = new SpacingDecoration(videoRvSpacing);
            binding.rvAiVideo.addItemDecoration(decoration);
        }

        // onCreate always starts with two columns; onConfigurationChanged switches to four in
        // landscape and back to two otherwise.
        setGridSpanCount(2);

        // 초기 방향 기준 앵커 설정
        Resources res = getResources();
        // The anchor is set once here so the duration dropdown matches the starting orientation;
        // this step is skipped if resources or configuration are null.
        if (res != null) {
            Configuration configData = res.getConfiguration();
            if (configData != null) {
                anchorDropdownTo(isLandscape(configData));
            }
        }

        java.util.List<?> extraUriList = null;
        // A missing extra, or one that is not a List, leaves selectedItems empty; list elements of
        // other types are skipped.
        Object parcel = getIntent().getSerializableExtra("gallery_selected_uris");
        if (parcel instanceof java.util.List) {
            extraUriList = (java.util.List<?>) parcel;
        }

        if (extraUriList != null) {
            for (Object item : extraUriList) {
                if (item instanceof GalleryFile.VideoEntry) {
                    this.selectedItems.add((GalleryFile.VideoEntry) item);
                }
            }
        }

        binding.tvResolution.setSelected(false);
        // The 15-second label matches the time option that is submitted as selected further down.
        binding.tvDuration.setText(getText(R.string.seconds_15));
        binding.tvDuration.setSelected(false);

        ownedPlayer = new MediaPlayer();
        mediaPlayer = ownedPlayer;

        java.util.ArrayList<AiAudioItem> audioItems = new java.util.ArrayList<>();
        // A leading entry without a track comes before the mood tracks, giving 1 + 3 + 4 + 3 = 11
        // entries.
        audioItems.add(new AiAudioItem(null, false, true, 2));

        // cheerful
        int cheerfulIndex = 0;
        for (String fileName : this.cheerfulTrackFiles) {
            // Indices restart at 0 for each mood, so sparkling.aac is cheerful 1 and
            // lets_go_picnic.aac is happy 1; only the track type tells them apart.
            audioItems.add(new AiAudioItem(new AudioTrack.Cheerful(cheerfulIndex, fileName), false, false));
            cheerfulIndex++;
        }

        // happy
        int happyIndex = 0;
        for (String fileName : this.happyTrackFiles) {
            audioItems.add(new AiAudioItem(new AudioTrack.Happy(happyIndex, fileName), false, false));
            happyIndex++;
        }

        // sentimental
        int sentimentalIndex = 0;
        for (String fileName : this.sentimentalTrackFiles) {
            audioItems.add(new AiAudioItem(new AudioTrack.Sensitive(sentimentalIndex, fileName), false, false));
            sentimentalIndex++;
        }

        audioAdapter.submitList(audioItems, null);

        java.util.ArrayList<AiVideoItem> videoItems = new java.util.ArrayList<>(this.selectedItems.size());

        for (GalleryFile.VideoEntry file : this.selectedItems) {
            // Clips with no info get a duration of 0.
            videoItems.add(new AiVideoItem(file.videoInfo != null ? file.videoInfo.duration : 0L, file));
        }

        videoAdapter.submitList(videoItems, null);
        // Runs after the clip list is submitted because it reads the clips back from videoAdapter,
        // not from selectedItems.
        updateResolutionOptions();

        // Values are in seconds; only 15 is marked selected, which matches tvDuration's initial
        // text.
        java.util.List<DropdownItem> timeOptions = kotlin.collections.CollectionsKt.listOf(new DropdownItem[]{
                new DropdownItem(getString(R.string.seconds_15), 15, true),
                new DropdownItem(getString(R.string.seconds_30), 30, false),
                new DropdownItem(getString(R.string.seconds_45), 45, false),
                new DropdownItem(getString(R.string.seconds_60), 60, false)
        });
        timeAdapter.submitList(timeOptions, null);

        LifecycleOwnerExtensionKt.repeatOnCreated(this, new EditAiProgressCoroutine(this));

        binding.tvResolution.setOnClickListener(new ViewClickDispatcher(this, 1));
        binding.tvDuration.setOnClickListener(new ClickHandler(this, 1));

        binding.dropdownBackdrop.setOnTouchListener(new EditAiTouchListener(this));
        binding.btnMake.setOnClickListener(new ClickRouter(this, 1));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the player this instance created is released, so another live instance keeps its
        // player.
        ownedPlayer.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here stops playback whenever the screen leaves the foreground.
        mediaPlayer.pause();
    }

    /**
     * Collapses both dropdowns and the backdrop in one call and puts both headers back to
     * unselected with the same end drawable.
     */
    public final void hideSections() {
        binding.rvResolution.setVisibility(View.GONE);
        binding.tvResolution.setSelected(false);
        binding.tvResolution.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);

        binding.rvDuration.setVisibility(View.GONE);
        binding.tvDuration.setSelected(false);
        binding.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);

        binding.dropdownBackdrop.setVisibility(View.GONE);
    }

    public final void setGridSpanCount(int spanCount) {
        // Orientation argument 1 is the library's VERTICAL constant; SingleSpanSizeLookup, which
        // gives every item one span, is stored on the new manager.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount, 1, false);
        gridLayoutManager.setSpanSizeLookup(new SingleSpanSizeLookup());

        binding.rvAiVideo.setHasFixedSize(true);
        binding.rvAiVideo.setLayoutManager(gridLayoutManager);
        // Setting the adapter again after swapping the manager keeps the clip grid bound to
        // videoAdapter.
        binding.rvAiVideo.setAdapter(videoAdapter);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setGridSpanCount(4);
        } else {
            setGridSpanCount(2);
        }
        // The anchor follows the same orientation, so the dropdown and the grid change together.
        anchorDropdownTo(isLandscape(newConfig));

    }

    /**
     * The minimum width and height start at 1920x1080, so with no clips or no resolution strings
     * the result is 1080p; each parsed clip can only lower them.
     */
    public final void updateResolutionOptions() {
        int minW = 1920;
        int minH = 1080;

        for (Object element : videoAdapter.getCurrentList()) {
            VideoInfo info = ((AiVideoItem) element).file.videoInfo;
            String resolution = info != null ? info.resolution : null;
            if (resolution != null) {
                int w;
                int h;
                // Width comes from the list through mb.k_2.b0 and height from its last element; a
                // missing value becomes 0, which forces the profile to 0.
                List<Integer> list = MediaSizeReader.readDimensions(resolution);
                Integer wInt = (Integer) kotlin.collections.CollectionsKt.firstOrNull(list);
                if (wInt != null) {
                    w = wInt;
                } else {
                    w = 0;
                }
                Integer hInt = list.isEmpty() ? null : list.get(list.size() - 1);
                if (hInt != null) {
                    h = hInt;
                } else {
                    h = 0;
                }
                Log.i("ai mergeAudioVideo", "w= " + w + " h= " + h);

                if (minW > w) minW = w;
                if (minH > h) minH = h;
            }
        }

        // Width and height are tested together: clips of 1920x1080 and 1280x540 give a minimum of
        // 1280x540, which fails the 720 tier on height and passes 360, so 360p is chosen.
        int profileHeight;
        if (minW >= 1920 && minH >= 1080) {
            profileHeight = 1080;
        } else if (minW >= 1280 && minH >= 720) {
            profileHeight = 720;
        } else if (minW >= 640 && minH >= 360) {
            profileHeight = 360;
        } else if (minW >= 360 && minH >= 240) {
            profileHeight = 240;
        } else {
            profileHeight = 0;
        }

        Log.i("ai mergeAudioVideo", "minWidth= " + minW + " minHeight= " + minH + " reso = " + profileHeight);

        // Any clip below 360x240 makes the profile 0 and turns export off.
        canExport = profileHeight > 0;

        java.util.ArrayList<DropdownItem> resItems = new java.util.ArrayList<>();
        // Only the 1080 case offers a lower choice, 720p; every other profile offers just itself,
        // including 0p when export is off.
        if (profileHeight == 1080) {
            resItems.add(new DropdownItem("1080p", profileHeight, true));
            binding.tvResolution.setText((CharSequence) "1080p");
            resItems.add(new DropdownItem("720p", 720, false));

        }
        else {
            String label = profileHeight + "p";
            resItems.add(new DropdownItem(label, profileHeight, true));
            binding.tvResolution.setText((CharSequence) label);
        }

        resolutionAdapter.submitList(resItems, null);
    }

    /**
     * Landscape aligns tvDuration's end to the center guideline; portrait aligns it to the right
     * guideline.
     */
    public final void anchorDropdownTo(boolean isLandscape) {
        int anchorId = isLandscape ? binding.guidelineCenter.getId() : binding.guidelineRight.getId();
        ConstraintSet cs = new ConstraintSet();
        // Cloning the current constraints first means that applying the set changes only
        // tvDuration's end connection.
        cs.clone(binding.clEditAi);

        // tvDuration의 끝을 기준 뷰의 끝에 맞춘다
        cs.connect(binding.tvDuration.getId(), 7, anchorId, 7);

        // 적용
        cs.applyTo(binding.clEditAi);
    }

    /**
     * Copies the named asset into ai_edit_cache under the app cache directory and returns that
     * file; if the file already exists it is returned without copying, so later calls with the
     * same name reuse the first copy.
     */
    public final File copyAssetToCache(String fileName) throws IOException {
        String cacheDir = getCacheDir() + File.separator + "ai_edit_cache" + File.separator;
        File cacheFile = new File(cacheDir, fileName);
        if (!cacheFile.exists()) {
            FileOutputStream outputStream = new FileOutputStream(cacheFile);

            // The inner block finishes with the input stream before the outer one finishes with
            // the output stream; on failure each is passed the error before it is rethrown, and on
            // success each gets null.
            try {
                InputStream inputStream = getAssets().open(fileName);
                try {
                    kotlin.io.ByteStreamsKt.copyTo(inputStream, outputStream, 8192);
                } catch (Throwable copyError) {
                    kotlin.io.CloseableKt.closeFinally(inputStream, copyError);
                    throw copyError;
                }
                kotlin.io.CloseableKt.closeFinally(inputStream, null);
            } catch (Throwable writeError) {
                kotlin.io.CloseableKt.closeFinally(outputStream, writeError);
                throw writeError;
            }
            kotlin.io.CloseableKt.closeFinally(outputStream, null);
        }
        return cacheFile;
    }
}
