/*
 * Completion callback for a preview error dialog. It finishes the preview activity only when the
 * stored error reports isFinish. The Boolean it receives is unboxed but does not change the
 * outcome.
 */
package app.ui;

import com.pritabex.camy.PreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.preset.PreviewError;
import kotlin.jvm.internal.Lambda;

public final class PreviewDismissHandler extends Lambda implements Function1 {

    public final PreviewError error;
    public final PreviewActivity activity;

    public PreviewDismissHandler(PreviewError previewError, PreviewActivity previewActivity) {
        super(1);
        error = previewError;
        activity = previewActivity;
    }

    @Override
    public Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        if (error.isFinish()) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
