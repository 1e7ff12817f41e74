/*
 * Builds the main screen's state: up to five header video cards in cards and the edit and recent
 * video sections in sections. initData runs VideoFilesLoader off the main thread and hands each
 * emitted video list to ItemsCollector. ItemsCollector calls updateItems first and then publishes
 * sections, so both streams refresh together. A stored preference decides whether header cards
 * come from device files, bundled raw samples, or a mix of both.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gallery.VideoFilesLoader
import app.gallery.VideoRepository
import app.gallery2.EditListItem
import app.gallery2.MainHeaderVideoItem
import app.preset.GalleryFile
import app.preset.MediaSource
import app.util.PreferenceHelper
import com.pritabex.camy.R
import com.pritabex.camy.api.CameraController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class MainViewModel(
    @JvmField val repository: VideoRepository,
): ViewModel() {

    val sampleResIds: List<Int> = listOf(
        R.raw.header_video_sample_1,
        R.raw.header_video_sample_2,
        R.raw.header_video_sample_3,
        R.raw.header_video_sample_4,
        R.raw.header_video_sample_5,
        R.raw.header_video_sample_6,
        R.raw.header_video_sample_7,
    )

    val videoApi = CameraController()

    private val _sections = MutableLiveData<List<EditListItem>>()
    @JvmField
    val sections: MutableLiveData<List<EditListItem>> = _sections

    @JvmField
    var cards: MutableLiveData<List<MainHeaderVideoItem>> = MutableLiveData<List<MainHeaderVideoItem>>()


    fun updateItems(items: List<GalleryFile.VideoEntry>) {
        val itemList = mutableListOf<MainHeaderVideoItem>()
        // Header type 1 uses bundled samples only. Type 2 takes up to five files and fills the gap
        // with samples. Any other value adds up to five files plus five samples.
        val headerType = PreferenceHelper.getInt(
            repository.context,
            "header_video_type",
            0
        )

        when (headerType) {
            1 -> {
                //resSample only

            }

            else -> {
                val fileItems = items
                    .map { it.contentUri }
                    .shuffled()
                    .take(5)
                    .map { video ->
                        MainHeaderVideoItem(repository.context, MediaSource.FileUri(video))
                    }

                itemList.addAll(fileItems)
            }
        }
        // With type 2 and three files, resCount is 5 - 3 = 2, which gives five cards. With type 0
        // and three files, all five samples are added as well, so eight candidates reach the final
        // shuffle.
        val resCount = if (headerType == 2) {
            5 - itemList.size
        } else {
            5
        }

        if (resCount > 0) {
            val resItems =
                sampleResIds.shuffled().take(resCount).map { id ->
                    MainHeaderVideoItem(repository.context, MediaSource.RawResource(id))
                }
            itemList.addAll(resItems)
        }

        // Shuffling before take(5) lets samples replace files when more than five candidates
        // exist.
        cards.value = itemList.shuffled().take(5)
    }

    fun initData(): Job = viewModelScope.launch {
        // flowOn moves only the loader upstream to IO. Collection stays on viewModelScope's main
        // dispatcher, so the LiveData values can be assigned directly.
        with(flow(VideoFilesLoader(repository)).flowOn(Dispatchers.IO)) {
            collect(ItemsCollector(this@MainViewModel))
        }

    }
}
