/*
 * View binding of layout activity_gallery_viewer (the gallery viewer), with the parts its callers
 * read as their own bindings: the info panel texts, the bottom menu, the player controls and the
 * loading overlay. Written from its callers.
 */
package com.pritabex.camy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.view.TextureView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pritabex.camy.R;

public final class ViewerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView photoView;
    public final TextureView playerView;
    public final ImageView backButton;
    public final ImageView infoButton;
    public final ImageView shareButton;
    public final ImageView deleteButton;
    public final View aiMenuLayout;
    public final TextView aiSaveButton;
    public final TextView aiDeleteButton;
    public final ConstraintLayout controlLayout;
    public final View infoPanel;
    public final InfoLayout infoLayout;
    public final Bottom bottom;
    public final Player player;
    public final Loading loading;

    private ViewerBinding(View root) {
        this.root = (ConstraintLayout) root;
        photoView = root.findViewById(R.id.iv_viewer_photo);
        playerView = root.findViewById(R.id.viewer_player_view);
        backButton = root.findViewById(R.id.iv_viewer_back);
        infoButton = root.findViewById(R.id.iv_viewer_info);
        shareButton = root.findViewById(R.id.iv_viewer_share);
        deleteButton = root.findViewById(R.id.iv_viewer_delete);
        aiMenuLayout = root.findViewById(R.id.viewer_ai_menu_layout);
        aiSaveButton = root.findViewById(R.id.tv_viewer_ai_save);
        aiDeleteButton = root.findViewById(R.id.tv_viewer_ai_delete);
        controlLayout = root.findViewById(R.id.viewer_control_layout);
        infoPanel = root.findViewById(R.id.viewer_info_panel);
        infoLayout = new InfoLayout(root);
        bottom = new Bottom(root);
        player = new Player(root);
        loading = new Loading(root);
    }

    public static ViewerBinding bind(View root) {
        return new ViewerBinding(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /** Texts of the information panel. */
    public static final class InfoLayout {
        public final TextView nameText;
        public final TextView dateText;
        public final TextView sizeText;
        public final TextView resolutionText;
        public final TextView durationText;
        public final TextView frameRateText;

        InfoLayout(View root) {
            nameText = root.findViewById(R.id.tv_viewer_info_name);
            dateText = root.findViewById(R.id.tv_viewer_info_date);
            sizeText = root.findViewById(R.id.tv_viewer_info_size);
            resolutionText = root.findViewById(R.id.tv_viewer_info_resolution);
            durationText = root.findViewById(R.id.tv_viewer_info_duration);
            frameRateText = root.findViewById(R.id.tv_viewer_info_frame_rate);
        }
    }

    /** The bottom menu: download button, file menu and video controls. */
    public static final class Bottom {
        public final ImageView downloadButton;
        public final View menuLayout;
        public final View videoControlLayout;

        Bottom(View root) {
            downloadButton = root.findViewById(R.id.iv_viewer_download);
            menuLayout = root.findViewById(R.id.viewer_menu_layout);
            videoControlLayout = root.findViewById(R.id.viewer_video_control_layout);
        }
    }

    /** Player header and controls, with the buffering indicator. */
    public static final class Player {
        public final View headerLayout;
        public final ProgressBar progressBar;
        public final TextView progressText;
        public final SeekBar seekBar;
        public final TextView timeText;
        public final ImageView playButton;

        Player(View root) {
            headerLayout = root.findViewById(R.id.viewer_header_layout);
            progressBar = root.findViewById(R.id.pb_viewer_buffering);
            progressText = root.findViewById(R.id.tv_viewer_buffering);
            seekBar = root.findViewById(R.id.sb_viewer_seek);
            timeText = root.findViewById(R.id.tv_viewer_time);
            playButton = root.findViewById(R.id.iv_viewer_play);
        }
    }

    /** Overlay shown while a file is being prepared. */
    public static final class Loading {
        public final ProgressBar progressBar;
        public final TextView progressText;

        Loading(View root) {
            progressBar = root.findViewById(R.id.pb_viewer_loading);
            progressText = root.findViewById(R.id.tv_viewer_loading);
        }
    }
}
