/*
 * Turns each emitted video list into the main screen state. It refreshes the header cards through
 * the view model. It then builds a list of a My Edit section, its list of items, a Recent section
 * and the recent rows, and publishes that list as sections. Whenever a group is empty, five
 * shuffled bundled samples take its place.
 */
package app.viewmodel

import app.gallery2.EditListItem
import app.gallery2.GalleryItem
import app.gallery2.VideoListMode
import app.preset.GalleryFile
import app.preset.MediaSource
import kotlinx.coroutines.flow.FlowCollector

internal class ItemsCollector(val viewModel: MainViewModel) :
    FlowCollector<List<GalleryFile.VideoEntry>> {

    override suspend fun emit(videos: List<GalleryFile.VideoEntry>) {
        viewModel.updateItems(videos)

        val list = mutableListOf<EditListItem>()
        val recentVideos = videos.filter { !it.isEdited() }
        val myEditVideos = videos.filter { it.isEdited() }
        list.add(EditListItem.Section(VideoListMode.MyEdit, myEditVideos.isEmpty()))

        // The empty action appears only when there are unedited videos but no edited ones.
        val myEditEmptyActionVisible = (recentVideos.isNotEmpty() && myEditVideos.isEmpty())
        val myEditItems = if (myEditVideos.isNotEmpty()) {
            myEditVideos.sortedWith(ReverseBOrderComparatorCopy<GalleryFile.VideoEntry>())
                .take(20) //limit 20
                .map { GalleryItem.ThumbnailItem(it) }
        } else {
            viewModel.sampleResIds
                .shuffled()
                .take(5)
                .map { resId -> GalleryItem.SampleVideoItem(MediaSource.RawResource(resId)) }
        }
        list.add(
            EditListItem.MyEditList(
                myEditItems,
                myEditEmptyActionVisible
            )
        )
        list.add(EditListItem.Section(VideoListMode.RecentVideos, recentVideos.isEmpty()))

        val recentItems = if (recentVideos.isNotEmpty()) {
            recentVideos.sortedWith(ReverseBOrderComparator<GalleryFile.VideoEntry>())
                .take(20) //limit 20
                .mapIndexed { index, video ->
                    EditListItem.RecentVideo(index, video)
                }
        } else {
            viewModel.sampleResIds
                .shuffled()
                .take(5)
                .map { resId -> EditListItem.SampleVideo(MediaSource.RawResource(resId)) }
        }
        list.addAll(recentItems)

        // Every emission replaces the whole list rather than merging with the previous one.
        viewModel.sections.value = list
    }

}

/** Videos made by the AI edit screen (GalleryFile.VideoEntry.isDownloaded tells them). */
internal fun GalleryFile.VideoEntry.isEdited() = isDownloaded
