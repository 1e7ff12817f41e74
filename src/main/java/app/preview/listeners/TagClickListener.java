/*
 * Handles three buttons of a PreviewSettingsLayout, chosen by the type given at construction. Type
 * 0 flips the grid flag of the layout's quick settings in place and passes that object to
 * onGridSettingChanged. Type 1 reads a timer value from the clicked view's tag and sends it to
 * onPhotoTimerChanged. Any other type advances the gimbal sensitivity level to its next value and
 * reports it through onGimbalChanged. Each path sets blockLayoutUpdate only after its input is
 * known to be present, and when no settings-change listener is registered, only that flag is set.
 */
package app.preview.listeners;

import android.view.View;

import com.pritabex.camy.api.Response;
import com.pritabex.camy.api.SensitivityLevel;
import com.pritabex.camy.widget.PreviewSettingsLayout;

import kotlin.jvm.internal.Intrinsics;

public final class TagClickListener implements View.OnClickListener {
    // Selects which settings button this listener handles.
    public final int type;
    public final PreviewSettingsLayout layout;

    public TagClickListener(PreviewSettingsLayout layout, int i) {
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
                Response.Settings settings = previewSettingsLayout.settings;
                // A null settings object or a null quick section leaves the click with no effect
                // at all.
                Response.SettingItem.Quick quick = settings != null ? settings.quick : null;
                if (quick != null) {
                    previewSettingsLayout.blockLayoutUpdate = true;
                    // This changes the shared quick object, so the layout's settings show the
                    // toggle before the listener is notified; for example, grid false becomes
                    // true.
                    quick.grid = !quick.grid;
                    PreviewSettingsLayout.OnSettingsChangeListener onSettingsChangeListener = previewSettingsLayout.onButtonClickListener;
                    if (onSettingsChangeListener != null) {
                        onSettingsChangeListener.onGridSettingChanged(quick);
                    }
                }
                return;
            }
            case 1: {
                int defaultType = PreviewSettingsLayout.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(previewSettingsLayout, "this$0");
                // The clicked view carries the timer value as its tag.
                Object tag = view.getTag();
                // A tag that is absent or is not an Integer, such as a String, gives null, and the
                // click is then ignored without touching blockLayoutUpdate.
                Integer num = tag instanceof Integer ? (Integer) tag : null;
                if (num != null) {
                    // The value is passed on unchanged; a tag of 3 reaches the listener as 3, with
                    // no range check here.
                    int intValue = num.intValue();
                    previewSettingsLayout.blockLayoutUpdate = true;
                    PreviewSettingsLayout.OnSettingsChangeListener onSettingsChangeListener2 = previewSettingsLayout.onButtonClickListener;
                    if (onSettingsChangeListener2 != null) {
                        onSettingsChangeListener2.onPhotoTimerChanged(intValue);
                    }
                }
                return;
            }
            default: {
                int defaultType = PreviewSettingsLayout.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(previewSettingsLayout, "this$0");
                Response.GimbalSettings gimbalSettings = previewSettingsLayout.gimbal;
                if (gimbalSettings != null) {
                    previewSettingsLayout.blockLayoutUpdate = true;
                    SensitivityLevel sensitivityLevel = gimbalSettings._sensitivity;
                    // A null sensitivity falls back to Unknown, so the next value comes from
                    // Unknown and null is never dereferenced.
                    if (sensitivityLevel == null) {
                        sensitivityLevel = SensitivityLevel.Unknown;
                    }
                    Object nextValue = sensitivityLevel.nextValue();
                    PreviewSettingsLayout.OnSettingsChangeListener onSettingsChangeListener3 = previewSettingsLayout.onButtonClickListener;
                    if (onSettingsChangeListener3 != null) {
                        onSettingsChangeListener3.onGimbalChanged((SensitivityLevel) nextValue);
                    }
                }
                return;
            }
        }
    }
}
