/*
 * Loads local albums and files on the IO dispatcher and copies the result into the view model,
 * whose loading flag stays set until the repository calls back.
 */
package app.viewmodel

import app.gallery2.GalleryItem2
import app.preset.GalleryFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InitLocalDataCoroutine(private val viewModel: GalleryViewModel) {
    suspend operator fun invoke() {
        viewModel.loading.value = true
        val onLoaded = { items: List<GalleryItem2>, files: List<GalleryFile> ->
            viewModel.albumsData.value = items
            if (viewModel.currentAlbum == GalleryItem2.camyAppAlbum) {
                // If the current album is still that GalleryItem2 constant, it is replaced by the
                // first loaded album of the matching type; if there is none, it stays unchanged.
                items.firstOrNull {
                    it.albumType == GalleryFile.AlbumType.CamyApp
                }?.let {
                    viewModel.setCurrentAlbum(it)
                }
            }
            viewModel.localFiles.clear()
            viewModel.localFiles.addAll(files)
            viewModel.loading.value = false
            viewModel.rebuildSections()
        }
        withContext(Dispatchers.IO) {
            viewModel.repository.loadLocalData(onLoaded)
        }
    }
}
