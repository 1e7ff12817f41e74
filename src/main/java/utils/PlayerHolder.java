/*
 * The one player the main screen's header video pages share (MainHeaderVideoItem.getPlayer()).
 * MainActivity creates it in onCreate, before the first page is made active, and releases it in onDestroy.
 */
package utils;

import com.google.android.exoplayer2.ExoPlayer;

public final class PlayerHolder {
    public static ExoPlayer player;

    private PlayerHolder() {
    }
}
