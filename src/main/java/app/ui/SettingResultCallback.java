/*
 * Applies the result of a settings sub-screen to the device settings, chosen by the action code:
 * 0 the Wi-Fi screen ("setting_wifi"; result 997 asks the camera to reset its Wi-Fi with the
 * command item wifi_reset), any other value the encoder screen ("setting_output"). A changed
 * section is sent through updateSetting.
 */
package app.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.pritabex.camy.SettingActivity;
import com.pritabex.camy.api.Response;
import com.pritabex.camy.api.VideoFormat;
import com.pritabex.camy.api.WifiResetItem;

public final class SettingResultCallback implements ActivityResultCallback<ActivityResult> {
    public final SettingActivity activity;
    public final int action;

    public SettingResultCallback(SettingActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Response.Settings settings = activity.settings;
        if (result == null || settings == null) {
            return;
        }
        switch (action) {
            case 0:
                if (result.getResultCode() == -1 && result.getData() != null) {
                    settings.wifi.information = result.getData().getStringExtra("setting_wifi");
                    activity.getSettingsViewModel().updateSetting(settings.wifi, new SettingWifiChangeCallback(activity));
                } else if (result.getResultCode() == 997) {
                    settings.wifi.information = "";
                    activity.getSettingsViewModel().execute(WifiResetItem.INSTANCE, new WifiResetDoneAction(activity));
                }
                return;
            default:
                if (result.getResultCode() == -1 && result.getData() != null) {
                    settings.shoot.output = (VideoFormat) result.getData().getSerializableExtra("setting_output");
                    activity.getSettingsViewModel().updateSetting(settings.shoot, new SettingRefreshActionB(activity));
                }
                return;
        }
    }
}
