/*
 * Crash reporting stand-in (see stubs/crashlytics/README.md): gives a value.
 */
package inject;

public interface DeferredHandle<T> {
    T get();
}
