/*
 * The one player the main screen's header video pages share (MainHeaderVideoItem.getPlayer()).
 * The screen that shows the header sets it before the first page is made active.
 */
package utils;

import com.google.android.exoplayer2.ExoPlayer;

public final class PlayerHolder {
    public static ExoPlayer player;

    private PlayerHolder() {
    }
}
