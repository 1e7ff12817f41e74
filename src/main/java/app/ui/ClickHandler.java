/*
 * Routes click events to one of eleven screens or widgets; the integer `kind` chosen at
 * construction picks which action runs on each click. `target` must be the object type that `kind`
 * expects, or the cast in `onClick` throws `ClassCastException`. Most branches call straight into
 * their target. The expandable section in `EditAIActivity`, the preset toggle in
 * `PresetEditorAdapter` and the sign-in launch in `YoutubeLoginActivity` do their work here. Any
 * `lateinit`-style field read on the target (`binding`, launchers, adapters, clients) throws
 * `UninitializedPropertyAccessException` if it is still null when the click arrives.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import app.gallery2.DialogItem;
import app.gallery2.PresetEditorAdapter;
import databinding.EditAiBinding;
import app.preset.PresetOption;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.pritabex.camy.ConnectionGuideActivity;
import com.pritabex.camy.EditAIActivity;
import com.pritabex.camy.HeaderVideoSettingsActivity;
import com.pritabex.camy.LiveStreamSelectActivity;
import com.pritabex.camy.LiveStreamSettingsActivity;
import com.pritabex.camy.R;
import com.pritabex.camy.SettingPowerOffActivity;
import com.pritabex.camy.api.CameraSettings;
import com.pritabex.camy.livestreaming.YoutubeLoginActivity;
import com.pritabex.camy.widget.PreviewOverlayLayout;
import com.pritabex.camy.widget.PreviewPresetLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * One instance serves one view. It is stateless apart from its two final fields, so the same
 * kind/target pair always gives the same branch.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch: 0 to 9 each have a case, and any other value falls to the
     * `PreviewPresetLayout` branch.
     */
    public final int kind;
    /**
     * The object the click acts on. Its runtime type must match `kind`, for example an
     * `EditAIActivity` for 1 or a `PresetEditorAdapter` for 7.
     */
    public final Object target;

    public ClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ConnectionGuideActivity connectionGuideActivity = (ConnectionGuideActivity) this.target;
                int guideRequestCode = ConnectionGuideActivity.NO_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(connectionGuideActivity, "this$0");
                // `-1` is `Activity.RESULT_OK`. The activity hands its own launch intent back as
                // the result data, then closes.
                connectionGuideActivity.setResult(-1, connectionGuideActivity.getIntent());
                connectionGuideActivity.finish();
                return;
            case 1:
                EditAIActivity editAIActivity = (EditAIActivity) this.target;
                MediaPlayer mediaPlayer = EditAIActivity.mediaPlayer;
                Intrinsics.checkNotNullParameter(editAIActivity, "this$0");
                EditAiBinding editAiBinding = editAIActivity.binding;
                if (editAiBinding != null) {
                    TextView textView = editAiBinding.toggleText;
                    // The selected state of `toggleText` records whether the section is open, so
                    // an unselected label means this click expands it.
                    boolean expand = !textView.isSelected();
                    if (expand) {
                        // Other sections are collapsed before this one opens.
                        editAIActivity.hideSections();
                        EditAiBinding contentBinding = editAIActivity.binding;
                        if (contentBinding != null) {
                            // `0` is `View.VISIBLE`. Content, arrow icon and footer are switched
                            // together so the header and body stay in step.
                            contentBinding.collapsibleContent.setVisibility(0);
                            EditAiBinding toggleBinding = editAIActivity.binding;
                            if (toggleBinding != null) {
                                toggleBinding.toggleText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0);
                                EditAiBinding footerBinding = editAIActivity.binding;
                                if (footerBinding != null) {
                                    footerBinding.collapsibleFooter.setVisibility(0);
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
                    } else {
                        EditAiBinding contentBinding = editAIActivity.binding;
                        if (contentBinding != null) {
                            // `8` is `View.GONE`. Collapsing hides the content and flips the arrow
                            // back down.
                            contentBinding.collapsibleContent.setVisibility(8);
                            EditAiBinding toggleBinding = editAIActivity.binding;
                            if (toggleBinding != null) {
                                toggleBinding.toggleText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
                                toggleBinding.collapsibleFooter.setVisibility(8);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // The flag is written only after the views change. The next click reads it to
                    // choose the opposite branch.
                    textView.setSelected(expand);
                    return;
                }
                // Reached only when `binding` is null on entry; it throws before any view is
                // touched.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                HeaderVideoSettingsActivity headerVideoSettingsActivity = (HeaderVideoSettingsActivity) this.target;
                int headerRequestCode = HeaderVideoSettingsActivity.NO_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(headerVideoSettingsActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "view");
                // The tapped view is passed on, so one handler instance can serve several option
                // views and the activity tells them apart.
                headerVideoSettingsActivity.onOptionClick(view);
                return;
            case 3:
                LiveStreamSelectActivity liveStreamSelectActivity = (LiveStreamSelectActivity) this.target;
                int selectRequestCode = LiveStreamSelectActivity.NO_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(liveStreamSelectActivity, "this$0");
                // Opens the stream settings screen preset to the `"facebook"` streaming type. The
                // result returns through `liveSettingsLauncher`, which must be registered before
                // the click.
                Intent intent = new Intent(liveStreamSelectActivity, LiveStreamSettingsActivity.class);
                intent.putExtra("streaming_type", "facebook");
                ActivityResultLauncher<Intent> activityResultLauncher = liveStreamSelectActivity.liveSettingsLauncher;
                if (activityResultLauncher != null) {
                    activityResultLauncher.launch(intent, null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("liveSettingsLauncher");
                    throw null;
                }
            case 4:
                LiveStreamSettingsActivity liveStreamSettingsActivity = (LiveStreamSettingsActivity) this.target;
                int settingsRequestCode = LiveStreamSettingsActivity.NO_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(liveStreamSettingsActivity, "this$0");
                // `isSelected` becomes the new "show password" state, the inverse of the toggle's
                // current selection.
                boolean isSelected = true ^ liveStreamSettingsActivity.getNetworkLayout().showPasswordToggle.isSelected();
                // The cursor offset is saved first because changing the input type can move the
                // cursor.
                int selectionStart = liveStreamSettingsActivity.getNetworkLayout().passwordEdit.getSelectionStart();
                // Switches between a visible and a masked password input type, depending on the
                // new toggle state.
                liveStreamSettingsActivity.getNetworkLayout().passwordEdit.setInputType(isSelected ? 145 : 129);
                // Copies the SSID field's typeface so the password field keeps the same font in
                // both modes.
                liveStreamSettingsActivity.getNetworkLayout().passwordEdit.setTypeface(liveStreamSettingsActivity.getNetworkLayout().ssidEdit.getTypeface());
                liveStreamSettingsActivity.getNetworkLayout().passwordEdit.setSelection(selectionStart);
                // The toggle's selected state is stored last and is what the next click inverts.
                liveStreamSettingsActivity.getNetworkLayout().showPasswordToggle.setSelected(isSelected);
                return;
            case 5:
                SettingPowerOffActivity settingPowerOffActivity = (SettingPowerOffActivity) this.target;
                int powerOffRequestCode = SettingPowerOffActivity.NO_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(settingPowerOffActivity, "this$0");
                settingPowerOffActivity.confirmSetting();
                return;
            case 6:
                ClosableActivity closableActivity = (ClosableActivity) this.target;
                int closableRequestCode = ClosableActivity.NO_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(closableActivity, "this$0");
                closableActivity.finish();
                return;
            case 7:
                PresetEditorAdapter presetEditorAdapter = (PresetEditorAdapter) this.target;
                Intrinsics.checkNotNullParameter(presetEditorAdapter, "this$0");
                presetEditorAdapter.onManualSwitchClick(view);
                return;
            case 8:
                YoutubeLoginActivity youtubeLoginActivity = (YoutubeLoginActivity) this.target;
                int defaultFlag = YoutubeLoginActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(youtubeLoginActivity, "this$0");
                GoogleSignInClient signInClient = youtubeLoginActivity.signInClient;
                if (signInClient != null) {
                    Intent signInIntent = signInClient.getSignInIntent();
                    ActivityResultLauncher<Intent> signInLauncher = youtubeLoginActivity.signInLauncher;
                    if (signInLauncher != null) {
                        // The sign-in result returns through `signInLauncher`, which must be
                        // registered before this click arrives.
                        signInLauncher.launch(signInIntent, null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("signInLauncher");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("signInClient");
                    throw null;
                }
            case 9:
                PreviewOverlayLayout previewOverlayLayout = (PreviewOverlayLayout) this.target;
                int noPriority = PreviewOverlayLayout.NO_PRIORITY;
                Intrinsics.checkNotNullParameter(previewOverlayLayout, "this$0");
                // The click is forwarded together with the layout's `leftClickListener`, so the
                // layout decides what the tap does.
                previewOverlayLayout.handleButtonClick(view, previewOverlayLayout.leftClickListener);
                return;
            default:
                PreviewPresetLayout previewPresetLayout = (PreviewPresetLayout) this.target;
                int defaultMode = PreviewPresetLayout.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(previewPresetLayout, "this$0");
                PresetEditorAdapter presetAdapter = previewPresetLayout.presetEditorAdapter;
                // Saving needs both an adapter and its `cameraController`. A missing controller or
                // a missing listener makes the tap do nothing, while an uninitialized adapter
                // throws.
                if (presetAdapter != null) {
                    CameraSettings presetSettings = presetAdapter.cameraController;
                    if (presetSettings != null) {
                        PreviewPresetLayout.PresetEventListener onPresetEventListener = previewPresetLayout.getOnPresetEventListener();
                        if (onPresetEventListener != null) {
                            // Hands the adapter's current settings object to the listener as the
                            // preset to save.
                            onPresetEventListener.onPresetSave(presetSettings);
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("presetEditorAdapter");
                    throw null;
                }
        }
    }
}
