/*
 * Completion callback for a preview error dialog. It finishes the preview activity only when the
 * stored error reports isFinish. The Boolean it receives is unboxed but does not change the
 * outcome.
 */
package app.ui;

import com.pritabex.camy.PreviewActivity;

import base.VoidResult;
import function.UnaryFunction;
import app.preset.PreviewError;
import runtime.LambdaBase;

public final class PreviewDismissHandler extends LambdaBase implements UnaryFunction {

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
        return VoidResult.INSTANCE;
    }
}
