/*
 * Polls the camera's alive status (camy.cgi/alive.json) through Poller every POLL_INTERVAL ms.
 * CameraController keeps one, shared, as its tracker: ResponseLauncher switches it on (active) and
 * runs PollingJobRunner once the camera took the app-connected command, and track() switches it off
 * when the app disconnects. While the app is in the background it polls only if a gallery scan or
 * a download is going on (pollWhileInBackground).
 */
package app.polling

import com.pritabex.camy.api.Response
import kotlinx.coroutines.Job

class AliveStatusPoller @JvmOverloads constructor(
    onSuccess: ((Response.Success) -> Unit)? = null,
    onErrorCode: ((Int) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
) : Poller<Response.Success>(POLL_INTERVAL, onSuccess, onErrorCode, onError) {

    /** Set while the gallery scans the camera's files. */
    @Volatile
    var scanning = false

    /** Set while a file is downloaded from the camera. */
    @Volatile
    var isDownloading = false

    val pollWhileInBackground: Boolean
        get() = scanning || isDownloading

    /** The job that started polling (PollingJobRunner), launched by ResponseLauncher. */
    lateinit var pollJob: Job

    /** Pauses the requests; the loop keeps running, and setting active again resumes them. */
    fun track() {
        active = false
    }

    companion object {
        const val POLL_INTERVAL = 1000L
    }
}
