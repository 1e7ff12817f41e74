/*
 * Emits one FetchResult: Success at once if remote values were already fetched, otherwise the
 * outcome of a callback-based fetch-and-activate turned into a suspending call.
 */
package app.remoteconfig2

import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<FetchResult>.fetch() {
    if (RemoteUrls.instance.fetched) {
        emit(FetchResult.Success)
        return
    }
    val remoteConfigClient = RemoteUrls.instance.remoteConfig
    // Suspends until one of the two listeners resumes the continuation.
    val result = suspendCoroutine<FetchResult> { continuation ->
        remoteConfigClient.fetchAndActivate()
            .addOnSuccessListener(FetchSuccessListener(RemoteUrls.instance, continuation))
            .addOnFailureListener(FetchFailureListener(continuation))
    }
    emit(result)
}
