/*
 * Crash reporting stand-in (see stubs/crashlytics/README.md): a value that may become available
 * later, and the handler that is given it then.
 */
package app.deferred;

import inject.DeferredHandle;

public interface DeferredComponent<T> {

    interface Handler<T> {
        void deliver(DeferredHandle<T> handle);
    }
}
