/*
 * Runnable that captures a player view, a URL and a Surface so the open call can be deferred, then
 * passes the URL and surface unchanged to the player's ndkAdapter.openVideo when run.
 */
package app.preview.listeners;

import android.view.Surface;

import com.pritabex.camy.widget.PreviewVideoPlayerViewFFmpeg;

public final class OpenVideoTask implements Runnable {
    public final PreviewVideoPlayerViewFFmpeg player;

    public final String url;

    public final Surface surface;

    public OpenVideoTask(PreviewVideoPlayerViewFFmpeg previewVideoPlayerViewFFmpeg, String str, Surface surface) {
        this.player = previewVideoPlayerViewFFmpeg;
        this.url = str;
        this.surface = surface;
    }

    @Override
    public final void run() {
        PreviewVideoPlayerViewFFmpeg player = this.player;
        String url = this.url;
        Surface surface = this.surface;
        int defaultValue = PreviewVideoPlayerViewFFmpeg.DEFAULT_VALUE;
        // Fields are read at run time, so the task uses whatever player, URL and surface it was
        // built with.
        player.ndkAdapter.openVideo(url, surface);
    }
}
