/*
 * View binding of res/layout/activity_preview.xml: the preview screen's layouts, menus and overlays.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pritabex.camy.R;
import com.pritabex.camy.widget.PreviewControllerLayout;
import com.pritabex.camy.widget.PreviewMotionLayout;
import com.pritabex.camy.widget.PreviewOverlayLayout;
import com.pritabex.camy.widget.PreviewPresetLayout;
import com.pritabex.camy.widget.PreviewSettingsLayout;
import com.pritabex.camy.widget.PreviewStatusLayout;

public final class PreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final PreviewControllerLayout previewControllerLayout;
    @NonNull
    public final PreviewStatusLayout previewStatusLayout;
    @NonNull
    public final PreviewMotionLayout previewMotionLayout;
    @NonNull
    public final PreviewSettingsLayout previewSettingsLayout;
    @NonNull
    public final PreviewPresetLayout previewPresetLayout;
    @NonNull
    public final PreviewOverlayLayout previewOverlayLayout;
    @NonNull
    public final FrameLayout histogramContainer;
    @NonNull
    public final View readyGuideView;
    @NonNull
    public final LinearLayout primaryControls;
    @NonNull
    public final LinearLayout secondaryControls;
    @NonNull
    public final View stoppedOverlay;
    @NonNull
    public final View viewPreviewMenuOutside;
    @NonNull
    public final View viewPreviewLiveStreamingDim;
    @NonNull
    public final TextView tvLiveStreaming;
    @NonNull
    public final TextView tvZoomRatio;
    @NonNull
    public final ImageView ivExpand;
    @NonNull
    public final ImageView ivTopMenuCommonSettings;
    @NonNull
    public final ImageView ivTopMenuGimbalSettings;
    @NonNull
    public final ImageView ivTopMenuTrackingSettings;
    @NonNull
    public final ImageView ivTopMenuMotion;
    @NonNull
    public final ImageView ivTopMenuHome;
    @NonNull
    public final ImageView ivBottomMenuGallery;
    @NonNull
    public final ImageView ivBottomMenuFocus;
    @NonNull
    public final ImageView ivBottomMenuSelfie;
    @NonNull
    public final ConstraintLayout clBottomMenuShutter;
    @NonNull
    public final ImageView ivBottomMenuShutter;
    @NonNull
    public final ConstraintLayout clBottomMenuMode;
    @NonNull
    public final ImageView ivBottomMenuMode;
    @NonNull
    public final ImageView ivBottomMenuModeIndicator1;
    @NonNull
    public final ImageView ivBottomMenuModeIndicator2;

    /**
     * The names the status update (ListenerAdapter) uses: zoomText is tvZoomRatio, modeIcon
     * ivBottomMenuMode, videoModeButton and photoModeButton the two mode indicators,
     * captureModeBar their row, captureModeGroup clBottomMenuMode, bottomLeftControls the gallery
     * and focus row, topControls primaryControls and shutterButton ivBottomMenuShutter.
     */
    @NonNull
    public final TextView zoomText;
    @NonNull
    public final ImageView modeIcon;
    @NonNull
    public final ImageView videoModeButton;
    @NonNull
    public final ImageView photoModeButton;
    @NonNull
    public final LinearLayout captureModeBar;
    @NonNull
    public final ConstraintLayout captureModeGroup;
    @NonNull
    public final LinearLayout bottomLeftControls;
    @NonNull
    public final LinearLayout topControls;
    @NonNull
    public final ImageView shutterButton;

    @NonNull
    public final ProgressBar timelapseProgress;
    @NonNull
    public final ImageView subModeIcon;
    @NonNull
    public final View presetPopup;
    @NonNull
    public final View presetPopupBackground;

    private PreviewBinding(@NonNull ConstraintLayout root, @NonNull View[] v) {
        this.root = root;
        this.previewControllerLayout = (PreviewControllerLayout) v[0];
        this.previewStatusLayout = (PreviewStatusLayout) v[1];
        this.previewMotionLayout = (PreviewMotionLayout) v[2];
        this.previewSettingsLayout = (PreviewSettingsLayout) v[3];
        this.previewPresetLayout = (PreviewPresetLayout) v[4];
        this.previewOverlayLayout = (PreviewOverlayLayout) v[5];
        this.histogramContainer = (FrameLayout) v[6];
        this.readyGuideView = (View) v[7];
        this.primaryControls = (LinearLayout) v[8];
        this.secondaryControls = (LinearLayout) v[9];
        this.stoppedOverlay = (View) v[10];
        this.viewPreviewMenuOutside = (View) v[11];
        this.viewPreviewLiveStreamingDim = (View) v[12];
        this.tvLiveStreaming = (TextView) v[13];
        this.tvZoomRatio = (TextView) v[14];
        this.ivExpand = (ImageView) v[15];
        this.ivTopMenuCommonSettings = (ImageView) v[16];
        this.ivTopMenuGimbalSettings = (ImageView) v[17];
        this.ivTopMenuTrackingSettings = (ImageView) v[18];
        this.ivTopMenuMotion = (ImageView) v[19];
        this.ivTopMenuHome = (ImageView) v[20];
        this.ivBottomMenuGallery = (ImageView) v[21];
        this.ivBottomMenuFocus = (ImageView) v[22];
        this.ivBottomMenuSelfie = (ImageView) v[23];
        this.clBottomMenuShutter = (ConstraintLayout) v[24];
        this.ivBottomMenuShutter = (ImageView) v[25];
        this.clBottomMenuMode = (ConstraintLayout) v[26];
        this.ivBottomMenuMode = (ImageView) v[27];
        this.ivBottomMenuModeIndicator1 = (ImageView) v[28];
        this.ivBottomMenuModeIndicator2 = (ImageView) v[29];
        this.timelapseProgress = (ProgressBar) v[30];
        this.subModeIcon = (ImageView) v[31];
        this.presetPopup = (View) v[32];
        this.presetPopupBackground = (View) v[33];
        this.zoomText = tvZoomRatio;
        this.modeIcon = ivBottomMenuMode;
        this.videoModeButton = ivBottomMenuModeIndicator1;
        this.photoModeButton = ivBottomMenuModeIndicator2;
        this.captureModeBar = (LinearLayout) v[34];
        this.captureModeGroup = clBottomMenuMode;
        this.bottomLeftControls = (LinearLayout) v[35];
        this.topControls = primaryControls;
        this.shutterButton = ivBottomMenuShutter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreviewBinding bind(@NonNull View root) {
        int[] ids = {
            R.id.preview_controller_layout,
            R.id.preview_status_layout,
            R.id.preview_motion_layout,
            R.id.preview_settings_layout,
            R.id.preview_preset_layout,
            R.id.preview_overlay_layout,
            R.id.histogram_container,
            R.id.ready_guide_view,
            R.id.primary_controls,
            R.id.secondary_controls,
            R.id.stopped_overlay,
            R.id.view_preview_menu_outside,
            R.id.view_preview_live_streaming_dim,
            R.id.tv_live_streaming,
            R.id.tv_zoom_ratio,
            R.id.iv_expand,
            R.id.iv_top_menu_common_settings,
            R.id.iv_top_menu_gimbal_settings,
            R.id.iv_top_menu_tracking_settings,
            R.id.iv_top_menu_motion,
            R.id.iv_top_menu_home,
            R.id.iv_bottom_menu_gallery,
            R.id.iv_bottom_menu_focus,
            R.id.iv_bottom_menu_selfie,
            R.id.cl_bottom_menu_shutter,
            R.id.iv_bottom_menu_shutter,
            R.id.cl_bottom_menu_mode,
            R.id.iv_bottom_menu_mode,
            R.id.iv_bottom_menu_mode_indicator1,
            R.id.iv_bottom_menu_mode_indicator2,
            R.id.timelapse_progress,
            R.id.sub_mode_icon,
            R.id.preset_popup,
            R.id.preset_popup_background,
            R.id.ll_bottom_menu_mode_indicators,
            R.id.ll_bottom_menu_left
        };
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        return new PreviewBinding((ConstraintLayout) root, views);
    }
}
