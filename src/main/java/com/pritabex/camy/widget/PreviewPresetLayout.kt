/*
 * Hosts the camera preview's preset UI inside one custom ConstraintLayout: two snapping horizontal
 * pickers (video and photo presets), a preset list and a preset editor. The list and the editor
 * each exist as a portrait copy and a rotatable landscape copy, and each pair shares a single
 * adapter. Status updates enter through the status setter and updatePresetPicker, which rebuild
 * the picker items and hand selection to a task. User actions such as add, back, save, reset and
 * snap go out through onPresetEventListener. Screens move from list to editor via showEditor, back
 * via resetEditor, and all off via hideLayouts; listShown keeps the pickers hidden while the list
 * is up.
 */
package com.pritabex.camy.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration

import com.pritabex.camy.R
import com.pritabex.camy.api.CameraSettings
import com.pritabex.camy.api.CameraMode
import com.pritabex.camy.api.FrameRate
import com.pritabex.camy.api.PhotoFileFormat
import com.pritabex.camy.api.PhotoPresetMode
import com.pritabex.camy.api.PanoramaType
import com.pritabex.camy.api.PhotoRatio
import com.pritabex.camy.api.Response
import com.pritabex.camy.api.SlowMotionSpeed
import com.pritabex.camy.api.VideoFormat
import com.pritabex.camy.api.VideoPreset
import com.pritabex.camy.api.IsoSensitivity
import com.pritabex.camy.api.ShutterSpeed
import com.pritabex.camy.api.WhiteBalance

import app.preset.CaptureMode
import app.preset.PresetOption

import util.StringResolver

import app.gallery2.PresetEditorAdapter
import app.gallery2.DialogItem
import app.gallery2.PreviewPresetListItem
import app.gallery2.PresetListAdapter
import app.gallery2.PresetModeAdapter
import app.gallery2.SettingItem
import app.gallery2.CenteringItemDecoration
import app.gallery2.DefaultTimerItem

import com.pritabex.camy.databinding.PreviewPresetBinding
import com.pritabex.camy.databinding.EditorLayoutBinding
import com.pritabex.camy.databinding.EditorLandLayoutBinding
import com.pritabex.camy.databinding.ListLayoutBinding
import com.pritabex.camy.databinding.ListLandLayoutBinding

import app.util.DimensionUtil

import app.preview.listeners.VideoPresetClickListener
import app.preview.listeners.PhotoPresetClickListener
import app.preview.listeners.PresetEventForwarder
import app.preview.listeners.ResetPresetsAction
import app.preview.listeners.VideoPresetScrollListener
import app.preview.listeners.PhotoPresetScrollListener
import app.preview.listeners.SelectVideoPresetTask
import app.preview.listeners.SelectPhotoPresetTask
import app.callback.ResultCallback
import app.ui.ActivityClickListener

/**
 * The primary constructor passes both style arguments straight through to ConstraintLayout.
 */
class PreviewPresetLayout(
    context: Context,
    attrs : AttributeSet?,
    defStyleAttr : Int,
    defStyleRes  : Int
) : ConstraintLayout(context, attrs,defStyleAttr, defStyleRes){

    /**
     * This is the constructor used for XML inflation, with both style defaults set to 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    /**
     * The layout is inflated without attaching and then added explicitly, so its root becomes this
     * view's child. This initializer must stay above the lazy bindings and the lists below,
     * because property initializers run in declaration order and those read binding.
     */
    @JvmField
    val binding: PreviewPresetBinding =
        LayoutInflater.from(context).inflate(R.layout.layout_preview_preset, this, false).let { root ->
            addView(root)
            PreviewPresetBinding.bind(root)
        }

    private val listLayout: ListLayoutBinding by lazy { binding.previewPresetListLayout }

    /**
     * The landscape list is the nested landLayout inside the same included list layout, not a
     * separate include.
     */
    private val listLayoutLand: ListLandLayoutBinding by lazy { binding.previewPresetListLayout.landLayout }

    private val editorLayout: EditorLayoutBinding by lazy { binding.previewPresetEditorLayout }

    private val editorLayoutLand: EditorLandLayoutBinding by lazy { binding.previewPresetEditorLayout.landLayout }

    /**
     * Building this eager list forces the listLayout and editorLayout lazies during construction,
     * so those two are not actually deferred.
     */
    private val portLayouts: List<ConstraintLayout> =
        listOf(listLayout.clPortWrapper, editorLayout.clPortWrapper)

    private val rotatableLayouts: List<RotatableLayout> =
        listOf(listLayout.rotateLayoutLandWrapper, editorLayout.rotateLayoutLandWrapper)

    /**
     * These are assigned only in init through also, so touching them before init finishes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var videoPresetAdapter: PresetModeAdapter
    lateinit var photoPresetAdapter: PresetModeAdapter
    lateinit var presetListAdapter: PresetListAdapter
    lateinit var presetEditorAdapter: PresetEditorAdapter

    /**
     * When this is true, updatePresetPicker returns at once. Status changes still update the
     * editor mode, but the pickers and the stored selection indices stay as they were.
     */
    var blockLayoutUpdate: Boolean = false

    var rotationAngle: Float = 0f
        set(value) {
            // Only 0f counts as portrait; any other angle, such as 90f, shows the rotatable
            // wrappers and passes the angle on. Because the initial value is 0f, setting 0f first
            // changes nothing, so the XML visibilities stand until a non-zero angle arrives.
            if (value != field) {
                val isPortrait = value == 0f

                portLayouts.forEach { p ->  p.visibility = if (isPortrait) VISIBLE else GONE }

                rotatableLayouts.forEach {
                    it.visibility = if (!isPortrait) VISIBLE else GONE
                    it.rotationAngle = value
                }
            }
            field = value
        }

    /**
     * The editor mode becomes the shoot output, falling back to VideoFormat.Unknown, or null when
     * the status is null. updatePresetPicker receives the new value as its parameter, so it does
     * not depend on field having been assigned yet.
     */
    var status: Response.Status2? = null
        set(value) {
            presetEditorAdapter.mode = value?.let { it._shootOutput ?: VideoFormat.Unknown }
            updatePresetPicker(value)
            field = value
        }

    /**
     * -1 means no status has supplied a selection yet. updatePresetPicker uses -1 to build the
     * other mode's picker once and to turn off the selection animation.
     */
    @JvmField
    var videoSelectedIndex : Int = -1
    @JvmField
    var photoSelectedIndex : Int = -1
    /**
     * This holds the last reported value, so onLiveStreamingChanged fires only on a real change.
     */
    @JvmField
    var selectedLiveStreaming : Boolean = false

    /**
     * This chooses the default preset type and the naming in showEditor. The video picker adapter
     * captured only its value at construction time, which is VideoMode.
     */
    var layoutType: CaptureMode = CaptureMode.VideoMode

    /**
     * This uses the same Unknown fallback as the status setter and is null while no status has
     * arrived.
     */
    private val currentShootOutput: VideoFormat? get() = status?.let { it._shootOutput ?: VideoFormat.Unknown }

    /**
     * This is true while the preset list is showing; updatePresetPicker then keeps both pickers
     * INVISIBLE.
     */
    private var listShown = false

    private var presetPickerEnabled = true

    /**
     * The blocker's visibility changes only when the value differs from the stored flag, so the
     * blocker keeps its XML visibility until the first real change.
     */
    fun setPresetPickerEnabled(value: Boolean) {
        if (value != presetPickerEnabled)
            binding.viewPresetBlocker.visibility = if (value) GONE else VISIBLE

        presetPickerEnabled = value
    }

    var onPresetEventListener: PresetEventListener? = null

    init{
        // Each click listener gets both this layout and the adapter it serves.
        binding.rvPreviewVideoPreset.adapter = PresetModeAdapter(context, layoutType).apply {
            listener = VideoPresetClickListener(
                this@PreviewPresetLayout,
                this)
        }.also { videoPresetAdapter = it }

        binding.rvPreviewPhotoPreset.adapter = PresetModeAdapter(context, CaptureMode.PhotoMode).apply {
            listener = PhotoPresetClickListener(
                this@PreviewPresetLayout,
                this)
        }.also { photoPresetAdapter = it }

        // preset list
        listLayout.rvPresetList.adapter = PresetListAdapter(context).apply {
            // One adapter instance serves both the portrait and the landscape list, so a single
            // submitList updates both orientations.
            listener = PresetEventForwarder(this@PreviewPresetLayout)
        }.also { presetListAdapter = it }
        listLayoutLand.rvPresetList.adapter = presetListAdapter

        // Preset editor
        editorLayout.rvPresetEditor.adapter = PresetEditorAdapter(context).apply {
            onValueChanged = ResetPresetsAction(this@PreviewPresetLayout)
        }.also { presetEditorAdapter = it }
        // The editor adapter is shared the same way; its cameraSession and cameraController are
        // the editing state read by the save, reset and back handlers.
        editorLayoutLand.rvPresetEditor.adapter = presetEditorAdapter

        binding.rvPreviewVideoPreset.addOnScrollListener(VideoPresetScrollListener(this))
        // A snapped preset is applied (ResultCallback kind 11).
        binding.rvPreviewVideoPreset.setSnapListener(ResultCallback(this, 11))
        binding.rvPreviewVideoPreset.addItemDecoration(CenteringItemDecoration())
        // With the item animator removed, list changes are applied without change animations.
        binding.rvPreviewVideoPreset.itemAnimator = null

        binding.rvPreviewPhotoPreset.addOnScrollListener(PhotoPresetScrollListener(this))
        binding.rvPreviewPhotoPreset.setSnapListener { position ->
            onPhotoPresetSnap(position)
        }
        binding.rvPreviewPhotoPreset.addItemDecoration(CenteringItemDecoration())
        binding.rvPreviewPhotoPreset.itemAnimator = null

        // The custom divider drawable is set only if the resource resolves. Otherwise
        // DividerItemDecoration keeps its default drawable, and one instance is shared by both
        // lists.
        val presetDivider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            ContextCompat.getDrawable(context, R.drawable.layer_list_preview_list_divider)?.let { drawable ->
                setDrawable(drawable)
            }
        }
        listLayout.rvPresetList.addItemDecoration(presetDivider)
        listLayout.rvPresetList.itemAnimator = null
        listLayoutLand.rvPresetList.addItemDecoration(presetDivider)
        listLayoutLand.rvPresetList.itemAnimator = null

        editorLayout.rvPresetEditor.itemAnimator = null
        editorLayoutLand.rvPresetEditor.itemAnimator = null
        // 24 dp is converted to pixels once and used for both editor decorations.
        val margin = DimensionUtil.dp(context, 24)
        editorLayout.rvPresetEditor.addItemDecoration(DefaultTimerItem(margin))
        editorLayoutLand.rvPresetEditor.addItemDecoration(DefaultTimerItem(margin))

        // Add opens the editor on default values for a new preset, or the over-limit popup.
        val addClickListener = ActivityClickListener(this, 8)
        listLayout.clAdd.setOnClickListener(addClickListener)
        listLayoutLand.clAdd.setOnClickListener(addClickListener)

        val backClickListener = View.OnClickListener { handleBack() }
        editorLayout.ivBack.setOnClickListener(backClickListener)
        editorLayoutLand.ivBack.setOnClickListener(backClickListener)

        // Save sends the working copy and does nothing when there is none.
        val saveClickListener = View.OnClickListener {
            presetEditorAdapter.cameraController?.let { onPresetEventListener?.onPresetSave(it) }
        }
        editorLayout.clSave.setOnClickListener(saveClickListener)
        editorLayoutLand.clSave.setOnClickListener(saveClickListener)

        // Reset sends cameraSession, which showEditor sets only for existing presets, so it does
        // nothing for a new one.
        val resetClickListener = View.OnClickListener {
            presetEditorAdapter.cameraSession?.let { onPresetEventListener?.onPresetDelete(it) }
        }
        editorLayout.clReset.setOnClickListener(resetClickListener)
        editorLayoutLand.clReset.setOnClickListener(resetClickListener)
    }

    /**
     * A snapped photo preset is applied when it is not the camera's current one and the user dragged
     * or tapped to it, as ResultCallback kind 11 does for the video picker; the picker then
     * highlights it.
     */
    private fun onPhotoPresetSnap(position: Int) {
        val items = photoPresetAdapter.currentList
        val index = position.coerceAtMost(items.lastIndex)
        val item = items.getOrNull(index) as? SettingItem.PresetItem ?: return
        if (!blockLayoutUpdate) return
        if (item.key != photoSelectedIndex) (onPresetEventListener as? com.pritabex.camy.PreviewActivity)?.onPresetSelected(item.data)
        else blockLayoutUpdate = false
        photoPresetAdapter.selectItem(index)
    }

    /**
     * If an existing preset is open and the working copy is not equal to the stored session, the
     * copy is reported as applied and the editor stays open. For a new preset, or an unchanged
     * one, the editor closes back to the list. If a session exists but the controller is null,
     * nothing happens.
     */
    fun handleBack() {
        val editorSession = presetEditorAdapter.cameraSession
        if (editorSession != null && (presetEditorAdapter.cameraController  != editorSession)) {
            presetEditorAdapter.cameraController ?.let {
                onPresetEventListener?.onPresetApplied(it)
            }
        }
        else
            resetEditor()
    }

    /**
     * The lists are hidden and the editors shown before the item list is built, in both
     * orientations.
     */
    fun showEditor(selectedPreset: CameraSettings?) {
        // list layout off
        listLayout.root.visibility = View.GONE
        listLayoutLand.root.visibility = View.GONE

        // editor layout on
        editorLayout.root.visibility = View.VISIBLE
        editorLayoutLand.root.visibility = View.VISIBLE

        // A null argument means a new preset, built from defaults according to layoutType.
        val displayPreset: CameraSettings = selectedPreset ?: when (layoutType) {
            CaptureMode.VideoMode -> {
                val shootOutput = currentShootOutput

                VideoPreset.Normal.let {
                    Response.Preset.VideoPreset.factory.create(it,shootOutput)
                }
            }
            CaptureMode.PhotoMode -> {
                Response.Preset.PhotoPreset(
                    null, null,
                    PhotoPresetMode.Normal,
                    PhotoRatio.VALUE_4_3,
                    PhotoFileFormat.JPEG,
                    PanoramaType.None,
                    Response.Preset.WhiteBalanceSettings(
                        WhiteBalance.Auto,
                        5200
                    ),
                    null, 131
                ).apply {
                    if (mode == PhotoPresetMode.Panorama)
                        panorama = PanoramaType.VALUE_180

                    // These exposure fields are overwritten after construction, on top of the
                    // defaults object passed in.
                    with(exposureSettings) {
                        setShutter(ShutterSpeed.VALUE_125)
                        setIso(IsoSensitivity.VALUE_100)
                        setEv("0")
                        isAuto = true
                    }
                }
            }
        }

        // Only an existing preset gets a title, resolved from its preset string; a new preset
        // leaves the title null.
        var title: String? = null
        if (selectedPreset != null)
            selectedPreset.preset?.stringValue?.let{stringValue ->
                title = StringResolver.resolve(stringValue, context)
            }

        editorLayout.tvTitle.text = title
        editorLayoutLand.tvTitle.text = title

        // A new preset shows only Save. An existing one shows its title and Reset but hides Save.
        val isNewPreset = null == selectedPreset
        if (isNewPreset) {
            editorLayout.tvTitle.visibility = GONE
            editorLayoutLand.tvTitle.visibility = GONE
            editorLayout.clReset.visibility = GONE
            editorLayoutLand.clReset.visibility = GONE

            editorLayout.clSave.visibility = VISIBLE
            editorLayoutLand.clSave.visibility = VISIBLE
        } else {
            editorLayout.tvTitle.visibility = VISIBLE
            editorLayoutLand.tvTitle.visibility = VISIBLE
            editorLayout.clReset.visibility = VISIBLE
            editorLayoutLand.clReset.visibility = VISIBLE

            editorLayout.clSave.visibility = GONE
            editorLayoutLand.clSave.visibility = GONE
        }

        // lowest number from 1 to 5 not used by a listed preset, or -1
        val editorNumber = presetListAdapter.currentList.fold(mutableListOf<Int>()) { list, item ->
            item.primaryKey?.let {
                list.add(it)
            }
            // For example, listed numbers 2, 1 and 4 give 3, and numbers 1 through 5 all in use
            // give -1. Sorting does not change the result, since only membership is tested.
            list
        }.let { list ->
            if (list.size > 1) list.sorted() else list
        }.let { usedNumbers ->
            (1 until 6).firstOrNull { !usedNumbers.contains(it) } ?: -1
        }

        // Inside this block, an unqualified mode means the adapter's mode, set from the status
        // shoot output.
        with(presetEditorAdapter) {
            val number = displayPreset.bitrate
            val customNumber = displayPreset.exposure
            // A built-in preset (number set, no custom number) shows its own resolved name.
            // Otherwise the name is the custom prefix, the mode string and a number: editorNumber
            // for a new preset, customNumber otherwise. For instance, a new video preset with slot
            // 3 free ends in "3".
            val presetName = if (number != null && customNumber == null) {
                StringResolver.resolve(displayPreset.preset.stringValue, context)
            } else {
                val modeString =
                    when (this@PreviewPresetLayout.layoutType) {
                        CaptureMode.VideoMode -> context.getString(R.string.video_preset_normal)

                        CaptureMode.PhotoMode -> context.getString(R.string.photo_preset_normal)
                    }
                "${context.getString(R.string.common_custom)}$modeString${if (number == null) editorNumber else customNumber}"
            }
            val editorName = context.getString(R.string.preset_editor_name)

            // The order of entries here is the order the editor displays. The mode picker appears
            // only for new presets, and the only options created with true are the mode-specific
            // ones.
            val items = ArrayList<DialogItem>()
            if (displayPreset is Response.Preset.VideoPreset) {
                val presetMode = displayPreset.modeOrUnknown
                if (isNewPreset)
                    items.add(DialogItem.PickerItem(PresetOption.VideoMode(displayPreset.modeOrUnknown), false))
                items.add(DialogItem.PlainTextItem(editorName, presetName))
                items.add(DialogItem.PickerItem(PresetOption.Resolution(displayPreset.resolution, displayPreset.modeOrUnknown), false))
                val frameRate = FrameRate(displayPreset.fps)
                // HyperLapse always offers a fixed 4x speed rather than a value from the preset.
                // Modes not listed get no mode-specific option.
                val modeOption: PresetOption<*>? = when (presetMode) {
                    VideoPreset.Normal, VideoPreset.Snv ->
                        PresetOption.FrameRate(frameRate, displayPreset.modeOrUnknown, displayPreset.resolution, this.mode)
                    VideoPreset.TimeLapse -> PresetOption.TimeLapse(displayPreset.timeLapseOptions, displayPreset.fileFormat)
                    VideoPreset.HyperLapse -> PresetOption.HyperLapse(displayPreset.hyperLapseOptions)
                    VideoPreset.SlowMotion -> PresetOption.SlowMotion(SlowMotionSpeed.SPEED_4X)
                    else -> null
                }
                modeOption?.let { items.add(DialogItem.PickerItem(it, true)) }
                items.add(DialogItem.PickerItem(PresetOption.Fov(displayPreset.fov, displayPreset.modeOrUnknown, displayPreset.resolution, frameRate), false))
                items.add(DialogItem.PickerItem(PresetOption.VideoFileFormat(displayPreset.fileFormat, displayPreset.modeOrUnknown), false))
                items.add(DialogItem.WhiteBalanceItem(displayPreset))
                if (displayPreset.mediaSetting != null)
                    items.add(DialogItem.ExposureItem(displayPreset, this.mode))
            } else if (displayPreset is Response.Preset.PhotoPreset) {
                if (isNewPreset)
                    items.add(DialogItem.PickerItem(PresetOption.PhotoMode(displayPreset.presetMode), false))
                items.add(DialogItem.PlainTextItem(editorName, presetName))
                val modeOption: PresetOption<*>? = when (displayPreset.presetMode) {
                    PhotoPresetMode.Normal -> PresetOption.Ratio(displayPreset.ratio)
                    PhotoPresetMode.Panorama -> PresetOption.Panorama(displayPreset.panorama)
                    else -> null
                }
                modeOption?.let { items.add(DialogItem.PickerItem(it, true)) }
                // A missing file format is shown as PhotoFileFormat.Unknown.
                items.add(DialogItem.PickerItem(PresetOption.PhotoFileFormat(displayPreset.fileFormat ?: PhotoFileFormat.Unknown), false))
                items.add(DialogItem.WhiteBalanceItem(displayPreset))
                items.add(DialogItem.ExposureItem(displayPreset, this.mode))
            }

            // cameraSession is set only for existing presets. handleBack and the reset button rely
            // on that to tell an existing preset from a new one.
            if (!isNewPreset)
                cameraSession = displayPreset.copySettings()
            cameraController = displayPreset.copySettings()
            // notifyDataSetChanged runs after the list is committed, forcing a full rebind even of
            // items the diff treats as unchanged.
            submitList(items) { notifyDataSetChanged() }
        }
    }

    /**
     * This returns early on a null status or while blockLayoutUpdate is set, so nothing changes,
     * including the stored indices.
     */
    fun updatePresetPicker(status: Response.Status2?) {
        if (status == null) return
        if (blockLayoutUpdate) return

        val mode = status.mode
        if (listShown) {
            binding.rvPreviewVideoPreset.visibility = INVISIBLE
            binding.rvPreviewPhotoPreset.visibility = INVISIBLE
        } else {
            // INVISIBLE keeps each picker's layout space. Camera modes other than Video and Photo
            // leave the picker visibility untouched.
            when (mode) {
                CameraMode.Video -> VISIBLE
                CameraMode.Photo -> INVISIBLE
                else -> null
            }?.let { binding.rvPreviewVideoPreset.visibility = it }
            when (mode) {
                CameraMode.Video -> INVISIBLE
                CameraMode.Photo -> VISIBLE
                else -> null
            }?.let { binding.rvPreviewPhotoPreset.visibility = it }
        }

        val currentMode = status.mode
        // The video picker is rebuilt in video mode, or whenever no video selection is known yet.
        // So the first status, even in photo mode, fills both pickers, with animation off.
        if (currentMode == CameraMode.Video || videoSelectedIndex == -1) {
            // presets without a custom number first, then a divider, then the custom ones
            val (defaultPresets, customPresets) = status.videoPresets.partition { it.customNumber == null }
            val items = mutableListOf<SettingItem>()
            // Indexes restart at 0 after the divider, so each index is a position within its
            // group, not within the adapter.
            items.addAll(defaultPresets.mapIndexed { index, preset ->
                SettingItem.PresetItem(index, currentMode, preset)
            })
            items.add(SettingItem.SpacerItem.INSTANCE)
            items.addAll(customPresets.mapIndexed { index, preset ->
                SettingItem.PresetItem(index, currentMode, preset)
            })
            // Animation is used only once an earlier status has supplied a selection.
            val animate = videoSelectedIndex >= 0
            videoPresetAdapter.submitList(items, SelectVideoPresetTask(this, items, status, animate))
        }
        if (currentMode == CameraMode.Photo || photoSelectedIndex == -1) {
            val items = mutableListOf<SettingItem>()
            items.addAll(status.photoPresets.mapIndexed { index, preset ->
                SettingItem.PresetItem(index, currentMode, preset)
            })
            val animate = photoSelectedIndex >= 0
            photoPresetAdapter.submitList(items, SelectPhotoPresetTask(this, items, status, animate))
        }

        // The indices are recorded after both submits, so the next call sees this status's
        // selection as the previous one.
        videoSelectedIndex = status.videoPresetNumber
        photoSelectedIndex = status.photoPresetNumber
    }

    fun updatePresetList(presets: List<CameraSettings>) {
        // The capture mode of each item comes from the last status mode, not from layoutType; a
        // null or other mode leaves the list unchanged. showEditor reads this list to pick the
        // next free custom number.
        when(status?.mode) {
            CameraMode.Video -> {
                presetListAdapter.submitList(mutableListOf<PreviewPresetListItem>().apply {
                    addAll(presets.map {
                        PreviewPresetListItem(
                            CaptureMode.VideoMode,
                            it
                        )
                    })
                }) {
                    // After the commit, decorations are invalidated on both lists so their
                    // dividers are measured again for the new items.
                    listLayout.rvPresetList.invalidateItemDecorations()
                    listLayoutLand.rvPresetList.invalidateItemDecorations()
                }
            }
            CameraMode.Photo -> {
                presetListAdapter.submitList(mutableListOf<PreviewPresetListItem>().apply {
                    addAll(presets.map {
                        PreviewPresetListItem(
                            CaptureMode.PhotoMode,
                            it
                        )
                    })
                }) {
                    listLayout.rvPresetList.invalidateItemDecorations()
                    listLayoutLand.rvPresetList.invalidateItemDecorations()
                }
            }
            else -> {}
        }
    }

    /**
     * The listener is called only when the value actually changes.
     */
    fun setSelectedLiveStreaming(selected: Boolean) {
        if(selectedLiveStreaming != selected)
            onPresetEventListener?.onLiveStreamingChanged(selected)

        selectedLiveStreaming = selected
    }

    /**
     * resetEditor runs first because it turns the list on, which the following lines then turn off
     * again. Clearing listShown before the refresh lets updatePresetPicker restore the pickers.
     */
    fun hideLayouts() {
        resetEditor()
        presetListAdapter.submitList(null)
        listLayout.root.visibility = View.GONE
        listLayoutLand.root.visibility = View.GONE
        editorLayout.root.visibility = View.GONE
        editorLayoutLand.root.visibility = View.GONE
        listShown = false
        updatePresetPicker(status)
    }

    /**
     * The pickers become INVISIBLE through updatePresetPicker, unless the status is null or
     * updates are blocked.
     */
    fun showLists() {
        listLayout.root.visibility = View.VISIBLE
        listLayoutLand.root.visibility = View.VISIBLE
        listShown = true
        updatePresetPicker(status)
    }

    /**
     * Clearing both copies means a later back, save or reset sees no preset being edited.
     */
    fun resetEditor() {
        presetEditorAdapter.cameraSession = null
        presetEditorAdapter.cameraController = null

        // The count is read before the list is cleared, so the removal notice covers every old
        // row.
        val itemCount = presetEditorAdapter.itemCount
        presetEditorAdapter.submitList(null)
        presetEditorAdapter.notifyItemRangeRemoved(0, itemCount)

        editorLayout.root.visibility = GONE
        editorLayoutLand.root.visibility = GONE

        listLayout.root.visibility = View.VISIBLE
        listLayoutLand.root.visibility = View.VISIBLE
    }

    /**
     * This reads the editor root's visibility, which showEditor sets VISIBLE and resetEditor and
     * hideLayouts set GONE.
     */
    fun isEditorVisible(): Boolean = editorLayout.root.visibility == VISIBLE || editorLayout.root.visibility == VISIBLE

    /**
     * This class itself calls onPresetIndexChanged, onPresetSave, onPresetDelete, onPresetApplied
     * and onLiveStreamingChanged. The other methods are not called directly here.
     */
    companion object {
        const val DEFAULT_MODE = 0

        @JvmStatic
        fun editorLayoutOf(layout: PreviewPresetLayout): EditorLayoutBinding = layout.editorLayout

        @JvmStatic
        fun editorLayoutLandOf(layout: PreviewPresetLayout): EditorLandLayoutBinding = layout.editorLayoutLand
    }

    interface PresetEventListener{
        fun onPresetItemClick(item: PreviewPresetListItem)

        fun onEditorClosed()
        fun onPresetSave(preset: CameraSettings)
        fun onPresetEdit(preset: CameraSettings)
        fun onPresetDelete(preset: CameraSettings)

        fun onPresetIndexChanged(index: Int)
        fun onPresetApplied(preset: CameraSettings)

        fun onLiveStreamingChanged(selected: Boolean)
    }
}
