/*
 * Acts on the results of settings-screen dialogs and tells them apart by tag. Every result first
 * dismisses the dialog. For SD card format and system reset, status 2 sends two commands to the
 * settings view model and then runs the matching request with a completion callback. System reset
 * first rewrites stored preferences to default values and removes saved streaming accounts. For
 * the connection-error dialog, dismissing is all that happens.
 */
package app.ui;

import com.pritabex.camy.api.FactorySetItem;
import app.dialog.BaseDialog;
import app.dialog.ProgressListener;
import app.util.PreferenceHelper;

import com.pritabex.camy.SettingActivity;
import com.pritabex.camy.api.CrashlyticsLogger;

import kotlin.jvm.internal.Intrinsics;

public final class SettingDialogResultListener implements ProgressListener {
    public final SettingActivity activity;

    public SettingDialogResultListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdate(BaseDialog dialog, int status, boolean selected, int cnt) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");

        // The dialog is dismissed before the tag is read, so every result closes it, even one with
        // no tag or an unknown tag.
        dialog.dismiss();

        String tag = dialog.getTag();
        // A dialog without a tag gets no further handling.
        if (tag == null) {
            return;
        }

        // A switch on a String compares with equals, so tags must match these literals exactly.
        // Unknown tags fall to default and do nothing.
        switch (tag) {
        case "app_sdcard_format":
            if (status == 1) {
                dialog.dismiss();
            } else if (status == 2) {
                SettingActivity activity = this.activity;
                int slot = SettingActivity.NO_REQUEST;

                // The two commands are sent in this order before the format request runs.
                // SdcardFormatCallback gets the activity for the completion step.
                activity.getSettingsViewModel().sendCommand(2);
                activity.getSettingsViewModel().sendCommand(1);
                activity.getSettingsViewModel().execute(CrashlyticsLogger.DEFAULT, new SdcardFormatCallback(activity));
            }
            break;
        case "app_connection_error":
            if (status == 2) {
                dialog.dismiss();
            }
            break;
        case "app_system_reset":
            if (status == 1) {
                dialog.dismiss();
            } else if (status == 2) {
                SettingActivity activity = this.activity;

                // Local preferences are reset before any device command is sent. Wi-Fi credentials
                // and the frame type become empty strings, and the flags and the indicator light
                // become false. The numeric options become "0", the device name becomes "CAMY",
                // and the weather time is stored as null.
                PreferenceHelper.putString(activity, "wifi_ssid", "");
                PreferenceHelper.putString(activity, "wifi_pw", "");
                PreferenceHelper.putBoolean(activity, "head_tracker_flag", false);
                PreferenceHelper.putBoolean(activity, "quick_shot_flag", false);
                PreferenceHelper.putBoolean(activity, "upside_down_flag", false);
                PreferenceHelper.putBoolean(activity, "histogram_flag", false);
                PreferenceHelper.putString(activity, "mic_volume", "0");
                PreferenceHelper.putString(activity, "setting_resolution", "0");
                PreferenceHelper.putString(activity, "frame_type", "");
                PreferenceHelper.putString(activity, "auto_power_off", "0");
                PreferenceHelper.putString(activity, "weather_time_set", null);
                PreferenceHelper.putBoolean(activity, "indicator_light", false);
                PreferenceHelper.putString(activity, "device_name", "CAMY");
                PreferenceHelper.putString(activity, "language", "0");
                // Streaming credentials for each service, and the RTMP URL, are removed rather
                // than overwritten.
                PreferenceHelper.remove(activity, "streaming_ssid");
                PreferenceHelper.remove(activity, "streaming_pw");
                PreferenceHelper.remove(activity, "youtube_access_token");
                PreferenceHelper.remove(activity, "youtube_refresh_token");
                PreferenceHelper.remove(activity, "youtube_stream_key");
                PreferenceHelper.remove(activity, "youtube_stream_url");
                PreferenceHelper.remove(activity, "youtube_user_id");
                PreferenceHelper.remove(activity, "youtube_user_name");
                PreferenceHelper.remove(activity, "twitch_access_token");
                PreferenceHelper.remove(activity, "twitch_refresh_token");
                PreferenceHelper.remove(activity, "twitch_stream_key");
                PreferenceHelper.remove(activity, "twitch_stream_url");
                PreferenceHelper.remove(activity, "twitch_user_id");
                PreferenceHelper.remove(activity, "twitch_user_name");
                PreferenceHelper.remove(activity, "facebook_access_token");
                PreferenceHelper.remove(activity, "facebook_refresh_token");
                PreferenceHelper.remove(activity, "facebook_stream_key");
                PreferenceHelper.remove(activity, "facebook_stream_url");
                PreferenceHelper.remove(activity, "facebook_user_id");
                PreferenceHelper.remove(activity, "facebook_user_name");
                PreferenceHelper.remove(activity, "rtmp_url");

                SettingActivity settingActivity = this.activity;
                int slot = SettingActivity.NO_REQUEST;
                // The same two-command sequence as the format case, then the factory reset
                // request. ResetDoneHandler holds the activity for the completion step.
                settingActivity.getSettingsViewModel().sendCommand(2);
                settingActivity.getSettingsViewModel().sendCommand(1);
                settingActivity.getSettingsViewModel().execute(FactorySetItem.INSTANCE, new ResetDoneHandler(settingActivity));
            }
            break;
        default:
            break;
        }
    }
}
