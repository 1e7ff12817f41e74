/*
 * Turns a span of text into a tap target that runs an optional callback, and does nothing when the
 * callback is null.
 */
package app.gallery2;

import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkSpan extends ClickableSpan {
    public final wb.a_2<lb.h_2> callback;

    public LinkSpan(wb.a_2<lb.h_2> callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View widget) {
        g1.b_2.m(widget, "view");
        if (callback != null) {
            callback.invoke();
        }
    }
}
