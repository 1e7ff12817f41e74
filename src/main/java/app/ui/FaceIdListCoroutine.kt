/*
 * Loads the camera's face-ID list through the activity's FaceIdListViewModel and shows it in the
 * activity's adapter. SettingFaceIdActivity launches it once on creation, and again (under the
 * name FaceIdLaunchCoroutine) after a face was deleted.
 */
package app.ui

import com.pritabex.camy.SettingFaceIdActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FaceIdListCoroutine(
    private val activity: SettingFaceIdActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.faceIds.collect { activity.adapter.submitList(it) }
    }
}

typealias FaceIdLaunchCoroutine = FaceIdListCoroutine
