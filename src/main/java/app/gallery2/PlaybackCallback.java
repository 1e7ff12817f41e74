/*
 * Callbacks a player reports: start, stop, release, and position changes for an indexed item.
 */
package app.gallery2;

public interface PlaybackCallback {
    void onStart();
    void onStop();
    void onRelease();
    void onPositionChanged(int index, long position);
}
