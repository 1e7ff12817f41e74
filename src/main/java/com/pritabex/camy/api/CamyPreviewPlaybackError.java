/*
 * CamyException whose message embeds the given code, e.g. 5 gives "RTSP playback error (5)".
 */
package com.pritabex.camy.api;

public final class CamyPreviewPlaybackError extends CamyException {
   public CamyPreviewPlaybackError(int code) {
      super("RTSP playback error (" + code + ")");
   }
}
