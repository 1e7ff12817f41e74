/*
 * Run when the cover (header video) settings come back with RESULT_OK: reloads the main screen
 * data, so the header carousel follows the new header_video_type.
 */
package app.viewmodel

class ActivityResultCoroutine(private val viewModel: MainViewModel) {
    suspend fun run() {
        viewModel.initData().join()
    }
}
