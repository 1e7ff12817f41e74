/*
 * Observer that unwraps Event values and runs block at most once per event; a null Event is
 * ignored.
 */
package app.viewmodel;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class EventObserver<T> implements Observer {
    public final Function1<T, Unit> block;

    public EventObserver(Function1<? super T, Unit> block) {
        this.block = (Function1<T, Unit>) block;
    }

    @Override
    public void onChanged(Object value) {
        Event event = (Event) value;
        if (event != null) {
            Object content = event.content;
            // An unhandled event without content is still delivered once, as null
            if (content == null) {
                boolean handled = event.handled;
                if (!handled) {
                    event.handled = true;
                    this.block.invoke(null);
                    return;
                }
            }
            // Once the event is handled, the content is dropped so block does not run again;
            // otherwise the event is marked handled before block runs, so a delivery made from
            // inside block is also skipped.
            if (event.handled) {
                content = null;
            } else {
                event.handled = true;
            }
            if (content != null) {
                this.block.invoke((T) content);
            }
        }
    }
}
