/*
 * View binding of layout main_video_progress (included as videoProgressLayout in main_layout):
 * the play mark and progress bar of the header video.
 */
package databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class VideoProgressLayoutBinding {
    public final ConstraintLayout root;
    public final ImageView ivIndicatorPlay;
    public final ProgressBar progressBar;

    public VideoProgressLayoutBinding(ConstraintLayout root, ImageView ivIndicatorPlay, ProgressBar progressBar) {
        this.root = root;
        this.ivIndicatorPlay = ivIndicatorPlay;
        this.progressBar = progressBar;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
