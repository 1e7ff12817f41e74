/*
 * Crash reporting stand-in (see stubs/crashlytics/README.md): a provider whose value is set later.
 * Handlers given to whenAvailable before then are kept and run, in order, when set is called;
 * after that they run at once.
 */
package app.components;

import app.deferred.DeferredComponent;

import inject.DeferredHandle;

import java.util.ArrayList;
import java.util.List;

public final class DeferredProvider<T> implements DeferredComponent<T>, DeferredHandle<T> {

    private final List<Handler<T>> pending = new ArrayList<>();
    private T value;

    @Override
    public synchronized T get() {
        return value;
    }

    public void whenAvailable(Handler<T> handler) {
        synchronized (this) {
            if (value == null) {
                pending.add(handler);
                return;
            }
        }
        handler.deliver(this);
    }

    public void set(T value) {
        List<Handler<T>> handlers;
        synchronized (this) {
            this.value = value;
            handlers = new ArrayList<>(pending);
            pending.clear();
        }
        for (Handler<T> handler : handlers) {
            handler.deliver(this);
        }
    }
}
