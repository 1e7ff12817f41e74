/*
 * Shows one gallery file full screen: a photo through Glide or a video through ExoPlayer on a
 * TextureView. The file comes in the extra gallery_viewer_data (a GalleryFile, a header video
 * MediaSource or an AI edit preview) and is routed by GalleryViewerViewModel.loadFromIntent. The
 * bottom menu downloads a camera file, shares or saves a phone file and deletes either; an AI edit
 * preview gets save and delete buttons instead. The info panel shows name, date, size and video
 * details. The gallery learns what happened from the result code: 991 closed (set at start), 995
 * downloaded, 996 AI video saved, 999 deleted. Written from its callers.
 */
package com.pritabex.camy;

import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.GestureDetector;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.pritabex.camy.databinding.ViewerBinding;

import java.io.File;
import java.util.Collections;
import java.util.Locale;

import app.callback2.ListenerAdapter;
import app.dialog.AppDialogs;
import app.dialog.ProgressDialogFragment;
import app.gallery.GalleryViewerRepository;
import app.network.NetworkSwitchActivity;
import app.preset.AiEditPreview;
import app.preset.GalleryFile;
import app.preset.VideoInfo;
import app.remotefiles.ChangeListener;
import app.remotefiles.CopyResult;
import app.remotefiles.MediaChangeWatcher;
import app.remotefiles.PermissionLauncher;
import app.ui.ActivityClickDispatcher;
import app.ui.ActivityClickListener;
import app.ui.DownloadErrorHandler;
import app.ui.GalleryCapacityCallback;
import app.ui.GalleryObserver;
import app.ui.GalleryTapListener;
import app.ui.GalleryViewerActionListener;
import app.ui.GalleryViewerClickListener;
import app.ui.GalleryViewerErrorHandler;
import app.ui.GalleryViewerMediaStoreCallback2;
import app.ui.GalleryViewerObserver;
import app.ui.GestureTouchListener;
import app.ui.LiveDataObserver;
import app.ui.PreviewObserver;
import app.ui.ScreenDataObserver;
import app.ui.ScreenObserver;
import app.ui.ViewClickDispatcher;
import app.ui.ViewerClickListener;
import app.ui.ViewerResetCallback;
import app.viewmodel.EventObserver;
import app.viewmodel.GalleryViewerViewModel;
import files.FileWatcher;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class GalleryViewerActivity extends NetworkSwitchActivity implements ChangeListener, PermissionLauncher {
    /** Leftover static slots that the callers read before calling into the activity. */
    public static final int NO_ARG = 0;
    public static final int NO_REQUEST_CODE = 0;
    public static final int REQUEST_CODE = 0;
    public static final int ZERO = 0;

    /** Screen modes for setScreenMode: controls hidden, or shown. */
    public static final int MODE_FULL_SCREEN = 1;
    public static final int MODE_NORMAL = 2;

    /** While a video plays, the controls hide after this long without a touch. */
    private static final long AUTO_HIDE_DELAY_MS = 3000L;

    public ViewerBinding binding;
    public ViewerBinding.Bottom bottomBinding;
    public final Lazy<ConstraintLayout> controlLayout = LazyKt.lazy(() -> binding.controlLayout);
    /** Watches an app-album file while it is shown; set by ScreenObserver. */
    public FileWatcher fileWatcher;
    /** Watches the media store while a phone video is shown; this activity is its listener. */
    public MediaChangeWatcher observer;
    public boolean isPlayerAttached;

    private final ProgressDialogFragment dialogHelper = new ProgressDialogFragment();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideRunnable = () -> setScreenMode(MODE_FULL_SCREEN);
    private final Runnable progressRunnable = this::updateProgress;
    private ExoPlayer player;
    private GalleryViewerViewModel viewModel;
    private GalleryFile currentFile;
    private int screenMode = MODE_NORMAL;
    private ActivityResultLauncher<IntentSenderRequest> deletePermissionAskLauncher;
    private ActivityResultLauncher<IntentSenderRequest> writePermissionAskLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deletePermissionAskLauncher = registerForActivityResult(
                new ActivityResultContracts.StartIntentSenderForResult(), (ActivityResultCallback) new ListenerAdapter(this, 9));
        // After the user allows the write, the pending save runs again.
        writePermissionAskLauncher = registerForActivityResult(
                new ActivityResultContracts.StartIntentSenderForResult(), result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        viewModel.saveFileToDevice(new GalleryViewerMediaStoreCallback2(this));
                    }
                });

        binding = ViewerBinding.bind(getLayoutInflater().inflate(R.layout.activity_gallery_viewer, null, false));
        bottomBinding = binding.bottom;
        setContentView(binding.root);
        // Closing without any action reports 991; later actions replace it.
        setResult(991);

        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new GalleryViewerViewModel(new GalleryViewerRepository(GalleryViewerActivity.this));
            }
        }).get(GalleryViewerViewModel.class);

        player = new ExoPlayer.Builder(this).build();
        player.setVideoTextureView(binding.playerView);
        player.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                binding.player.playButton.setSelected(isPlaying);
                if (isPlaying) {
                    scheduleAutoHide();
                    handler.post(progressRunnable);
                } else {
                    cancelHideAnimation();
                }
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                int buffering = state == Player.STATE_BUFFERING ? View.VISIBLE : View.INVISIBLE;
                binding.player.progressBar.setVisibility(buffering);
                binding.player.progressText.setVisibility(buffering);
                updateProgress();
            }
        });
        observer = new MediaChangeWatcher(this, Collections.singletonList(GalleryFile.MediaType.Video));
        observer.listener = this;

        viewModel.setErrorListener(new DownloadErrorHandler(this));
        viewModel.setCamyErrorListener(new GalleryViewerErrorHandler(this));
        viewModel.getFileData().observe(this, new ScreenObserver(this, 1));
        viewModel.getPhotoData().observe(this, new PreviewObserver(this, 1));
        viewModel.getVideoData().observe(this, new GalleryObserver(this, 1));
        viewModel.getAudioData().observe(this, new ScreenDataObserver(this, 1));
        viewModel.getProgress().observe(this, new LiveDataObserver(this, 1));
        viewModel.getCompletionEvent().observe(this, new EventObserver<>(new GalleryCapacityCallback(this)));
        FlowLiveDataConversions.asLiveData(viewModel.loading).observe(this, this::showLoading);

        binding.backButton.setOnClickListener(new GalleryViewerClickListener(this, 0));
        binding.shareButton.setOnClickListener(new GalleryViewerClickListener(this, 1));
        binding.infoButton.setOnClickListener(new GalleryViewerActionListener(this, 0));
        binding.deleteButton.setOnClickListener(new GalleryViewerActionListener(this, 1));
        bottomBinding.downloadButton.setOnClickListener(new ViewClickDispatcher(this, 2));
        binding.aiSaveButton.setOnClickListener(new ActivityClickDispatcher(this, 2));
        binding.aiDeleteButton.setOnClickListener(new ActivityClickListener(this, 1));
        binding.player.playButton.setOnClickListener(new ViewerClickListener(this, 1));
        GestureDetector tapDetector = new GestureDetector(this, new GalleryTapListener(new ViewerClickListener(this, 0), this));
        binding.playerView.setOnTouchListener(new GestureTouchListener(tapDetector));
        binding.photoView.setOnTouchListener(new GestureTouchListener(tapDetector));
        binding.player.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    player.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                cancelHideAnimation();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                new ViewerResetCallback(GalleryViewerActivity.this).invoke();
            }
        });

        viewModel.loadFromIntent(getIntent());
        // An AI edit preview has its own save and delete buttons instead of the file menu.
        boolean isAiPreview = getCurrentFolderInfo() != null;
        binding.aiMenuLayout.setVisibility(isAiPreview ? View.VISIBLE : View.GONE);
        bottomBinding.menuLayout.setVisibility(isAiPreview ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        player.pause();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        observer.unregisterObservers();
        if (fileWatcher != null) {
            fileWatcher.fileObserver.stopWatching();
        }
        player.release();
        isPlayerAttached = false;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public GalleryViewerViewModel getViewModel() {
        return viewModel;
    }

    public ProgressDialogFragment getDialogHelper() {
        return dialogHelper;
    }

    public ViewerBinding.Player getPlayerBinding() {
        return binding.player;
    }

    public ViewerBinding.Loading getLoadingBinding() {
        return binding.loading;
    }

    public Player getPlayer() {
        return player;
    }

    public View getPlayerView() {
        return binding.playerView;
    }

    public GalleryFile getCurrentFile() {
        return currentFile;
    }

    public void setCurrentItem(GalleryFile file) {
        currentFile = file;
    }

    /** The AI edit preview this viewer was opened with, or null. */
    public AiEditPreview getCurrentFolderInfo() {
        return viewModel.getVideoData().getValue();
    }

    /** True while the shown file is on the camera. */
    public boolean isRemoteMode() {
        return currentFile instanceof GalleryFile.DownloadOptions;
    }

    public boolean isFullScreen() {
        return screenMode == MODE_FULL_SCREEN;
    }

    /** MODE_FULL_SCREEN hides the header and the controls, MODE_NORMAL shows them. */
    public void setScreenMode(int mode) {
        screenMode = mode;
        int visibility = mode == MODE_FULL_SCREEN ? View.GONE : View.VISIBLE;
        binding.player.headerLayout.setVisibility(visibility);
        binding.controlLayout.setVisibility(visibility);
    }

    /** A tap on the picture: hides the controls when shown, else shows them for a while. */
    public void hideControls() {
        if (isFullScreen()) {
            setScreenMode(MODE_NORMAL);
            scheduleAutoHide();
        } else {
            cancelHideAnimation();
            setScreenMode(MODE_FULL_SCREEN);
        }
    }

    /** Stops a pending auto-hide and leaves the controls shown. */
    public void cancelHideAnimation() {
        handler.removeCallbacks(hideRunnable);
        setScreenMode(MODE_NORMAL);
    }

    /** Hides the controls after a while, only while a video plays and the info panel is closed. */
    public void scheduleAutoHide() {
        handler.removeCallbacks(hideRunnable);
        if (isPlayerAttached && player.isPlaying() && binding.infoPanel.getVisibility() != View.VISIBLE) {
            handler.postDelayed(hideRunnable, AUTO_HIDE_DELAY_MS);
        }
    }

    /** The play button: pauses a playing video, else plays it (from the start once ended). */
    public void onActionButtonClick() {
        if (player.isPlaying()) {
            player.pause();
        } else {
            if (player.getPlaybackState() == Player.STATE_ENDED) {
                player.seekTo(0);
            }
            player.play();
        }
    }

    /** Fills the info panel from the current file before it is shown. */
    public void showInfo(boolean keepControls) {
        if (keepControls) {
            cancelHideAnimation();
        }
        if (currentFile != null) {
            updateFileInfo(currentFile);
        }
    }

    public void hideInfo() {
        scheduleAutoHide();
    }

    public void updateFileInfo(GalleryFile file) {
        String name;
        long size;
        if (file instanceof GalleryFile.DownloadOptions) {
            name = ((GalleryFile.DownloadOptions) file).name;
            size = ((GalleryFile.DownloadOptions) file).size;
        } else {
            name = ((GalleryFile.VideoEntry) file).name;
            size = ((GalleryFile.VideoEntry) file).size;
        }
        binding.infoLayout.nameText.setText(name);
        binding.infoLayout.dateText.setText(DateFormat.format("yyyy.MM.dd HH:mm", file.getTimestamp()));
        binding.infoLayout.sizeText.setText(Formatter.formatFileSize(this, size));
        boolean isVideo = file.getMediaType() == GalleryFile.MediaType.Video;
        binding.infoLayout.durationText.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        binding.infoLayout.frameRateText.setVisibility(isVideo ? View.VISIBLE : View.GONE);
    }

    /** Duration, resolution and frame rate of a video; null or missing parts show as unknown. */
    public void updateVideoInfo(VideoInfo info) {
        String unknown = getString(R.string.common_unknown);
        boolean hasResolution = info != null && info.resolution != null && info.resolution.length() > 0;
        binding.infoLayout.resolutionText.setText(hasResolution ? info.resolution : unknown);
        binding.infoLayout.durationText.setText(info != null && info.duration > 0 ? formatTime(info.duration) : unknown);
        binding.infoLayout.frameRateText.setText(info != null && info.frameRate > 0 ? String.valueOf(info.frameRate) : unknown);
    }

    public void applyVideoInfo(VideoInfo info) {
        updateVideoInfo(info);
    }

    /** Shows a file: photos through Glide, videos in the player. */
    public void showMedia(GalleryFile file) {
        currentFile = file;
        String uri = file instanceof GalleryFile.DownloadOptions
                ? ((GalleryFile.DownloadOptions) file).url
                : ((GalleryFile.VideoEntry) file).contentUri;
        if (file.getMediaType() == GalleryFile.MediaType.Video) {
            playMediaSource(createMediaSource(Uri.parse(uri)));
        } else {
            player.stop();
            isPlayerAttached = false;
            binding.playerView.setVisibility(View.GONE);
            bottomBinding.videoControlLayout.setVisibility(View.GONE);
            binding.photoView.setVisibility(View.VISIBLE);
            Glide.with(this).load(file instanceof GalleryFile.DownloadOptions ? uri : Uri.parse(uri)).into(binding.photoView);
        }
    }

    /** A progressive source for a file, content or http URI. */
    public MediaSource createMediaSource(Uri uri) {
        return new ProgressiveMediaSource.Factory(new DefaultDataSource.Factory(this))
                .createMediaSource(MediaItem.fromUri(uri));
    }

    public void playMediaSource(MediaSource mediaSource) {
        binding.photoView.setVisibility(View.GONE);
        binding.playerView.setVisibility(View.VISIBLE);
        player.setMediaSource(mediaSource);
        player.prepare();
        player.play();
        isPlayerAttached = true;
    }

    /** Closes the viewer telling the gallery that the file is gone. */
    public void finishWithDeletedResult() {
        Intent intent = new Intent();
        if (currentFile != null) {
            intent.putExtra("gallery_viewer_deleted_file", currentFile);
        }
        setResult(999, intent);
        finish();
    }

    public void onPermissionGranted() {
        finishWithDeletedResult();
    }

    /** Before the share-or-save choice the controls stay shown. */
    public void prepareConfirm() {
        cancelHideAnimation();
    }

    /** A file outside the app album is shared at once. */
    public void proceedAction() {
        shareFile();
    }

    /** Shares the shown phone file. */
    public void shareFile() {
        if (!(currentFile instanceof GalleryFile.VideoEntry)) {
            return;
        }
        GalleryFile.VideoEntry entry = (GalleryFile.VideoEntry) currentFile;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(entry.getMediaType() == GalleryFile.MediaType.Video ? "video/*" : "image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(entry.shareUri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.share_to_external)));
    }

    /** Deletes the files directly in cacheDir/<name> and keeps the folder. */
    public void clearCacheDir(String name) {
        File dir = new File(getCacheDir() + File.separator + name + File.separator);
        String[] names = dir.isDirectory() ? dir.list() : null;
        if (names != null) {
            for (String child : names) {
                new File(dir, child).delete();
            }
        }
    }

    /** A save to the phone gallery: a toast on success, an error dialog on failure. */
    public static void handleExportResult(GalleryViewerActivity activity, CopyResult result) {
        if (result instanceof CopyResult.Completed) {
            if (((CopyResult.Completed) result).isSuccess()) {
                Toast.makeText(activity, activity.getString(R.string.common_message_save_to_phone_complete), Toast.LENGTH_SHORT).show();
            } else {
                AppDialogs.showErrorDialog(activity, "app_export_files_error");
            }
        }
    }

    /** A media store change: the shown file is loaded again, and a file that is gone closes the viewer. */
    @Override
    public void onSelectionChanged(boolean selected) {
        new GalleryViewerObserver(this).invoke();
    }

    @Override
    public void requestDeleteAccess(IntentSender intentSender) {
        deletePermissionAskLauncher.launch(new IntentSenderRequest.Builder(intentSender).build());
    }

    @Override
    public void requestWriteAccess(IntentSender intentSender) {
        writePermissionAskLauncher.launch(new IntentSenderRequest.Builder(intentSender).build());
    }

    private void showLoading(Boolean loading) {
        if (Boolean.TRUE.equals(loading)) {
            if (!dialogHelper.isAdded()) {
                dialogHelper.show(this);
            }
        } else if (dialogHelper.isAdded()) {
            dialogHelper.dismiss();
        }
    }

    private void updateProgress() {
        handler.removeCallbacks(progressRunnable);
        long duration = Math.max(player.getDuration(), 0L);
        long position = Math.max(player.getCurrentPosition(), 0L);
        binding.player.seekBar.setMax((int) duration);
        binding.player.seekBar.setProgress((int) position);
        binding.player.timeText.setText(formatTime(position) + " / " + formatTime(duration));
        if (player.isPlaying()) {
            handler.postDelayed(progressRunnable, 500L);
        }
    }

    private static String formatTime(long millis) {
        long seconds = millis / 1000L;
        return String.format(Locale.US, "%02d:%02d", seconds / 60L, seconds % 60L);
    }
}
