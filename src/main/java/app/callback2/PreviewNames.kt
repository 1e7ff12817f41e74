/*
 * The names the Kotlin dispatchers (ListenerAdapter, MultiCallback, ResultCallback) use for members
 * of the screens, widgets and players, mapped onto the members those classes have: the main
 * header pager and its adapter, the overlay's progress views, the preset panel and picker, the
 * motion layout's open and recording states and the VLC player's start and stop handling.
 */
package app.callback2

import android.view.View
import app.gallery2.MainHeaderVideoAdapter
import app.gallery2.PresetModeAdapter
import app.preset.CaptureMode
import com.pritabex.camy.api.Response
import com.pritabex.camy.api.SettingCategory
import com.pritabex.camy.databinding.PreviewOverlayBinding
import com.pritabex.camy.widget.PreviewMotionLayout
import com.pritabex.camy.widget.PreviewPresetLayout
import com.pritabex.camy.widget.VLCPlayerView
import databinding.MainLayoutBinding
import org.videolan.libvlc.MediaPlayer

internal val MainLayoutBinding.headerVideoPager get() = headerPager

internal fun MainHeaderVideoAdapter.setCurrentPosition(position: Int, playing: Boolean) = setCurrentPage(position, playing)

internal val PreviewOverlayBinding.progressText get() = progressMainText
internal val PreviewOverlayBinding.progressContainer: View get() = progress

// The preset panel is open while its list or its editor shows (showLists/showEditor until hideLayouts).
internal val PreviewPresetLayout.isOpened
    get() = binding.previewPresetListLayout.root.visibility == View.VISIBLE ||
            binding.previewPresetEditorLayout.root.visibility == View.VISIBLE

// The preset popup of video mode counts as shown while the panel's list or editor is open.
internal val PreviewPresetLayout.showsPresetPopup get() = isOpened

internal fun PreviewPresetLayout.setLayoutType(type: CaptureMode) {
    layoutType = type
}

internal fun PreviewPresetLayout.setStatus(status: Response.Status2?) {
    this.status = status
}

// The video preset number of the last status: a snapped preset with another number is applied.
internal val PreviewPresetLayout.currentMode get() = videoSelectedIndex

// Set while the video picker is dragged, cleared once the chosen preset is in place.
internal var PreviewPresetLayout.presetChanging: Boolean
    get() = blockLayoutUpdate
    set(value) {
        blockLayoutUpdate = value
    }

internal fun PresetModeAdapter.select(position: Int) = selectItem(position)

// The motion panel is open while the activity keeps it in motion mode.
internal val PreviewMotionLayout.isExpanded get() = motionMode
// A motion recording runs while the last status is busy in the Motion category.
internal val PreviewMotionLayout.isRunning get() = busy && category == SettingCategory.Motion

internal fun VLCPlayerView.setRetryCount(count: Int) {
    retryCount = count
}

internal fun VLCPlayerView.onPlaybackStarted() = onPreviewReady()

// An error retries (code -1, as the player's own listener does); the end of the stream plays again.
internal suspend fun VLCPlayerView.handlePlaybackStop(eventType: Int) {
    if (eventType == MediaPlayer.Event.EncounteredError) retry(-1) else play2(false)
}
