/*
 * Handles three buttons of a PreviewSettingsLayout, chosen by the type given at construction. Type
 * 0 forwards the clicked view, together with PreviewSetting.SystemSettings, to the layout's
 * settings-change listener. Type 1 delegates to the layout's notifyMotionTimeChanged. Any other
 * type advances the gimbal speed to its next value and reports it through onGimbalChanged. Only
 * the speed path depends on gimbal settings being present, and only that path sets
 * blockLayoutUpdate.
 */
package app.preview.listeners;

import android.view.View;

import com.pritabex.camy.api.Response;
import com.pritabex.camy.api.GimbalSpeed;
import com.pritabex.camy.widget.PreviewSettingsLayout;

import app.preset.PreviewSetting;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    // Selects which settings button this listener handles.
    public final int type;
    public final PreviewSettingsLayout layout;

    public ActionClickListener(PreviewSettingsLayout layout, int i) {
        this.type = i;
        this.layout = layout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;

        PreviewSettingsLayout previewSettingsLayout = layout;
        switch (i) {
            case 0: {
                int defaultType = PreviewSettingsLayout.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(previewSettingsLayout, "this$0");
                PreviewSettingsLayout.OnSettingsChangeListener onSettingsChangeListener = previewSettingsLayout.onButtonClickListener;
                if (onSettingsChangeListener != null) {
                    // The tapped view itself is passed on with the setting, so the receiver gets
                    // the button that was clicked rather than the layout.
                    Intrinsics.checkNotNullExpressionValue(view, "view");
                    onSettingsChangeListener.onViewSettingChanged(view, PreviewSetting.SystemSettings);
                }
                return;
            }
            case 1: {
                int defaultType = PreviewSettingsLayout.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(previewSettingsLayout, "this$0");
                // All handling for this button is left to the layout; this listener sets no flag
                // and calls no callback itself.
                previewSettingsLayout.notifyMotionTimeChanged();
                return;
            }
            default: {
                int defaultType = PreviewSettingsLayout.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(previewSettingsLayout, "this$0");
                Response.GimbalSettings gimbalSettings = previewSettingsLayout.gimbal;
                if (gimbalSettings != null) {
                    previewSettingsLayout.blockLayoutUpdate = true;
                    GimbalSpeed gimbalSpeed = gimbalSettings._speed;
                    // A null speed falls back to Unknown, so the reported value is Unknown's next
                    // value.
                    if (gimbalSpeed == null) {
                        gimbalSpeed = GimbalSpeed.Unknown;
                    }
                    Object nextValue = gimbalSpeed.nextValue();
                    PreviewSettingsLayout.OnSettingsChangeListener onSettingsChangeListener = previewSettingsLayout.onButtonClickListener;
                    if (onSettingsChangeListener != null) {
                        onSettingsChangeListener.onGimbalChanged((GimbalSpeed) nextValue);
                    }
                }
                return;
            }
        }
    }
}
