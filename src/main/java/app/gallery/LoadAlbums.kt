/*
 * The gallery's debounced album reload as a coroutine block: it runs the repository's album load
 * and hands the albums to the callback. Written from its caller (GalleryViewModel).
 */
package app.gallery

import app.gallery2.GalleryItem2
import app.preset.GalleryFile
import kotlinx.coroutines.CoroutineScope

class LoadAlbums(
    private val repository: GalleryRepository,
    private val onLoaded: (List<GalleryItem2>, List<GalleryFile>) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.loadLocalData(onLoaded)
    }
}
