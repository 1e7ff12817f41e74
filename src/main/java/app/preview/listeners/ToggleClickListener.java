/*
 * Handles three buttons of a PreviewSettingsLayout, chosen by the type given at construction. Type
 * 0 flips the buzzer flag inside the layout's quick settings in place and hands the same quick
 * object to onGridSettingChanged. Type 1 computes the inverse of the status's face-ID flag and
 * passes it to onBlockUpdateChanged. Any other type only calls onSettingsOpened. The first two
 * paths set blockLayoutUpdate on the layout before notifying, and they do nothing when their
 * source data is null.
 */
package app.preview.listeners;

import android.view.View;

import com.pritabex.camy.api.Response;
import com.pritabex.camy.widget.PreviewSettingsLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleClickListener implements View.OnClickListener {

    // Selects which settings button this listener handles.
    public final int type;
    public final PreviewSettingsLayout layout;

    public ToggleClickListener(PreviewSettingsLayout layout, int i) {
        this.type = i;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;

        final PreviewSettingsLayout previewSettingsLayout = layout;
        switch (i) {
            case 0: {
                int defaultType = PreviewSettingsLayout.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(previewSettingsLayout, "this$0");
                Response.Settings settings = previewSettingsLayout.settings;
                // A missing settings object and a missing quick section both make the click a
                // no-op.
                Response.SettingItem.Quick quick = settings != null ? settings.quick : null;
                if (quick != null) {
                    previewSettingsLayout.blockLayoutUpdate = true;
                    // The quick object is changed directly, so the layout's own settings already
                    // hold the new buzzer value before the listener sees it; for example, true
                    // becomes false.
                    quick.buzzer = !quick.buzzer;
                    PreviewSettingsLayout.OnSettingsChangeListener onSettingsChangeListener = previewSettingsLayout.onButtonClickListener;
                    if (onSettingsChangeListener != null) {
                        onSettingsChangeListener.onGridSettingChanged(quick);
                    }
                }
                return;
            }
            case 1: {
                final int defaultType = PreviewSettingsLayout.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(previewSettingsLayout, "this$0");
                final Response.Status2 status = previewSettingsLayout.status;
                if (status != null) {
                    previewSettingsLayout.blockLayoutUpdate = true;
                    // Only the toggled value is sent and status itself is left unchanged; for
                    // example, an enabled value of true is reported as false.
                    final boolean enableFaceId = !status.isFaceIdEnabled;
                    final PreviewSettingsLayout.OnSettingsChangeListener onSettingsChangeListener2 = previewSettingsLayout.onButtonClickListener;
                    if (onSettingsChangeListener2 != null) {
                        onSettingsChangeListener2.onBlockUpdateChanged(enableFaceId);
                    }
                }
                return;
            }
            default: {
                int defaultType = PreviewSettingsLayout.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(previewSettingsLayout, "this$0");
                PreviewSettingsLayout.OnSettingsChangeListener onSettingsChangeListener3 = previewSettingsLayout.onButtonClickListener;
                if (onSettingsChangeListener3 != null) {
                    // This path needs no layout state and does not touch blockLayoutUpdate.
                    onSettingsChangeListener3.onSettingsOpened();
                }
                return;
            }
        }
    }
}
