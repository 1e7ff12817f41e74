/*
 * Handles two buttons of a PreviewSettingsLayout, chosen by the type given at construction. Type 0
 * raises the layout's blockLayoutUpdate flag and forwards a back press to the layout's
 * settings-change listener. Any other type advances the gimbal's trigger mode to its next value
 * and reports that value. Both paths read the layout's fields at click time and do nothing beyond
 * setting the flag when no listener is registered.
 */
package app.preview.listeners;

import android.view.View;

import com.pritabex.camy.api.Response;
import com.pritabex.camy.api.GimbalMode2;
import com.pritabex.camy.widget.PreviewSettingsLayout;

import kotlin.jvm.internal.Intrinsics;

public final class PickerClickListener implements View.OnClickListener {

    // Selects which settings button this listener handles.
    public final int type;
    public final PreviewSettingsLayout layout;

    public PickerClickListener(PreviewSettingsLayout layout, int i) {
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
                // Unlike the trigger path, this path sets the flag unconditionally, because it
                // needs no gimbal settings.
                previewSettingsLayout.blockLayoutUpdate = true;
                PreviewSettingsLayout.OnSettingsChangeListener onSettingsChangeListener = previewSettingsLayout.onButtonClickListener;
                if (onSettingsChangeListener != null) {
                    onSettingsChangeListener.onBackPressed2();
                }
                return;
            }
            default: {
                int defaultType = PreviewSettingsLayout.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(previewSettingsLayout, "this$0");
                Response.GimbalSettings gimbalSettings = previewSettingsLayout.gimbal;
                // Without gimbal settings the click is ignored entirely: no flag is set and no
                // callback fires.
                if (gimbalSettings != null) {
                    previewSettingsLayout.blockLayoutUpdate = true;
                    GimbalMode2 gimbalMode2 = gimbalSettings._trigger;
                    if (gimbalMode2 == null) {
                        // A null trigger falls back to Unknown, so the value sent is whatever
                        // Unknown's next value is.
                        gimbalMode2 = GimbalMode2.Unknown;
                    }
                    Object nextValue = gimbalMode2.nextValue();
                    PreviewSettingsLayout.OnSettingsChangeListener onSettingsChangeListener = previewSettingsLayout.onButtonClickListener;
                    if (onSettingsChangeListener != null) {
                        onSettingsChangeListener.onGimbalChanged((GimbalMode2) nextValue);
                    }
                }
                return;
            }
        }
    }
}
