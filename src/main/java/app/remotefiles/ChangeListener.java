/*
 * Listener of MediaChangeWatcher: told when the watched media store tables change. Written from
 * its callers (the gallery and its viewer).
 */
package app.remotefiles;

public interface ChangeListener {
    void onSelectionChanged(boolean selected);
}
