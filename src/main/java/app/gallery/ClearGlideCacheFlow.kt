/*
 * Clears the image disk cache for the repository's context, then emits true. It must be collected
 * on a background thread.
 */
package app.gallery

import com.bumptech.glide.Glide
import com.bumptech.glide.util.Util
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Boolean>.clearGlideCache(repository: GalleryRepository) {
	val glide = Glide.get(repository.context)
	if (!Util.isOnBackgroundThread()) {
		throw IllegalArgumentException("You must call this method on a background thread")
	} else {
		glide.clearDiskCache()
		emit(true)
	}
}
