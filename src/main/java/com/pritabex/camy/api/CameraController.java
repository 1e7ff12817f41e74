/*
 * Holds a CamyApiClient per instance and sends fullscreen toggles through setParameter, each with
 * a ResponseLauncher built from the same flag. The Tracker is static, so all controllers share it,
 * and it is touched only when leaving fullscreen.
 */
package com.pritabex.camy.api;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.polling.AliveStatusPoller;

public final class CameraController {

	public static final Companion COMPANION = new Companion(null);
	public static final AliveStatusPoller tracker = new AliveStatusPoller();

	public final CamyApiClient api = new CamyApiClient();
	
	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {}
	}

	public final void enterFullScreen() {
		var selfOnResponse =  this.api;
		var parameter = new AppConnected(true);
		selfOnResponse.setParameter(parameter, new ResponseLauncher(true));
	}

	public final void exitFullScreen() {
		tracker.track();
		var selfOnResponse = this.api;
		var parameter = new AppConnected(false);
		selfOnResponse.setParameter(parameter, new ResponseLauncher(false));
	}

}
