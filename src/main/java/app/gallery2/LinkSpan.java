/*
 * Turns a span of text into a tap target that runs an optional callback, and does nothing when the
 * callback is null.
 */
package app.gallery2;

import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkSpan extends ClickableSpan {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> callback;

    public LinkSpan(kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View widget) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(widget, "view");
        if (callback != null) {
            callback.invoke();
        }
    }
}
