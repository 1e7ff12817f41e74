/*
 * One click listener class serving many screens. The constructor stores a target object and a case
 * number, and onClick switches on the number, casts the target to the matching activity or layout
 * and runs that screen's action. The actions include closing a screen, toggling the AI editor's
 * expand panel, confirming a gallery download, showing a notice, launching a permission request,
 * saving or connecting in settings screens and applying a preset. The target and number must
 * agree, since a mismatched target fails its cast.
 */
package app.ui;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.pritabex.camy.ClauseInfoActivity;
import com.pritabex.camy.EditAIActivity;
import com.pritabex.camy.GalleryViewerActivity;
import com.pritabex.camy.HeaderVideoSettingsActivity;
import com.pritabex.camy.LiveStreamSelectActivity;
import com.pritabex.camy.LiveStreamSettingsActivity;
import com.pritabex.camy.ManualActivity;
import com.pritabex.camy.R;
import com.pritabex.camy.SettingFaceIdActivity;
import com.pritabex.camy.SettingHeadTrackingActivity;
import com.pritabex.camy.SettingMicVolumeActivity;
import com.pritabex.camy.SettingWifiActivity;
import com.pritabex.camy.api.CameraSettings;
import com.pritabex.camy.livestreaming.YoutubeLoginActivity;
import com.pritabex.camy.widget.PreviewPresetLayout;

import java.util.Timer;

import app.dialog.AppDialogs;
import app.gallery2.PresetEditorAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.preset.GalleryFile;

public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Values 0 to 11 map to fixed screens, and any other value
     * falls to the default branch, which treats the target as a PreviewPresetLayout.
     */
    public final int id;
    /**
     * The object the action runs on. Each branch casts it without a type test, so its type must
     * match id.
     */
    public final Object target;

    public ViewClickDispatcher(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        Object obj = this.target;
        // Each branch passes its cast target to Checks.checkNotNullParameter before running its
        // action.
        switch (i) {
            case 0:
                ClauseInfoActivity clauseInfoActivity = (ClauseInfoActivity) obj;
                int clauseInit = ClauseInfoActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(clauseInfoActivity, "this$0");
                // Cases 0 and 6 only finish their activity.
                clauseInfoActivity.finish();
                return;
            case 1:
                EditAIActivity editAIActivity = (EditAIActivity) obj;
                MediaPlayer mediaPlayer = EditAIActivity.mediaPlayer;
                Intrinsics.checkNotNullParameter(editAIActivity, "this$0");
                var editAiBinding = editAIActivity.binding;
                // Each read of binding is checked again, and a null binding at any point reaches
                // the Checks call naming binding.
                if (editAiBinding != null) {
                    TextView textView = editAiBinding.expandButton;
                    boolean selected = true;
                    // The button's selected state records whether the panel is open. Selected
                    // means open, so this branch collapses the panel and swaps the end drawable.
                    if (textView.isSelected()) {
                        var editAiBinding2 = editAIActivity.binding;
                        if (editAiBinding2 != null) {
                            // 8 is View.GONE, and the 0 used when opening is View.VISIBLE.
                            editAiBinding2.expandPanel.setVisibility(8);
                            var editAiBinding3 = editAIActivity.binding;
                            if (editAiBinding3 != null) {
                                editAiBinding3.expandButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
                                editAiBinding3.expandContent.setVisibility(8);
                                selected = false;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        // Opening hides the other sections first, then shows both the panel and
                        // its content. Closing hides both again.
                        editAIActivity.hideSections();
                        var editAiBinding4 = editAIActivity.binding;
                        if (editAiBinding4 != null) {
                            editAiBinding4.expandPanel.setVisibility(0);
                            var editAiBinding5 = editAIActivity.binding;
                            if (editAiBinding5 != null) {
                                editAiBinding5.expandButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0);
                                var editAiBinding6 = editAIActivity.binding;
                                if (editAiBinding6 != null) {
                                    editAiBinding6.expandContent.setVisibility(0);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // The selected state is set last, after the views change. For example, a
                    // selected button becomes unselected and the panel ends hidden.
                    textView.setSelected(selected);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                GalleryViewerActivity galleryViewerActivity = (GalleryViewerActivity) obj;
                int viewerInit = GalleryViewerActivity.ZERO;
                Intrinsics.checkNotNullParameter(galleryViewerActivity, "this$0");
                // Only a current file that is a GalleryFile.DownloadOptions gets a dialog. Any
                // other file, or none, makes the click do nothing.
                GalleryFile currentFile = galleryViewerActivity.getCurrentFile();
                GalleryFile.DownloadOptions downloadOptions = null;
                if (currentFile instanceof GalleryFile.DownloadOptions) {
                    downloadOptions = (GalleryFile.DownloadOptions) currentFile;
                }
                if (downloadOptions != null) {
                    String str = downloadOptions.mov; // the .mov variant's address, when the camera has one
                    // True when the options carry non-empty text; null and the empty string both
                    // count as no text. The value is the dialog's second argument.
                    boolean hasText = !(str == null || str.length() == 0);
                    galleryViewerActivity.cancelHideAnimation();
                    // The dialog gets two handlers: an ApiResult built from the activity and the
                    // options, and a CamyFileService built from the activity.
                    AppDialogs.showConfirmDialog(galleryViewerActivity, hasText, false, new ApiResult(galleryViewerActivity, downloadOptions), new CamyFileService(galleryViewerActivity), 4);
                    return;
                }
                return;
            case 3:
                HeaderVideoSettingsActivity headerVideoSettingsActivity = (HeaderVideoSettingsActivity) obj;
                int headerInit = HeaderVideoSettingsActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(headerVideoSettingsActivity, "this$0");
                // Case 3 goes through onBackPressed rather than finish, so the activity's own back
                // handling runs.
                headerVideoSettingsActivity.onBackPressed();
                return;
            case 4:
                LiveStreamSelectActivity liveStreamSelectActivity = (LiveStreamSelectActivity) obj;
                int selectInit = LiveStreamSelectActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(liveStreamSelectActivity, "this$0");
                // Case 4 only shows a notice, tagged app_notice, using the twitch-not-supported
                // string; no other action follows.
                String string = liveStreamSelectActivity.getString(R.string.common_message_twitch_not_supported_yet);
                Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.str\u2026twitch_not_supported_yet)");
                AppDialogs.showMessageDialog(liveStreamSelectActivity, null, string, "app_notice", false, 18);
                return;
            case 5:
                LiveStreamSettingsActivity liveStreamSettingsActivity = (LiveStreamSettingsActivity) obj;
                int noRequestCode = LiveStreamSettingsActivity.NO_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(liveStreamSettingsActivity, "this$0");
                // If the launcher field is still null here, the Checks call names
                // permissionAskLauncher and the throw ends the click.
                androidx.activity.result.ActivityResultLauncher launcher = liveStreamSettingsActivity.permissionAskLauncher;
                if (launcher != null) {
                    AppConstants constants = AppConstants.INSTANCE;
                    launcher.launch(AppConstants.LOCATION_PERMISSIONS, null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("permissionAskLauncher");
                throw null;
            case 6:
                ManualActivity manualActivity = (ManualActivity) obj;
                int manualInit = ManualActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(manualActivity, "this$0");
                manualActivity.finish();
                return;
            case 7:
                ComponentActivity settingFaceIdActivity = (SettingFaceIdActivity) obj;
                int faceIdInit = SettingFaceIdActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(settingFaceIdActivity, "this$0");
                // Cases 7 and 11 make the same call on their activity's v field.
                settingFaceIdActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 8:
                SettingHeadTrackingActivity settingHeadTrackingActivity = (SettingHeadTrackingActivity) obj;
                Timer timer = SettingHeadTrackingActivity.trackingTimer;
                Intrinsics.checkNotNullParameter(settingHeadTrackingActivity, "this$0");
                settingHeadTrackingActivity.toggleTracking();
                return;
            case 9:
                SettingMicVolumeActivity settingMicVolumeActivity = (SettingMicVolumeActivity) obj;
                int micInit = SettingMicVolumeActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(settingMicVolumeActivity, "this$0");
                settingMicVolumeActivity.saveSelection();
                return;
            case 10:
                SettingWifiActivity settingWifiActivity = (SettingWifiActivity) obj;
                int wifiInit = SettingWifiActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(settingWifiActivity, "this$0");
                // A connection is attempted only when canConnect returns true; otherwise the click
                // is ignored with no message.
                if (settingWifiActivity.canConnect()) {
                    settingWifiActivity.connect();
                    return;
                }
                return;
            case 11:
                ComponentActivity youtubeLoginActivity = (YoutubeLoginActivity) obj;
                int youtubeInit = YoutubeLoginActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(youtubeLoginActivity, "this$0");
                youtubeLoginActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                PreviewPresetLayout previewPresetLayout = (PreviewPresetLayout) obj;
                int defaultMode = PreviewPresetLayout.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(previewPresetLayout, "this$0");
                PresetEditorAdapter presetEditorAdapter = previewPresetLayout.presetEditorAdapter;
                // A null adapter reaches the Checks call. A null camera controller or a missing
                // listener makes the click do nothing without any error.
                if (presetEditorAdapter != null) {
                    CameraSettings cameraController = presetEditorAdapter.cameraController;
                    if (cameraController != null) {
                        PreviewPresetLayout.PresetEventListener listener = previewPresetLayout.getOnPresetEventListener();
                        if (listener != null) {
                            listener.onPresetApplied(cameraController);
                            return;
                        }
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("presetEditorAdapter");
                throw null;
        }
    }
}
