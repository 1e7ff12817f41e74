/*
 * Applies the result of a settings sub-screen to the device settings, chosen by the action code.
 * Only a RESULT_OK (-1) result changes anything. Action 0 writes the head-tracker flag from the
 * "setting_head_use" extra; any other value writes the time from the "setting_epoch_time" extra.
 * Each branch sends the changed item through updateSetting with its own refresh callback.
 */
package app.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.pritabex.camy.SettingActivity;
import com.pritabex.camy.api.Response;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SettingActivityResultCallback implements ActivityResultCallback<ActivityResult> {

  public final int action;

  public final SettingActivity activity;

  public SettingActivityResultCallback(SettingActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onActivityResult(ActivityResult result) {
    switch (action) {
      case 0: {
        SettingActivity activity = this.activity;
        int i = SettingActivity.NO_REQUEST;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (result != null && result.getResultCode() == -1) {
          Response.Settings settings = activity.settings;
          // Without loaded settings or a headTracker item, the result is dropped.
          if (settings != null) {
            Response.SettingItem.HeadTracker headTracker = settings.headTracker;
            if (headTracker != null) {
              Intent data = result.getData();
              // An OK result with no intent data still writes false to the flag.
              headTracker.headTracker = data != null ? data.getBooleanExtra("setting_head_use", false) : false;
              activity.getSettingsViewModel().updateSetting(headTracker, new SettingAdapterRefreshCallback(activity));
            }
          }
        }
        return;
      }
      default: {
        SettingActivity activity = this.activity;
        int i = SettingActivity.NO_REQUEST;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (result != null && result.getResultCode() == -1) {
          Response.Settings settings = activity.settings;
          if (settings != null) {
            Response.SettingItem.Etc etc = settings.etc;
            if (etc != null) {
              Intent data = result.getData();
              String stringExtra;
              // A missing extra becomes "", which toLongOrNull turns into null, so neither the
              // time nor the device is updated. Example: "12345" sets etc.time to 12345L, while
              // "abc" is ignored.
              if (data == null || (stringExtra = data.getStringExtra("setting_epoch_time")) == null) {
                stringExtra = "";
              }
              Long longOrNull = StringsKt.toLongOrNull(stringExtra);
              if (longOrNull != null) {
                etc.time = longOrNull.longValue();
                activity.getSettingsViewModel().updateSetting(etc, new SettingRefreshActionC(activity));
              }
            }
          }
        }
        return;
      }
    }
  }

}
