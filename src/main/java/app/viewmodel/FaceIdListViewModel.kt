/*
 * Loads the face ID list on the IO dispatcher every time the cold flow is collected. Server
 * entries are merged over five fixed placeholder keys, and loading state and connection errors are
 * published through two state flows.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import app.preset.FaceIdData
import app.preset.PreviewError
import app.remotefiles.RemoteFilesHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * View model for the face ID settings: exposes the face ID list together
 * with a loading flag and the last error.
 */
class FaceIdListViewModel : ViewModel() {
    /**
     * Set to true at the start of each collection and cleared after the list is emitted.
     */
    val loading = MutableStateFlow(false)
    /**
     * Both error callbacks write the same ConnectionError wrapper. Nothing here resets it to null.
     */
    val resultState: MutableStateFlow<PreviewError?> = MutableStateFlow(null)
    val isLoading: StateFlow<Boolean>
        get() = loading
    val errorFlow: StateFlow<PreviewError?>
        get() = resultState

    /**
     * Face ID list loaded on [Dispatchers.IO], with placeholder entries
     * for the keys `H1..H5`. An empty list is emitted when nothing could
     * be loaded.
     */
    val faceIds: Flow<List<FaceIdData>> = flow {
        loading.value = true
        try {
        val source = RemoteFilesHelper.getFaceIdList(
            { error ->
                resultState.value = PreviewError.ConnectionError(error)
            },
            { error ->
                resultState.value = PreviewError.ConnectionError(error)
            },
        )
        // A null result from the helper gives an empty list, with no placeholders.
        val list = if (source == null) emptyList() else {
            // Placeholders for keys H1..H5; real entries with the same
            // key replace them.
            val map = HashMap<String, FaceIdData>()
            for (i in 1..5) {
                val key = "H$i"
                map[key] = FaceIdData(key, null, null, null, 14)
            }
            for (entry in source) {
                map[entry.name] = entry
            }
            // The order follows the HashMap, not the keys or the source list. For example, source
            // entries named H2 and X give H1 to H5 with H2 replaced, plus X.
            map.values.toList()
        }
        emit(list)
        } finally {
            loading.value = false
        }
    }.flowOn(Dispatchers.IO)
}
