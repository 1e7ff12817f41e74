/*
 * Finishes PreviewActivity when invoked with a Boolean. The value is unboxed but ignored, so
 * either value closes the screen, and only a null argument throws.
 */
package app.ui;

import com.pritabex.camy.PreviewActivity;

public final class PreviewFinishCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PreviewActivity activity;

    public PreviewFinishCallback(PreviewActivity previewActivity) {
        super(1);
        this.activity = previewActivity;
    }

    @Override
    public final Object invoke(Object object) {
        ((Boolean) object).booleanValue();
        activity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
