/*
 * A zero-argument callback that stops the preview activity's preset layout and returns Unit, so it
 * can be passed wherever a Kotlin function is expected.
 */
package app.ui;

import com.pritabex.camy.PreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreviewStopCallback extends Lambda implements Function0 {
    public final PreviewActivity activity;

    public PreviewStopCallback(PreviewActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        PreviewActivity previewActivity = activity;

        int slot = PreviewActivity.noopSlot;
        previewActivity.getPresetLayout().hideLayouts();
        return Unit.INSTANCE;
    }
}
