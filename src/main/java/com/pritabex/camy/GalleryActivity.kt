/*
 * Runs a media gallery screen. It builds its view binding by hand, attaches album, section and
 * selected-item adapters, and links LiveData from a GalleryViewModel to observers that push state
 * into those adapters. Click and scroll listeners send user actions back to this activity and the
 * view model. The gallery_entry launch extra is turned into mode flags that decide whether data
 * loads at once or only after a network switch. Edit mode, the album list toggle and the title
 * buttons share title-bar state, and setEditMode and toggleSelectAll keep them consistent. Local
 * broadcasts and a MediaChangeWatcher are registered at the end of onCreate, removed in onDestroy,
 * and trigger refreshes when the network, device directory or media store change.
 */
package com.pritabex.camy

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBindings
import app.network.NetworkSwitchActivity
import app.callback.ResultCallback
import app.callbacks.ActionDispatcher
import app.callback2.ListenerAdapter
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import databinding.EditBottomMenuLayoutBinding
import databinding.GalleryBinding
import databinding.GalleryTitleLayoutBinding
import app.dialog.AppDialogs
import app.dialog.ProgressDialogFragment
import app.gallery2.AlbumAdapter
import app.gallery2.GalleryAdapter2
import app.gallery2.GalleryItem2
import app.gallery2.SelectableThumbnailAdapter
import app.gallery2.SpacingDecoration
import handlers.SelectResultCallback
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.remotefiles.ChangeListener
import app.remotefiles.CopyResult
import app.remotefiles.MediaChangeWatcher
import app.remotefiles.PermissionLauncher
import app.preset.GalleryFile as Media
import app.gallery2.ListItem
import app.gallery.GalleryRepository
import share.ShareHelper
import app.ui.GalleryObserver
import app.ui.ClickDispatcher
import app.ui.ClickRouter
import app.ui.GalleryCapacityCallback2
import app.ui.GalleryClickListener
import app.ui.GalleryUploadClickListener
import app.ui.GalleryAdapterObserver
import app.ui.GalleryExceptionHandler
import app.ui.GalleryFlowCoroutine
import app.ui.GalleryItemClickListener
import app.ui.GalleryItemClickListener2
import app.ui.GalleryItemRemover
import app.ui.GalleryItemUpdateCallback
import app.ui.GalleryPanoramaClickListener
import app.ui.GalleryReloadHandler
import app.ui.GalleryScrollListener
import app.ui.GalleryScrollListener2
import app.ui.GalleryScrollObserver
import app.ui.GallerySelectionListener
import app.ui.GalleryRequestErrorHandler
import app.ui.ScreenDataObserver
import app.ui.ScreenObserver
import app.ui.LiveDataObserver
import ui.TabClickListener
import app.ui.PreviewObserver
import app.util.DimensionUtil
import app.util.repeatOnStarted
import app.viewmodel.EventObserver
import app.viewmodel.MediaFilter as GalleryTab
import app.viewmodel.GalleryViewModel
import app.viewmodel.GalleryViewModelFactory
import com.pritabex.camy.api.CamyException
import viewmodel.ThumbnailCandidateFilter
import viewmodel.ThumbnailOrder
import viewmodel.ThumbnailPositionMarker
import viewmodel.ThumbnailRequestedCheck
import java.io.File

class GalleryActivity : NetworkSwitchActivity(), GalleryAdapter2.OpenListener, PermissionLauncher, ChangeListener {
    companion object {
        /**
         * Fallback for the gallery_entry extra. 0 matches none of the special cases in onCreate,
         * so the screen opens unrestricted on the All tab.
         */
        const val DEFAULT_ENTRY: Int = 0
        const val NO_ARG: Int = 0
        const val NO_REQUEST_CODE: Int = 0
    }
    /**
     * Written only in onCreate from the entry extra, and passed on to initData.
     */
    @JvmField
    var isFromDevice = false
    /**
     * True for entry 1 or 5. It replaces initial loading with requestSwitchNetwork, hides the
     * title dropdown icon and its click handler, and makes the broadcast handlers and
     * onSelectionChanged ignore most events.
     */
    @JvmField
    var isRestricted = false
    /**
     * True for entry 2. It suppresses the slide transition when setEditMode shows or hides the
     * bottom menu.
     */
    @JvmField
    var isSinglePick = false
    lateinit var binding: GalleryBinding
    /**
     * All four launchers are registered in onCreate before the activity starts, as the Activity
     * Result API requires. The PermissionLauncher overrides below launch the first two with a
     * system-provided IntentSender.
     */
    private lateinit var writePermissionAskLauncher: ActivityResultLauncher<IntentSenderRequest>
    private lateinit var deletePermissionAskLauncher: ActivityResultLauncher<IntentSenderRequest>
    private lateinit var galleryViewerLauncher: ActivityResultLauncher<Intent>
    lateinit var aiEditLauncher: ActivityResultLauncher<Intent>
    /**
     * Created and registered at the end of onCreate and unregistered in onDestroy. This activity
     * is its listener for media changes.
     */
    private lateinit var observer: MediaChangeWatcher
    /**
     * Written only as the last step of setEditMode. onBackPressed reads it to decide whether back
     * should leave edit mode.
     */
    @JvmField
    var isEditMode = false
    @JvmField
    var isReturning = false
    /**
     * Starting tab taken from the entry extra: 3 gives AiEdit, 4 gives Video, anything else All.
     * It is passed to updateTabSelection and initData.
     */
    @JvmField
    var currentTab = GalleryTab.All
    lateinit var galleryAdapter: AlbumAdapter
    lateinit var galleryListAdapter: GalleryAdapter2
    lateinit var gallerySelectedItemsAdapter: SelectableThumbnailAdapter
    /**
     * Read only once, when gridLayoutManager is first created. Changing it afterwards does not
     * change that manager's span count.
     */
    var columnCount = 2
    val progressDialog by lazy { ProgressDialogFragment() }
    /**
     * Lazy, so it is first built when onCreate assigns it to rvGallery. ActivityGridLookup
     * receives both the activity and this manager to compute per-item span sizes.
     */
    private val gridLayoutManager by lazy {
        GridLayoutManager(this, columnCount, RecyclerView.VERTICAL, false).apply {
            spanSizeLookup = ActivityGridLookup(this@GalleryActivity, this)
        }
    }

    /**
     * The factory runs only when no GalleryViewModel is retained for this activity. The
     * GalleryRepository created here therefore survives configuration changes together with the
     * view model.
     */
    val viewModel: GalleryViewModel by viewModels {
        GalleryViewModelFactory(GalleryRepository(this))
    }

    /**
     * Handles the four local actions registered at the end of onCreate. LocalBroadcastManager
     * delivers on the main thread, which is why albumsData.value can be assigned directly here.
     */
    private val networkObserver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "com.pritabex.camy.action.viewer_camy_status_failure" ->
                    if (!isRestricted) viewModel.selectAlbum(GalleryItem2.camyAppAlbum)

                "com.pritabex.camy.action.app_return_to_foreground" ->
                    viewModel.viewModelScope.launch { viewModel.refreshForeground() }

                "com.pritabex.camy.action.network_changed" -> {
                    if (!isRestricted) {
                        // With no album list loaded yet, there is nothing to update.
                        val list = viewModel.albumsData.value ?: return
                        // A copy is edited and then assigned back, so the list currently held by
                        // albumsData is never modified in place.
                        val currentList = list.toMutableList()
                        // If there is no CamyDevice album, indexOfFirst gives -1 and the
                        // replacement is skipped. The same contents are still assigned below,
                        // which notifies observers anyway.
                        val index = currentList.indexOfFirst { it.albumType == Media.AlbumType.CamyDevice }
                        if (index in list.indices) {
                            val isConnected = viewModel.repository.isCameraNetwork()
                            // The device entry is rebuilt with the current camera-network state.
                            // For example, three albums with CamyDevice at index 1 keep items 0
                            // and 2, and item 1 becomes a new CamyAlbumItem.
                            currentList[index] = GalleryItem2.CamyAlbumItem(Media.AlbumType.CamyDevice, isConnected)
                        }
                        viewModel.albumsData.value = currentList
                    }
                }

                "com.pritabex.camy.action.camy_directory_changed" ->
                    if (!isRestricted) viewModel.requestUpdateLocalData()
            }
        }
    }

    /**
     * Lazy alias into binding. binding is lateinit, so touching this before onCreate assigns
     * binding throws.
     */
    val titleLayout: GalleryTitleLayoutBinding by lazy { binding.galleryTitleLayout }

    val editBottomMenuLayout: EditBottomMenuLayoutBinding by lazy { binding.editBottomMenuLayout }

    /**
     * The four bottom-menu actions that setEditMode enables only while the selected-items adapter
     * has items. The clickable export target is clExport, not ivExport.
     */
    private val editMenuViews by lazy {
        listOf<View>(
            editBottomMenuLayout.ivMakeAi,
            editBottomMenuLayout.ivDownload,
            editBottomMenuLayout.clExport,
            editBottomMenuLayout.ivDelete
        )
    }

    /**
     * The string resource is formatted with the arguments 5 and 10, once, on first use.
     */
    val aiEditMessage by lazy {
        getString(R.string.common_error_message_ai_edit_selection).format(5, 10)
    }

    /**
     * Mirrors the selected state of the title's selectAll view. toggleSelectAll flips it, and
     * onBackPressed checks it before anything else.
     */
    val isSelectAllChecked: Boolean
        get() = titleLayout.selectAll.isSelected

    /**
     * Works only for source type 2. After a 200 ms delay, it reads the visible range from the
     * layout as it stands then. It walks those positions, collects CamyFile thumbnails not yet
     * requested, and hands them to the view model. Adapter positions are used directly as indices
     * into gallerySections, so that list must be in the same order as the adapter. The returned
     * Job lets callers cancel a pending check.
     */
    fun checkVisibleItems(): Job = lifecycleScope.launch {
        if (getDeviceSourceType() != 2) return@launch
        delay(200)

        // GridLayoutManager extends LinearLayoutManager, so this cast succeeds with the grid set
        // in onCreate. Any other manager ends the check early.
        val layoutManager = binding.rvGallery.layoutManager as? LinearLayoutManager ?: return@launch
        // When nothing is laid out, both positions are -1 (NO_POSITION). The range -1..-1 then
        // yields one index, which getOrNull turns into null, so it is skipped.
        val firstPos = layoutManager.findFirstVisibleItemPosition()
        val lastPos = layoutManager.findLastVisibleItemPosition()
        val sections = viewModel.gallerySections.value ?: return@launch

        val visibleFiles = ArrayList<Media.DownloadOptions>()
        for (position in firstPos..lastPos) {
            val item = sections.getOrNull(position) ?: continue
            // A group contributes every file it holds and a single item contributes one file. Any
            // other section kind contributes nothing.
            val files = when (item) {
                is ListItem.ThumbnailGroup -> item.items.map { it.data }
                is ListItem.ThumbnailItem -> listOf(item.data)
                else -> null
            } ?: continue
            // Step order matters. Candidates are filtered first, and each candidate is then passed
            // to ThumbnailPositionMarker with this position. Only after that are already-requested
            // files dropped, so those files still get their position marked. The rest are narrowed
            // to CamyFile and sorted with ThumbnailOrder.
            visibleFiles.addAll(
                files.asSequence()
                    .filter(ThumbnailCandidateFilter)
                    .onEach(ThumbnailPositionMarker(viewModel, position))
                    .filterNot(ThumbnailRequestedCheck(viewModel))
                    .filterIsInstance<Media.DownloadOptions>()
                    .sortedWith(ThumbnailOrder())
                    .toList()
            )
        }

        // Files are queued in pendingFiles before the job starts. localDataJob then refers to the
        // newest job, overwriting any earlier reference.
        if (visibleFiles.isNotEmpty()) {
            with(viewModel) {
                pendingFiles.addAll(visibleFiles)
                localDataJob = viewModelScope.launch { app.viewmodel.requestVideoInfo(this@with, visibleFiles) }
            }
        }
    }

    /**
     * A null tab is ignored. All four tabs are cleared and the target tab is selected. The
     * indicator is then re-pinned through a ConstraintSet cloned from the root, so every other
     * constraint keeps its current value.
     */
    fun updateTabSelection(mediaType: GalleryTab?) {
        mediaType ?: return
        binding.let { b ->
            b.tvGalleryTabAll.isSelected = false
            b.tvGalleryTabPicture.isSelected = false
            b.tvGalleryTabAiEdit.isSelected = false
            b.tvGalleryTabVideo.isSelected = false

            val indicator = b.ivTabSelector
            // This when is an expression with no else, so it must cover every GalleryTab value. A
            // new tab will not compile until it is mapped here.
            val target = when (mediaType) {
                GalleryTab.All -> b.tvGalleryTabAll
                GalleryTab.Photo -> b.tvGalleryTabPicture
                GalleryTab.AiEdit -> b.tvGalleryTabAiEdit
                GalleryTab.Video -> b.tvGalleryTabVideo
            }
            target.isSelected = true

            // The indicator's start and end match the tab's. Its top and bottom both attach to the
            // tab's bottom edge, so it is centred on that edge.
            ConstraintSet().apply {
                clone(b.root)
                connect(indicator.id, ConstraintSet.START, target.id, ConstraintSet.START)
                connect(indicator.id, ConstraintSet.TOP, target.id, ConstraintSet.BOTTOM)
                connect(indicator.id, ConstraintSet.END, target.id, ConstraintSet.END)
                connect(indicator.id, ConstraintSet.BOTTOM, target.id, ConstraintSet.BOTTOM)
                applyTo(b.root)
            }
        }
    }

    /**
     * Each press does exactly one thing, in this priority: close the album list opened by
     * toggleSelectAll, then leave edit mode, and only otherwise hand back to the dispatcher.
     */
    override fun onBackPressed() {
        when {
            isSelectAllChecked -> toggleSelectAll()
            isEditMode -> setEditMode(false)
            else -> onBackPressedDispatcher.onBackPressed()
        }
    }

    // 2 for the Camy device album and while no album is selected, 1 for any other album
    fun getDeviceSourceType(): Int {
        val item = viewModel.currentAlbumData.value
        if (item != null) {
            val type = item.albumType
            if (type != Media.AlbumType.CamyDevice) {
                return 1
            }
        }

        return 2
    }

    /**
     * Runs only for configuration changes the activity handles itself. Each orientation posts the
     * flag and rebuilds sections, while any other value, such as undefined, changes nothing.
     * postValue delivers on a later main-loop pass, so isLandscape observers see the new value
     * after rebuildSections has been called.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                viewModel.isLandscape.postValue(true)
                viewModel.rebuildSections()
            }

            Configuration.ORIENTATION_PORTRAIT -> {
                viewModel.isLandscape.postValue(false)
                viewModel.rebuildSections()
            }
        }
    }

    /**
     * Order matters here. Launchers are registered first, and binding is built and set before any
     * lazy view property is touched. The entry flags are read before title setup and data loading
     * use them, and receivers are registered last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        writePermissionAskLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            ListenerAdapter(this, 8) as ActivityResultCallback<ActivityResult>
        )
        deletePermissionAskLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            ActionDispatcher(this, 8) as ActivityResultCallback<ActivityResult>
        )
        galleryViewerLauncher = registerIntentLauncher(ResultCallback(this, 7) as ActivityResultCallback<ActivityResult>)
        aiEditLauncher = registerIntentLauncher(SelectResultCallback(this, 7))

        // The layout is inflated without a parent and every view is then found by ID. Any missing
        // ID throws a NullPointerException naming that resource, so the layout and this code must
        // stay in step.
        val view = layoutInflater.inflate(R.layout.activity_gallery, null, false)
        // Only builds the exception, so each lookup below can throw it from its elvis branch.
        fun missingView(parent: View, id: Int) =
            NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        val clAlbumList = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_album_list)
            ?: throw missingView(view, R.id.cl_album_list)
        val clGalleryEmpty = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_gallery_empty)
            ?: throw missingView(view, R.id.cl_gallery_empty)
        val editBottomMenuView = ViewBindings.findChildViewById<View>(view, R.id.editBottomMenuLayout)
            ?: throw missingView(view, R.id.editBottomMenuLayout)
        val clExport = ViewBindings.findChildViewById<ConstraintLayout>(editBottomMenuView, R.id.cl_export)
            ?: throw missingView(editBottomMenuView, R.id.cl_export)
        val ivDelete = ViewBindings.findChildViewById<ImageView>(editBottomMenuView, R.id.iv_delete)
            ?: throw missingView(editBottomMenuView, R.id.iv_delete)
        val ivDownload = ViewBindings.findChildViewById<ImageView>(editBottomMenuView, R.id.iv_download)
            ?: throw missingView(editBottomMenuView, R.id.iv_download)
        val ivExport = ViewBindings.findChildViewById<ImageView>(editBottomMenuView, R.id.iv_export)
            ?: throw missingView(editBottomMenuView, R.id.iv_export)
        val ivMakeAi = ViewBindings.findChildViewById<ImageView>(editBottomMenuView, R.id.iv_make_ai)
            ?: throw missingView(editBottomMenuView, R.id.iv_make_ai)
        val rvSelectedItems = ViewBindings.findChildViewById<RecyclerView>(editBottomMenuView, R.id.rv_selected_items)
            ?: throw missingView(editBottomMenuView, R.id.rv_selected_items)
        val tvExport = ViewBindings.findChildViewById<TextView>(editBottomMenuView, R.id.tv_export)
            ?: throw missingView(editBottomMenuView, R.id.tv_export)
        val tvSelectedItemsEmpty = ViewBindings.findChildViewById<TextView>(editBottomMenuView, R.id.tv_selected_items_empty)
            ?: throw missingView(editBottomMenuView, R.id.tv_selected_items_empty)
        val viewGalleryEditBottomMenu = ViewBindings.findChildViewById<View>(editBottomMenuView, R.id.view_gallery_edit_bottom_menu)
            ?: throw missingView(editBottomMenuView, R.id.view_gallery_edit_bottom_menu)
        // Children are passed in constructor order. The cast requires the included menu layout's
        // root to be a ConstraintLayout, otherwise it throws ClassCastException.
        val editBottomMenuBinding = EditBottomMenuLayoutBinding(
            editBottomMenuView as ConstraintLayout, clExport, ivDelete, ivDownload, ivExport,
            ivMakeAi, rvSelectedItems, tvExport, tvSelectedItemsEmpty, viewGalleryEditBottomMenu
        )
        val titleView = ViewBindings.findChildViewById<View>(view, R.id.galleryTitleLayout)
            ?: throw missingView(view, R.id.galleryTitleLayout)
        val titleBinding = GalleryTitleLayoutBinding.bind(titleView)
        val guidelineGalleryTop = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_gallery_top)
            ?: throw missingView(view, R.id.guideline_gallery_top)
        val ivGalleryEmptyImage = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_gallery_empty_image)
            ?: throw missingView(view, R.id.iv_gallery_empty_image)
        val ivGoTop = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_go_top)
            ?: throw missingView(view, R.id.iv_go_top)
        val ivTabSelector = ViewBindings.findChildViewById<ImageView>(view, R.id.ivTabSelector)
            ?: throw missingView(view, R.id.ivTabSelector)
        val rvAlbumList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_album_list)
            ?: throw missingView(view, R.id.rv_album_list)
        val rvGallery = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_gallery)
            ?: throw missingView(view, R.id.rv_gallery)
        val tvGalleryEmptyMessage = ViewBindings.findChildViewById<TextView>(view, R.id.tv_gallery_empty_message)
            ?: throw missingView(view, R.id.tv_gallery_empty_message)
        val tvGalleryEmptyMessage2 = ViewBindings.findChildViewById<TextView>(view, R.id.tv_gallery_empty_message2)
            ?: throw missingView(view, R.id.tv_gallery_empty_message2)
        val tvGalleryTabAiEdit = ViewBindings.findChildViewById<TextView>(view, R.id.tv_gallery_tab_ai_edit)
            ?: throw missingView(view, R.id.tv_gallery_tab_ai_edit)
        val tvGalleryTabAll = ViewBindings.findChildViewById<TextView>(view, R.id.tv_gallery_tab_all)
            ?: throw missingView(view, R.id.tv_gallery_tab_all)
        val tvGalleryTabPicture = ViewBindings.findChildViewById<TextView>(view, R.id.tv_gallery_tab_picture)
            ?: throw missingView(view, R.id.tv_gallery_tab_picture)
        val tvGalleryTabVideo = ViewBindings.findChildViewById<TextView>(view, R.id.tv_gallery_tab_video)
            ?: throw missingView(view, R.id.tv_gallery_tab_video)
        val viewAlbumListOutside = ViewBindings.findChildViewById<View>(view, R.id.view_album_list_outside)
            ?: throw missingView(view, R.id.view_album_list_outside)
        val viewGalleryTab = ViewBindings.findChildViewById<View>(view, R.id.view_gallery_tab)
            ?: throw missingView(view, R.id.view_gallery_tab)

        // Arguments must follow the GalleryBinding constructor order, and activity_gallery's root
        // must be a ConstraintLayout for the cast.
        binding = GalleryBinding(
            view as ConstraintLayout, clAlbumList, clGalleryEmpty, editBottomMenuBinding,
            titleBinding, guidelineGalleryTop, ivGalleryEmptyImage, ivGoTop, ivTabSelector,
            rvAlbumList, rvGallery, tvGalleryEmptyMessage, tvGalleryEmptyMessage2, tvGalleryTabAiEdit,
            tvGalleryTabAll, tvGalleryTabPicture, tvGalleryTabVideo, viewAlbumListOutside, viewGalleryTab
        )
        setContentView(binding.root)
        // Worked cases: 1 sets isFromDevice and isRestricted, and 5 sets only isRestricted. 2 sets
        // isSinglePick, and 3 and 4 pick the AiEdit and Video tabs. 0, or any other value, leaves
        // every flag false and the tab on All.
        intent?.let { intent ->
            val entrySource = intent.getIntExtra("gallery_entry", DEFAULT_ENTRY)
            isFromDevice = entrySource == 1
            isRestricted = entrySource == 1 || entrySource == 5
            isSinglePick = entrySource == 2
            currentTab = when (entrySource) {
                3 -> GalleryTab.AiEdit
                4 -> GalleryTab.Video
                else -> GalleryTab.All
            }
        }

        with(titleLayout) {
            backButton.setOnClickListener(GalleryClickListener(this@GalleryActivity, 1))
            selectAll.isSelected = false
            cancelButton.visibility = View.VISIBLE
            // The end drawable shows only when unrestricted, and a resource ID of 0 clears it. The
            // 4 dp padding is converted to pixels.
            selectAll.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (isRestricted) 0 else R.drawable.selector_title_dropdown_btn, 0)
            selectAll.compoundDrawablePadding = DimensionUtil.dp(this@GalleryActivity, 4)
        }

        with(binding) {
            rvAlbumList.itemAnimator = null
            // Runs only after binding is assigned, because it reads binding's tab views and root.
            updateTabSelection(currentTab)
        }

        // The gallery grid gets 15 dp spacing and the selected-items strip gets 12 dp.
        with(binding.rvGallery) {
            layoutManager = gridLayoutManager
            addItemDecoration(SpacingDecoration(DimensionUtil.dp(this@GalleryActivity, 15)))
        }
        with(editBottomMenuLayout.rvSelectedItems) {
            addItemDecoration(SpacingDecoration(DimensionUtil.dp(this@GalleryActivity, 12)))
        }

        // Each adapter gets its observers and listeners before also attaches it. Its RecyclerView
        // therefore never binds an adapter that lacks them.
        galleryAdapter = AlbumAdapter(this)
            .apply { registerAdapterDataObserver(GalleryAdapterObserver(this, this@GalleryActivity)) }
            .apply { listener = GalleryItemClickListener(this@GalleryActivity) }
            .also { binding.rvAlbumList.adapter = it }

        galleryListAdapter = GalleryAdapter2(this)
            .apply { registerAdapterDataObserver(GalleryScrollListener(this@GalleryActivity)) }
            .apply { openListener = this@GalleryActivity }
            .apply { longClickListener = GalleryItemClickListener2(this@GalleryActivity) }
            .apply { selectionListener = GallerySelectionListener(this@GalleryActivity) }
            .also { binding.rvGallery.adapter = it }

        gallerySelectedItemsAdapter = SelectableThumbnailAdapter(this)
            .apply { registerAdapterDataObserver(GalleryScrollObserver(this@GalleryActivity)) }
            .apply { listener = GalleryItemRemover(this@GalleryActivity) }
            .also { binding.editBottomMenuLayout.rvSelectedItems.adapter = it }

        repeatOnStarted(GalleryFlowCoroutine(this))

        // Error callbacks and observers are set before initData or the network switch below, so
        // the first results reach them. LiveData also replays its latest value to each new
        // observer, and all observers stop with this activity's lifecycle.
        with(viewModel) {
            onError = GalleryRequestErrorHandler(this@GalleryActivity) as (Throwable, Boolean) -> Unit
            onCamyError = GalleryExceptionHandler(this@GalleryActivity) as (CamyException) -> Unit
            onResult = GalleryItemUpdateCallback(this@GalleryActivity) as (Pair<Int, Media.DownloadOptions>) -> Unit
            saveEvent.observe(this@GalleryActivity, EventObserver(GalleryCapacityCallback2(this@GalleryActivity) as (Boolean) -> Unit))
            isLandscape.observe(this@GalleryActivity, ListenerAdapter(this@GalleryActivity, 0))
            currentAlbumData.observe(this@GalleryActivity, ScreenObserver(this@GalleryActivity, 0))
            tabData.observe(this@GalleryActivity, PreviewObserver(this@GalleryActivity, 0))
            albumsData.observe(this@GalleryActivity, GalleryObserver(this@GalleryActivity, 0))
            gallerySections.observe(this@GalleryActivity, ScreenDataObserver(this@GalleryActivity, 0))
            selectedItems.observe(this@GalleryActivity, LiveDataObserver(this@GalleryActivity, 0))
        }

        // True only for landscape. Portrait, square and undefined all count as false.
        val orientation = resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE

        // Restricted entries do not load here. They go through requestSwitchNetwork, with a
        // callback that keeps the orientation.
        if (isRestricted) {
            requestSwitchNetwork(1, GalleryReloadHandler(this, orientation))
        } else {
            viewModel.initData(isRestricted, currentTab, orientation, isFromDevice)
        }

        // Restricted entries get no selectAll handler, consistent with the hidden dropdown icon
        // set earlier.
        if (!isRestricted) {
            titleLayout.selectAll.setOnClickListener(GalleryClickListener(this, 0))
        }

        titleLayout.cancelButton.setOnClickListener(GalleryUploadClickListener(this, 0))
        val tabClickEvent = TabClickListener(this, 0)

        binding.tvGalleryTabAll.setOnClickListener(tabClickEvent)
        binding.tvGalleryTabPicture.setOnClickListener(tabClickEvent)
        binding.tvGalleryTabVideo.setOnClickListener(tabClickEvent)
        binding.tvGalleryTabAiEdit.setOnClickListener(tabClickEvent)
        binding.viewAlbumListOutside.setOnClickListener(GalleryClickListener(this, 0))
        binding.rvGallery.addOnScrollListener(GalleryScrollListener2(this))
        binding.ivGoTop.setOnClickListener(ClickDispatcher(this, 2))

        editBottomMenuLayout.ivMakeAi.setOnClickListener(ClickRouter(this, 2))
        editBottomMenuLayout.ivDownload.setOnClickListener(GalleryPanoramaClickListener(this, 1))
        editBottomMenuLayout.clExport.setOnClickListener(GalleryUploadClickListener(this, 1))
        editBottomMenuLayout.ivDelete.setOnClickListener(TabClickListener(this, 1))

        // Only image and video changes are watched. The listener is assigned before
        // registerObservers is called.
        val filters = listOf(Media.MediaType.Image, Media.MediaType.Video)
        observer = MediaChangeWatcher(this, filters).also { it.listener = this }.apply { registerObservers() }

        // LocalBroadcastManager delivers only broadcasts sent within this app's process. The four
        // actions must match the branches in networkObserver.onReceive.
        LocalBroadcastManager.getInstance(this).registerReceiver(networkObserver, IntentFilter().apply {
            addAction("com.pritabex.camy.action.network_changed")
            addAction("com.pritabex.camy.action.camy_directory_changed")
            addAction("com.pritabex.camy.action.viewer_camy_status_failure")
            addAction("com.pritabex.camy.action.app_return_to_foreground")
        })
    }

    /**
     * Only a Completed result acts. Success shows a toast and leaves edit mode, while failure
     * shows an error dialog and stays in edit mode, so the selection remains. Any other CopyResult
     * is ignored.
     */
    fun handleExportState(result: CopyResult) {
        if (result is CopyResult.Completed) {
            if (result.isSuccess) {
                Toast.makeText(this, getString(R.string.common_message_save_to_phone_complete), Toast.LENGTH_SHORT).show()
                setEditMode(false)
            } else {
                AppDialogs.showErrorDialog(this, "app_export_files_error")
            }
        }
    }

    /**
     * Both listeners are removed before super.onDestroy, so no media change or broadcast reaches
     * this activity after that point.
     */
    override fun onDestroy() {
        observer.unregisterObservers()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(networkObserver)
        super.onDestroy()
    }

    /**
     * The system's IntentSender is wrapped into a request. Results return to
     * PermissionResultCallback for delete and to ResultCallback for write.
     */
    override fun requestDeleteAccess(intentSender: IntentSender) {
        deletePermissionAskLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
    }

    override fun requestWriteAccess(intentSender: IntentSender) {
        writePermissionAskLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
    }

    /**
     * Implements GalleryAdapter2.OpenListener. The viewer's result comes back through
     * ViewerResultCallback.
     */
    override fun openViewer(intent: Intent) {
        galleryViewerLauncher.launch(intent)
    }

    /**
     * In unrestricted mode, every selection change asks the view model to refresh local data.
     * Restricted mode ignores it.
     */
    override fun onSelectionChanged(selected: Boolean) {
        if (!isRestricted) {
            viewModel.requestUpdateLocalData()
        }
    }

    // Slides the bottom menu as a whole, without animating its children separately
    private val slideTransition by lazy {
        Slide().apply {
            excludeChildren(binding.editBottomMenuLayout.root, true)
        }
    }

    /**
     * Flips selectAll. Opening leaves edit mode, shows the album list scrolled to its first item
     * and disables the cancel button. Closing hides the list and enables that button only when
     * gallerySections is non-empty, so null or empty sections leave it disabled.
     */
    fun toggleSelectAll() {
        val selected = !isSelectAllChecked
        titleLayout.selectAll.isSelected = selected

        if (selected) {
            setEditMode(enabled = false)
            binding.clAlbumList.visibility = View.VISIBLE
            binding.rvAlbumList.scrollToPosition(0)
            titleLayout.cancelButton.isEnabled = false
        } else {
            binding.clAlbumList.visibility = View.GONE
            titleLayout.cancelButton.isEnabled = (viewModel.gallerySections.value?.isNotEmpty() == true)
        }
    }

    /**
     * Steps run in this order: title text and adapter state first, then selection clearing, then
     * menu visibility with an optional transition, then menu enabled states and list padding.
     * isEditMode is set last.
     */
    fun setEditMode(enabled: Boolean) {
        titleLayout.cancelButton.text =
            if (enabled) getString(R.string.common_cancel)
            else getString(R.string.edit)

        titleLayout.cancelButton.isSelected = enabled

        // Leaving edit mode deselects every tracked view before clearing the map.
        // notifyItemRangeChanged passes enabled as a payload, and the rebinds happen on the next
        // layout pass, after selectionMode has been set.
        with(galleryListAdapter) {
            if (!enabled) {
                selectedViews.values.forEach { view ->
                    view.isSelected = false
                }
                selectedViews.clear()
            }
            notifyItemRangeChanged(0, itemCount, enabled)
            selectionMode = enabled
        }

        // Only leaving edit mode clears selectedItems. Entering it keeps whatever selection the
        // view model already holds.
        if (!enabled) {
            viewModel.selectedItems.value = emptyList()
        }
        // beginDelayedTransition must come before the visibility change for that change to slide.
        // Single-pick mode switches visibility without animation.
        if (!isSinglePick) {
            TransitionManager.beginDelayedTransition(editBottomMenuLayout.root, slideTransition)
        }
        editBottomMenuLayout.root.visibility = if (enabled) View.VISIBLE else View.GONE

        // Based on the selected-items adapter's current count. With 0 items the empty message
        // shows and all four actions are disabled. With 3 items the message hides and they are
        // enabled.
        val hasSelection = gallerySelectedItemsAdapter.itemCount > 0

        editBottomMenuLayout.tvSelectedItemsEmpty.visibility =
            if (!hasSelection) View.VISIBLE else View.GONE

        editMenuViews.forEach { it.isEnabled = hasSelection }
        with(binding.rvGallery) {
            // Bottom padding is the base list padding plus the menu height while editing. For
            // example, 20 px plus 120 px gives 140 px in edit mode and 20 px otherwise. Start, top
            // and end padding are kept.
            val paddingBottom = this@GalleryActivity.resources?.run {
                getDimensionPixelSize(R.dimen.cmy_gallery_list_padding_bottom) +
                        if (enabled) getDimensionPixelSize(R.dimen.cmy_gallery_edit_bottom_menu_layout_height)
                        else 0
            } ?: 0

            setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
        }

        isEditMode = enabled
    }

    /**
     * Each path is parsed as a URI. One file goes through ShareHelper and zero does nothing. Two
     * or more build an ACTION_SEND_MULTIPLE intent carrying every URI in EXTRA_STREAM, shown in a
     * chooser.
     */
    fun shareFiles(files: List<Media.VideoEntry>) {
        val uris = files.map { Uri.parse(it.shareUri) }
        when (uris.size) {
            1 -> ShareHelper.share(this, uris.first())
            0 -> Unit
            else -> Intent().apply {
                action = Intent.ACTION_SEND_MULTIPLE
                type = "*/*"
                putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList<Uri>(uris))
            }.let {
                startActivity(Intent.createChooser(it, getString(R.string.share_to_external)))
            }
        }
    }

    /**
     * Deletes the entries directly inside cacheDir/download_cache and keeps the directory itself.
     * A missing directory fails isDirectory, and a null list() result skips deletion. File.delete
     * returns false for a non-empty subdirectory, so such an entry stays.
     */
    fun clearDownloadCache() {
        val downloadCacheDir = File("$cacheDir${File.separator}download_cache${File.separator}")

        if (downloadCacheDir.isDirectory) {
            downloadCacheDir.list()?.forEach { File(downloadCacheDir, it).delete() }
        }
    }

}
