/*
 * Routes clicks for many screens through one View.OnClickListener, choosing a branch by kind and
 * casting target to the type that branch expects. Most branches finish a screen (some with a
 * result), save a selection, clear a field, or forward to a listener. Kind 2 asks before saving an
 * AI video, and kind 3 opens live-stream settings for YouTube. Kind 4 validates the live-stream
 * form inside a labelled block that sets valid, and only a valid form moves on to the Wi-Fi
 * connect popup or a confirmation dialog.
 */
package app.ui;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentManager;

import com.pritabex.camy.ClauseDetailActivity;
import com.pritabex.camy.EditAIActivity;
import com.pritabex.camy.GalleryViewerActivity;
import com.pritabex.camy.LiveStreamSelectActivity;
import com.pritabex.camy.LiveStreamSettingsActivity;
import com.pritabex.camy.R;
import com.pritabex.camy.SettingEncoderActivity;
import com.pritabex.camy.SettingFirmwareInfoActivity;
import com.pritabex.camy.SettingMicOptionsActivity;
import com.pritabex.camy.SettingWifiActivity;
import com.pritabex.camy.widget.PreviewMotionLayout;
import com.pritabex.camy.widget.PreviewPresetLayout;

import java.util.Arrays;

import app.dialog.DeleteCancelCallbackListener;
import app.dialog.OptionDialogFragment;
import app.dialog.PositiveClickListener;

public final class ActivityClickDispatcher implements View.OnClickListener {
    /**
     * Values 0 to 9 each have a case. Any other value reaches the default branch, which treats
     * target as a PreviewPresetLayout.
     */
    public final int kind;
    /**
     * Its runtime type must match the cast in kind's branch, or onClick throws ClassCastException.
     */
    public final Object target;

    public ActivityClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ClauseDetailActivity clauseDetailActivity = (ClauseDetailActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clauseDetailActivity, "this$0");
                Intent intent = new Intent();
                // The activity's clauseIndex goes back under the clause_detail_index extra with
                // result -1, which is Activity.RESULT_OK, so the caller receives the index.
                intent.putExtra("clause_detail_index", clauseDetailActivity.clauseIndex);
                clauseDetailActivity.setResult(-1, intent);
                clauseDetailActivity.finish();
                return;
            }
            case 1: {
                EditAIActivity editAIActivity = (EditAIActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editAIActivity, "this$0");
                editAIActivity.finish();
                return;
            }
            case 2: {
                GalleryViewerActivity galleryViewerActivity = (GalleryViewerActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(galleryViewerActivity, "this$0");
                String string2 = galleryViewerActivity.getString(R.string.common_popup_save_ai_video);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.common_popup_save_ai_video)");
                GalleryViewerSaveAction saveAction = new GalleryViewerSaveAction(galleryViewerActivity);
                // Saving does not happen on this click. The dialog's clickListener wraps
                // GalleryViewerSaveAction in a DeleteCancelCallbackListener, and the dialog is
                // shown under the tag app_delete_cancel.
                OptionDialogFragment optionDialogFragment = new OptionDialogFragment();
                OptionDialogFragment.setDialogData(optionDialogFragment, 100, null, string2,
                        galleryViewerActivity.getString(R.string.common_save),
                        galleryViewerActivity.getString(R.string.common_cancel), false, false, true, 98);
                optionDialogFragment.clickListener = new DeleteCancelCallbackListener(saveAction);
                FragmentManager fragmentManager = galleryViewerActivity.getSupportFragmentManager();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragmentManager, "activity.supportFragmentManager");
                optionDialogFragment.show(fragmentManager, "app_delete_cancel");
                return;
            }
            case 3: {
                LiveStreamSelectActivity liveStreamSelectActivity = (LiveStreamSelectActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveStreamSelectActivity, "this$0");
                Intent intent = new Intent(liveStreamSelectActivity, LiveStreamSettingsActivity.class);
                // The settings screen is launched through liveSettingsLauncher with streaming_type
                // set to youtube. A null launcher calls g1.b_2.B and throws before anything is
                // launched.
                intent.putExtra("streaming_type", "youtube");
                ActivityResultLauncher<Intent> launcher = liveStreamSelectActivity.liveSettingsLauncher;
                if (launcher == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("liveSettingsLauncher");
                    throw null;
                }
                launcher.launch(intent, null);
                return;
            }
            case 4: {
                LiveStreamSettingsActivity liveStreamSettingsActivity = (LiveStreamSettingsActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveStreamSettingsActivity, "this$0");
                int streamingType = liveStreamSettingsActivity.streamingType;
                // The password starts as an empty string, so a null Editable or a null toString
                // result leaves it empty, and the empty-password check then rejects it.
                String password = "";
                boolean valid;
                // Each failure shows a toast, sets valid to false and stops the checks, so only
                // the first problem is reported. The checks run in this order: RTMP URL (only when
                // streamingType is 4), SSID, empty password, then password length.
                validation: {
                    // RTMP streaming needs an rtmp:// or rtmps:// URL
                    if (streamingType == 4) {
                        Editable urlText = liveStreamSettingsActivity.getRtmpLayout().urlInput.getText();
                        String url;
                        // A missing Editable is read as an empty URL, so it fails the length check
                        // below instead of throwing.
                        if (urlText == null || (url = urlText.toString()) == null) {
                            url = "";
                        }
                        if (url.length() == 0) {
                            Toast.makeText(liveStreamSettingsActivity, liveStreamSettingsActivity.getString(R.string.common_need_rtmp_url), 0).show();
                            valid = false;
                            break validation;
                        }
                        // The URL passes only when fc.l_2.I returns true for at least one of the
                        // two schemes, each checked with the flag true.
                        if (!kotlin.text.StringsKt.startsWith(url, "rtmp://", true) && !kotlin.text.StringsKt.startsWith(url, "rtmps://", true)) {
                            Toast.makeText(liveStreamSettingsActivity, liveStreamSettingsActivity.getString(R.string.common_need_rtmp_url), 0).show();
                            valid = false;
                            break validation;
                        }
                    }
                    Editable ssidText = liveStreamSettingsActivity.getNetworkLayout().ssidInput.getText();
                    String ssid;
                    if (ssidText == null || (ssid = ssidText.toString()) == null) {
                        ssid = "";
                    }
                    Editable passwordText = liveStreamSettingsActivity.getNetworkLayout().passwordInput.getText();
                    if (passwordText != null) {
                        String text = passwordText.toString();
                        if (text != null) {
                            password = text;
                        }
                    }
                    // Toast length 0 is short and 1 is long, so the password-length message stays
                    // up longer. For example, SSID home with password abc123 (six characters)
                    // fails the last check, while abcd1234 (eight characters) passes.
                    if (ssid.length() == 0) {
                        Toast.makeText(liveStreamSettingsActivity, liveStreamSettingsActivity.getString(R.string.common_need_ssid), 0).show();
                        valid = false;
                    } else if (password.length() == 0) {
                        Toast.makeText(liveStreamSettingsActivity, liveStreamSettingsActivity.getString(R.string.common_need_password), 0).show();
                        valid = false;
                    } else if (password.length() >= 8) {
                        valid = true;
                    } else {
                        Toast.makeText(liveStreamSettingsActivity, liveStreamSettingsActivity.getString(R.string.common_popup_wifi_need_more_character), 1).show();
                        valid = false;
                    }
                }
                if (valid) {
                    // With tethering off, a valid form only shows the app_wifi_connect popup. The
                    // confirmation dialog appears only when isTetheringEnabled returns true.
                    if (!liveStreamSettingsActivity.isTetheringEnabled()) {
                        liveStreamSettingsActivity.showPopup("app_wifi_connect");
                    } else {
                        String format1 = liveStreamSettingsActivity.getString(R.string.common_popup_streaming_setting_message1);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format1, "getString(R.string.commo\u2026reaming_setting_message1)");
                        // The first message fills two format arguments, both with the app title,
                        // and the second fills one. The two formatted strings are joined with a
                        // blank line to form the dialog body.
                        String message1 = String.format(format1,
                                Arrays.copyOf(new Object[]{liveStreamSettingsActivity.getString(R.string.app_title),
                                liveStreamSettingsActivity.getString(R.string.app_title)}, 2));
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message1, "format(format, *args)");
                        String format2 = liveStreamSettingsActivity.getString(R.string.common_popup_streaming_setting_message2);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format2, "getString(R.string.commo\u2026reaming_setting_message2)");
                        String message2 = String.format(format2,
                                Arrays.copyOf(new Object[]{liveStreamSettingsActivity.getString(R.string.app_title)}, 1));
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message2, "format(format, *args)");
                        String title = liveStreamSettingsActivity.getString(R.string.streaming_setting_done);
                        String messageText = message1 + "\n\n" + message2;
                        LiveStreamStartAction startAction = new LiveStreamStartAction(liveStreamSettingsActivity);
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messageText, "messageText");
                        OptionDialogFragment optionDialogFragment = new OptionDialogFragment();
                        OptionDialogFragment.setDialogData(optionDialogFragment, 100, title, messageText,
                                liveStreamSettingsActivity.getString(R.string.setting_done),
                                liveStreamSettingsActivity.getString(R.string.common_cancel), false, false, true, 96);
                        // LiveStreamStartAction is not run on this click. It is handed to the
                        // dialog inside a PositiveClickListener, and the dialog is shown with the
                        // tag setting.
                        optionDialogFragment.clickListener = new PositiveClickListener(startAction);
                        FragmentManager fragmentManager = liveStreamSettingsActivity.getSupportFragmentManager();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragmentManager, "activity.supportFragmentManager");
                        optionDialogFragment.show(fragmentManager, "setting");
                    }
                }
                return;
            }
            case 5: {
                SettingEncoderActivity settingEncoderActivity = (SettingEncoderActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingEncoderActivity, "this$0");
                // Kinds 5 and 7 both delegate entirely to saveSelection, on SettingEncoderActivity
                // and SettingMicOptionsActivity respectively.
                settingEncoderActivity.saveSelection();
                return;
            }
            case 6: {
                SettingFirmwareInfoActivity settingFirmwareInfoActivity = (SettingFirmwareInfoActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingFirmwareInfoActivity, "this$0");
                // The activity's own launching Intent is sent back as the result data with
                // RESULT_OK (-1) before the activity finishes.
                settingFirmwareInfoActivity.setResult(-1, settingFirmwareInfoActivity.getIntent());
                settingFirmwareInfoActivity.finish();
                return;
            }
            case 7: {
                SettingMicOptionsActivity settingMicOptionsActivity = (SettingMicOptionsActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingMicOptionsActivity, "this$0");
                settingMicOptionsActivity.saveSelection();
                return;
            }
            case 8: {
                SettingWifiActivity settingWifiActivity = (SettingWifiActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingWifiActivity, "this$0");
                var binding = settingWifiActivity.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A null binding calls g1.b_2.B and throws before the SSID field is cleared. The
                // password field is cleared by case 5 of ActivityClickListener.
                binding.ssidEditText.getText().clear();
                return;
            }
            case 9: {
                PreviewMotionLayout previewMotionLayout = (PreviewMotionLayout) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(previewMotionLayout, "this$0");
                PreviewMotionLayout.MotionEventListener motionEventListener = previewMotionLayout.onMotionEventListener;
                if (motionEventListener != null) {
                    // Motion mode is always reported as true. Nothing is sent when motionListener
                    // is null, and the clicked view's state is never read.
                    motionEventListener.onMotionModeChanged(true);
                }
                return;
            }
            default: {
                PreviewPresetLayout previewPresetLayout = (PreviewPresetLayout) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(previewPresetLayout, "this$0");
                // Back handling is left entirely to handleBack; this branch makes no checks of its
                // own.
                previewPresetLayout.handleBack();
                return;
            }
        }
    }
}
