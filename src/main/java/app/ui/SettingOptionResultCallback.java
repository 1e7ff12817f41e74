/*
 * Applies the result of a radio-list settings screen to the device settings, chosen by the action
 * code: 0 the internal mic option ("setting_mic_options", shoot section), any other value the LCD
 * sleep delay ("setting_lcd_off", etc section). Only RESULT_OK changes anything.
 */
package app.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.pritabex.camy.SettingActivity;
import com.pritabex.camy.api.ClipLength;
import com.pritabex.camy.api.Response;
import com.pritabex.camy.api.StorageKind;

public final class SettingOptionResultCallback implements ActivityResultCallback<ActivityResult> {
    public final SettingActivity activity;
    public final int action;

    public SettingOptionResultCallback(SettingActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Response.Settings settings = activity.settings;
        if (result == null || result.getResultCode() != -1 || result.getData() == null || settings == null) {
            return;
        }
        if (action == 0) {
            settings.shoot.internalMicOptions = (StorageKind) result.getData().getSerializableExtra("setting_mic_options");
            activity.getSettingsViewModel().updateSetting(settings.shoot, new SettingRefreshActionA(activity));
        } else {
            settings.etc._lcdSleep = (ClipLength) result.getData().getSerializableExtra("setting_lcd_off");
            activity.getSettingsViewModel().updateSetting(settings.etc, new SettingActivityCallback(activity));
        }
    }
}
