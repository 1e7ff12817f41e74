/*
 * handled starts false, and EventObserver sets it on the first delivery.
 */
package app.viewmodel;

/** Wraps a value that observers should handle only once. */
public class Event<T> {
    public boolean handled;
    public final T content;

    public Event(T content) {
        this.content = content;
    }
}
