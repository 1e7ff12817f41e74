/*
 * Routes a click to one of several screens, choosing the branch by the integer selector and
 * casting the stored target to the class that branch expects. Each branch does one of three
 * things: it forwards the click to the target's own handler, opens a confirmation dialog whose
 * listener carries the follow-up work, or acts directly. The longest branch prepares an AI video
 * merge. It checks free storage, empties and reuses a cache folder, resolves each clip to a file
 * path, copies assets into the cache, launches the merge coroutine, and then shows a
 * non-cancelable progress dialog that it stores on the activity.
 */
package app.ui

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.StatFs
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.webkit.URLUtil
import app.dialog.AppDialogs
import app.dialog.OptionDialogFragment
import app.dialog.ProgressDialogFragment
import app.gallery2.AiAudioItem
import app.gallery2.AiVideoItem
import app.gallery2.ListItem
import app.preset.GalleryFile
import com.pritabex.camy.ClauseAgreementActivity
import com.pritabex.camy.EditAIActivity
import com.pritabex.camy.GalleryActivity
import com.pritabex.camy.HeaderVideoSettingsActivity
import com.pritabex.camy.LiveStreamSettingsActivity
import com.pritabex.camy.R
import com.pritabex.camy.SettingFaceIdEditActivity
import com.pritabex.camy.SettingLcdOffActivity
import com.pritabex.camy.SettingWifiActivity
import com.pritabex.camy.widget.PreviewMotionLayout
import com.pritabex.camy.widget.PreviewOverlayLayout
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Target and selector must be paired so that the cast in the matching branch succeeds; a
 * mismatched pair only fails, with ClassCastException, when the view is clicked, not when the
 * router is built.
 */
class ClickRouter(
    private val target: Any,
    private val selector: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Each case casts target to a different class, so the selector alone decides which type is
        // assumed.
        when (selector) {
            8 -> {
                PreviewMotionLayout.`onDeleteClick$lambda$1`(target as PreviewMotionLayout, v)
            }

            7 -> {
                val activity: SettingWifiActivity = target as SettingWifiActivity

                OptionDialogFragment().apply {
                    val key = "app_wifi_reset"
                    if (key == "app_wifi_reset") {
                        OptionDialogFragment.setDialogData(
                            this, 100,
                            activity.getString(R.string.wifi_reset),
                            activity.getString(R.string.wifi_reset_popup_text),
                            activity.resources.getString(R.string.common_reset),
                            activity.resources.getString(R.string.common_cancel),
                            false, true, false, 224
                        )
                    }
                    // Button handling is delegated to WifiResetDialogListener, which receives the
                    // activity so the follow-up can act on that screen.
                    clickListener = WifiResetDialogListener(activity)
                }.show(activity.supportFragmentManager, "app_wifi_reset")
            }

            6 -> {
                val activity: SettingLcdOffActivity =
                    target as SettingLcdOffActivity
                activity.saveSelection()
            }

            4 -> {
                val activity: LiveStreamSettingsActivity =
                    target as LiveStreamSettingsActivity

                val description = activity.getString(R.string.common_popup_streaming_logout)
                val confirm = activity.getString(R.string.logout)
                val cancel = activity.getString(R.string.common_cancel)
                // The dialog is non-cancelable, so it can only be left through one of its two
                // buttons, whose result goes to StreamSettingsOpener.
                AppDialogs.showTwoButton(
                    activity, "cancel",
                    message = description,
                    positiveText = confirm,
                    negativeText = cancel,
                    cancelable = false,
                    listener = StreamSettingsOpener(activity)
                )
            }

            5 -> {
                val activity: SettingFaceIdEditActivity =
                    target as SettingFaceIdEditActivity

                // When no face ID is loaded the click does nothing; otherwise the delete prompt
                // inserts the entry's name into the localized message with String.format.
                activity.faceIdData?.let { faceIdData ->
                    OptionDialogFragment().apply {
                        val pattern = activity.getString(R.string.common_message_delete_face_id)
                        OptionDialogFragment.setDialogData(
                            this, 100, null,
                            String.format(pattern, faceIdData.name),
                            activity.getString(R.string.common_delete),
                            activity.getString(R.string.common_cancel),
                            false, true, false, 226
                        )
                        // The listener receives the same entry whose name appears in the prompt.
                        clickListener = FaceIdDeleteDialogListener(activity, faceIdData)
                    }.show(activity.supportFragmentManager, "app_delete_face_id")
                }
            }

            2 -> {
                val activity: GalleryActivity = target as GalleryActivity

                // Only thumbnail rows holding video entries are collected; other row types are
                // dropped, and an empty result ends the branch with no dialog.
                activity.viewModel.selectedFiles()
                    .filterIsInstance<GalleryFile.VideoEntry>()
                    .takeIf { it.isNotEmpty() }
                    ?.let { selectedVideos ->
                        if (selectedVideos.size in 1..10 && selectedVideos.all {
                                !(it.mediaType == GalleryFile.MediaType.Image ||
                                        (it.videoInfo?.duration ?: 0L) < 5000L)
                            }) {
                            val intent = Intent(activity, EditAIActivity::class.java)
                            // The list is copied into an ArrayList for the extra, and the edit
                            // result comes back through aiEditLauncher.
                            intent.putExtra("gallery_selected_uris", ArrayList(selectedVideos))
                            activity.aiEditLauncher.launch(intent)
                        } else {
                            AppDialogs.showConfirm(
                                activity,
                                message = activity.aiEditMessage,
                                tag = "app_confirm"
                            )
                        }
                    }
            }

            3 -> {
                val activity: HeaderVideoSettingsActivity =
                    target as HeaderVideoSettingsActivity

                // The clicked view is passed on so the activity can tell which option was pressed.
                activity.onOptionClick(v)
            }

            1 -> {
                val activity: EditAIActivity = target as EditAIActivity

                // Playback is paused and rewound to 0 before the export checks, so it stops even
                // when export is refused.
                activity.hideSections()
                val video = EditAIActivity.mediaPlayer
                video.pause()
                video.seekTo(0)
                activity.audioAdapter.clearSelection()
                // canExport is decided by the activity; when it is false, only the error popup is
                // shown and nothing is written.
                if (!activity.canExport) {
                    AppDialogs.showPopup(activity, "app_ai_edit_error")
                    return
                }

                // Free space on the data partition is block size times available blocks, both
                // Long, so large volumes don't overflow. For example, 4096-byte blocks times
                // 200000 free blocks gives 819200000 bytes, which passes the check below.
                val memory = (StatFs(Environment.getDataDirectory().getPath())).run {
                    blockSizeLong * availableBlocksLong
                }

                // At least 600 MB of free storage is required.
                if (memory >= 629145600L) {

                    // The path ends with a separator so file names can be appended to it by plain
                    // string concatenation below.
                    val cacheDir =
                        activity.getCacheDir().toString() + File.separator + "ai_edit_cache" + File.separator

                    val cacheDirFile = File(cacheDir);

                    // Entries left from an earlier run are deleted first; if the folder does not
                    // exist yet nothing is deleted, and it is created when the output's parent
                    // directory is ensured.
                    if (cacheDirFile.isDirectory) {
                        val fname = cacheDirFile.list()
                        fname?.forEach {
                            val file = File(cacheDirFile, it);
                            file.delete();
                        }
                    }

                    // The output name embeds a timestamp down to the second, formatted with the
                    // locale from LanguageUtil.
                    val pattern = "yyyyMMdd_HHmmss"

                    val locale = activity.resources.configuration.locales.get(0)
                    val outputFile = SimpleDateFormat(pattern, locale).let { sf ->
                        val timestamp = sf.format(Date())
                        val outputPath = cacheDir + "ai_" + timestamp + ".mp4"
                        File(outputPath).parentFile?.let { it.mkdirs() }
                        outputPath
                    }

                    // The temporary file has a fixed name in the same folder, so the cleanup at
                    // the start of the next export removes it.
                    val tempFile = cacheDir + "ai_temp.mp4"

                    // File URLs give their path directly, while other URIs are looked up through
                    // the content resolver's DATA column. A lookup that finds no row leaves an
                    // empty string, and a null column value puts null into the array.
                    val aiUriList = activity.videoAdapter.currentList
                        .map { it as AiVideoItem }
                        .map {
                            var realPath: String? = "";
                            val path = it.file.contentUri;

                            // Content Uri 인 경우 실제 파일경로 확인.
                            val uri = Uri.parse(path)

                            if (URLUtil.isFileUrl(path)) {
                                realPath = uri.path
                            } else {
                                val res: ContentResolver = activity.getContentResolver()
                                val cursor =
                                    res.query(uri, arrayOf(MediaStore.Video.Media.DATA), null, null, null);

                                // use closes the cursor when the block ends, including when the
                                // query returns no row.
                                cursor?.use {
                                    if (it.moveToNext()) {
                                        val columnIndex = it.getColumnIndex(MediaStore.Video.Media.DATA)
                                        realPath = it.getString(columnIndex);
                                        it.close()
                                    }
                                }
                            }

                            realPath ?: ""
                        }
                        .toTypedArray()

                    // Only the first selected audio item is taken as background music; with none
                    // selected the name stays empty.
                    val selectedBgmItem = activity.audioAdapter.currentList
                        .map { it as AiAudioItem }
                        .firstOrNull { it.isSelected }

                    val audioName = selectedBgmItem?.bgm?.fileName ?: ""

                    // An empty name skips the copy, and a failed copy is logged and also yields an
                    // empty path, so bgmPath is either a cache file path or empty.
                    val bgmPath = if (audioName.isEmpty()) "" else try {
                        activity.copyAssetToCache(audioName)
                            .absolutePath
                    } catch (e: IOException) {
                        e.printStackTrace()
                        ""
                    }
                    // The music path is handed over through pendingName on the activity, not as a
                    // coroutine argument.
                    activity.pendingName = bgmPath
                    // The watermark video is copied from assets on every export; if the copy
                    // fails, the merge receives an empty mask path.
                    val maskPath = try {
                        activity.copyAssetToCache("ai_watermark.mp4").absolutePath
                    } catch (e: IOException) {
                        e.printStackTrace()
                        ""
                    }

                    // The block is dispatched to the main thread that is running this handler, so
                    // it starts only after onClick returns; by then editState already holds the
                    // progress dialog.
                    CoroutineScope(Dispatchers.Main).launch {
                        EditAiMergeCoroutine(
                            activity,
                            outputFile,
                            aiUriList,
                            maskPath,
                            tempFile
                        ).run()
                    }

                    val progressDialog = ProgressDialogFragment()
                    progressDialog.setMainText(activity.getString(R.string.progress_ai_edit))
                    progressDialog.setSubText(activity.getString(R.string.dont_close_app))
                    // The dialog is not cancelable, so back presses and outside touches can't
                    // close it while the merge runs; it is kept in editState on the activity.
                    progressDialog.isCancelable = false
                    progressDialog.show(activity)
                    activity.editState = progressDialog
                } else {
                    // The measured byte count is logged before the user is told that storage is
                    // insufficient.
                    Log.i("ai mergeAudioVideo", "memory = " + memory)
                    AppDialogs.showPopup(activity, "app_insufficient_capacity")
                }
            }

            0 -> {
                val activity: ClauseAgreementActivity =
                    target as ClauseAgreementActivity
                // RESULT_OK is set before finish so the caller receives it when this screen
                // closes.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }

            else -> {
                // Any selector not matched above is treated as a preview overlay, and the click is
                // forwarded together with that overlay's rightClickListener.
                val ctrl = target as PreviewOverlayLayout
                ctrl.handleButtonClick(v, ctrl.rightClickListener)
            }
        }
    }
}
