/*
 * Emits one FetchResult: Success at once if remote values were already fetched, otherwise the
 * outcome of a callback-based fetch-and-activate turned into a suspending call.
 */
package app.remoteconfig2

import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<FetchResult>.fetch() {
    if (RemoteUrls.INSTANCE.fetched) {
        emit(FetchResult.Success.INSTANCE)
        return
    }
    val remoteConfigClient = RemoteUrls.INSTANCE.remoteConfig
    // Suspends until one of the two listeners resumes the continuation.
    val result = suspendCoroutine<FetchResult> { continuation ->
        remoteConfigClient.fetchAndActivate()
            .addOnSuccessListener(FetchSuccessListener<Boolean>(RemoteUrls.INSTANCE, continuation))
            .addOnFailureListener(FetchFailureListener(continuation))
    }
    emit(result)
}
