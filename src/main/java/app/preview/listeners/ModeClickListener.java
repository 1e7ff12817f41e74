/*
 * Handles three buttons of a PreviewSettingsLayout, chosen by the type given at construction. Type
 * 0 forwards the clicked view, together with PreviewSetting.ScreenRatio, to the settings-change
 * listener. Type 1 advances the status's tracking mode to its next value and reports it through
 * onTrackingStatusChanged. Any other type turns the inverse of the gimbal's welcome flag into a
 * WelcomeSetting and reports it through onGimbalChanged. The two state-dependent paths set
 * blockLayoutUpdate first, and they ignore the click when their status or gimbal data is absent.
 */
package app.preview.listeners;

import android.view.View;

import com.pritabex.camy.api.Response;
import com.pritabex.camy.api.TrackingMode;
import com.pritabex.camy.api.WelcomeSetting;
import com.pritabex.camy.widget.PreviewSettingsLayout;

import app.preset.PreviewSetting;
import kotlin.jvm.internal.Intrinsics;

public final class ModeClickListener implements View.OnClickListener {

    // Selects which settings button this listener handles.
    public final int type;
    public final PreviewSettingsLayout layout;

    public ModeClickListener(PreviewSettingsLayout layout, int i) {
        this.type = i;
        this.layout = layout;
    }

    @Override
    public final void onClick(final View view) {
        int i = this.type;

        final PreviewSettingsLayout layout2 = layout;
        switch (i) {
            case 0: {
                int defaultType = PreviewSettingsLayout.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(layout2, "this$0");
                PreviewSettingsLayout.OnSettingsChangeListener onSettingsChangeListener = layout2.onButtonClickListener;
                if (onSettingsChangeListener != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "view");
                    // The clicked view is handed over as is, with no check of the layout's status
                    // or gimbal state.
                    onSettingsChangeListener.onViewSettingChanged(view, PreviewSetting.ScreenRatio);
                }
                return;
            }
            case 1: {
                int defaultType = PreviewSettingsLayout.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(layout2, "this$0");
                Response.Status2 status = layout2.status;
                if (status != null) {
                    layout2.blockLayoutUpdate = true;
                    // Unlike the gimbal paths, there is no Unknown fallback here: the value
                    // returned by getTracking() is advanced as it stands, and the result is cast
                    // to TrackingMode.
                    TrackingMode trackingMode = (TrackingMode) status.getTracking().nextValue();
                    // Check if the callback function is not null.
                    PreviewSettingsLayout.OnSettingsChangeListener onSettingsChangeListener2 = layout2.onButtonClickListener;
                    if (onSettingsChangeListener2 != null) {
                        onSettingsChangeListener2.onTrackingStatusChanged(trackingMode);
                    }
                }
                return;
            }
            default: {
                int defaultType = PreviewSettingsLayout.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(layout2, "this$0");
                Response.GimbalSettings gimbalSettings = layout2.gimbal;
                if (gimbalSettings != null) {
                    layout2.blockLayoutUpdate = true;
                    // The new setting is the opposite of the current flag: welcome true gives
                    // WelcomeSetting.Off and false gives On. The gimbal settings object itself is
                    // not changed.
                    final WelcomeSetting welcomeSetting = gimbalSettings.isWelcomeMotionEnabled ? WelcomeSetting.Off : WelcomeSetting.On;
                    PreviewSettingsLayout.OnSettingsChangeListener onSettingsChangeListener3 = layout2.onButtonClickListener;
                    if (onSettingsChangeListener3 != null) {
                        onSettingsChangeListener3.onGimbalChanged(welcomeSetting);
                    }
                }
                return;
            }
        }
    }
}
