/*
 * Handles clicks on two buttons of a PreviewSettingsLayout, chosen by the type given at
 * construction. Type 0 switches the layout to the panel for type 5. Any other type advances the
 * gimbal's basic mode to its next value and reports it through the layout's settings-change
 * listener. The listener reads the layout's gimbal, blockLayoutUpdate and onButtonClickListener
 * fields at click time, so it always acts on the layout's current state.
 */
package app.preview.listeners;

import android.view.View;

import com.pritabex.camy.api.Response;
import com.pritabex.camy.api.GimbalMode;
import com.pritabex.camy.widget.PreviewSettingsLayout;

import kotlin.jvm.internal.Intrinsics;

public final class SettingChoiceClickListener implements View.OnClickListener {
    // Selects which settings button this listener handles.
    public final int type;
    public final PreviewSettingsLayout layout;

    public SettingChoiceClickListener(PreviewSettingsLayout layout, int i) {
        this.type = i;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        PreviewSettingsLayout previewSettingsLayout = this.layout;
        switch (i) {
            case 0: {
                int defaultType = PreviewSettingsLayout.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(previewSettingsLayout, "this$0");
                previewSettingsLayout.showLayoutForType(5);
                return;
            }
            default: {
                int defaultType = PreviewSettingsLayout.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(previewSettingsLayout, "this$0");
                Response.GimbalSettings gimbalSettings = previewSettingsLayout.gimbal;
                if (gimbalSettings != null) {
                    // The flag is raised even when no listener is attached to receive the new
                    // value.
                    previewSettingsLayout.blockLayoutUpdate = true;
                    GimbalMode gimbalMode = gimbalSettings._basic;
                    // A missing basic mode is treated as Unknown, so the reported value is
                    // Unknown's next value and null is never dereferenced.
                    if (gimbalMode == null) {
                        gimbalMode = GimbalMode.Unknown;
                    }
                    Object nextValue = gimbalMode.nextValue();
                    PreviewSettingsLayout.OnSettingsChangeListener onSettingsChangeListener = previewSettingsLayout.onButtonClickListener;
                    if (onSettingsChangeListener != null) {
                        onSettingsChangeListener.onGimbalChanged((GimbalMode) nextValue);
                    }
                }
                return;
            }
        }
    }
}
