/*
 * The app's message dialogs, shown as OptionDialogFragment under a tag that names them. A dialog's
 * text is the string resource named like its tag (app_connection_error, app_notice, ...) unless a
 * message is given. Button 2 (the left one) confirms and button 1 closes; the listeners of
 * app.dialog decide what each press does. The `$default` functions take a mask whose bit n puts
 * the default in place of argument n + 1, as the callers pass it.
 */
package app.dialog

import androidx.fragment.app.FragmentActivity
import com.pritabex.camy.R
import com.pritabex.camy.api.CamyApiError
import com.pritabex.camy.api.CamyException

object AppDialogs {

    private const val MESSAGE = 100

    private fun text(activity: FragmentActivity, key: String): String {
        val id = activity.resources.getIdentifier(key, "string", activity.packageName)
        return if (id != 0) activity.getString(id) else key
    }

    private fun show(
        activity: FragmentActivity, tag: String, title: String?, message: String?, confirm: String?,
        close: String?, cancelable: Boolean, listener: ProgressListener?
    ) {
        if (activity.isFinishing) return
        val dialog = OptionDialogFragment()
        OptionDialogFragment.setDialogData(
            dialog, MESSAGE, title, message ?: text(activity, tag), confirm, close, false, cancelable, false, 0
        )
        dialog.setClickListener(listener ?: PositiveClickListener(null))
        dialog.show(activity.supportFragmentManager, tag)
    }

    private fun ok(activity: FragmentActivity) = activity.getString(android.R.string.ok)
    private fun cancel(activity: FragmentActivity) = activity.getString(android.R.string.cancel)

    private fun <T> pick(mask: Int, bit: Int, value: T, default: T) = if (mask and (1 shl bit) != 0) default else value

    @JvmStatic
    fun showAlert(activity: FragmentActivity, messageKey: String, message: String? = null, cancelable: Boolean = true) =
        show(activity, messageKey, null, message, null, ok(activity), cancelable, null)

    @JvmStatic
    fun `showAlert$default`(activity: FragmentActivity, messageKey: String, message: String?, cancelable: Boolean, mask: Int) =
        showAlert(activity, messageKey, pick(mask, 2, message, null), pick(mask, 3, cancelable, true))

    @JvmStatic
    fun showAlertDialog(activity: FragmentActivity, messageKey: String, message: String?, cancelable: Boolean, mask: Int) =
        `showAlert$default`(activity, messageKey, message, cancelable, mask)

    @JvmStatic
    fun showCapacityDialog(activity: FragmentActivity, messageKey: String, message: String?, cancelable: Boolean, mask: Int) =
        `showAlert$default`(activity, messageKey, message, cancelable, mask)

    @JvmStatic
    fun showErrorDialog(activity: FragmentActivity, messageKey: String, message: String?, cancelable: Boolean, mask: Int) =
        `showAlert$default`(activity, messageKey, message, cancelable, mask)

    @JvmStatic
    @JvmOverloads
    fun showErrorDialog(activity: FragmentActivity, messageKey: String, message: String? = null, cancelable: Boolean = true) =
        showAlert(activity, messageKey, message, cancelable)

    @JvmStatic
    fun showError(activity: FragmentActivity, messageKey: String, message: String?, cancelable: Boolean) =
        showAlert(activity, messageKey, message, cancelable)

    @JvmStatic
    fun showPopup(activity: FragmentActivity, messageKey: String) = showAlert(activity, messageKey)

    @JvmStatic
    fun showDialog(activity: FragmentActivity, messageKey: String, cancelable: Boolean) =
        showAlert(activity, messageKey, null, cancelable)

    @JvmStatic
    fun showNotice(activity: FragmentActivity, messageKey: String, cancelable: Boolean) =
        showAlert(activity, messageKey, null, cancelable)

    @JvmStatic
    fun showResultDialog(activity: FragmentActivity, messageKey: String, cancelable: Boolean) =
        showAlert(activity, messageKey, null, cancelable)

    @JvmStatic
    fun showWifiChangeDialog(activity: FragmentActivity, messageKey: String, cancelable: Boolean) =
        showAlert(activity, messageKey, null, cancelable)

    /** An error the camera reported: its text comes from CamyApiError; [finish] closes the screen after. */
    @JvmStatic
    fun showExceptionDialog(activity: FragmentActivity, exception: CamyException, finish: Boolean) {
        val message = if (exception is CamyApiError) exception.describe(activity) else exception.message
        show(activity, "app_api_request_error", null, message, null, ok(activity), false, FinishActivityListener(finish, activity))
    }

    @JvmStatic
    fun showMessageDialog(activity: FragmentActivity, title: String?, message: String?, tag: String, cancelable: Boolean, mask: Int) =
        show(activity, tag, pick(mask, 1, title, null), message, null, ok(activity), pick(mask, 4, cancelable, true), null)

    @JvmStatic
    fun showMessage(activity: FragmentActivity, title: String?, message: String?, tag: String, cancelable: Boolean, mask: Int) =
        showMessageDialog(activity, title, message, tag, cancelable, mask)

    @JvmStatic
    fun `showMessageDialog$default`(activity: FragmentActivity, messageKey: String, message: String?, cancelable: Boolean, mask: Int) =
        `showAlert$default`(activity, messageKey, message, cancelable, mask)

    /** A message whose confirm button runs [action] (for example opening the system settings), and its close button [closed]. */
    @JvmStatic
    fun showMessageDialog(activity: FragmentActivity, message: String?, action: Function0<*>?, tag: String?, closed: Function0<*>? = null) =
        show(activity, tag ?: "app_notice", null, message, ok(activity), cancel(activity), true, ProgressListener { dialog, button, _, _ ->
            dialog.dismiss()
            (if (button == 2) action else closed)?.invoke()
        })

    @JvmStatic
    fun showConfirm(activity: FragmentActivity, message: String?, action: Function0<*>?) =
        show(activity, "app_confirm", null, message, ok(activity), cancel(activity), true, PositiveClickListener { action?.invoke(); Unit })

    @JvmStatic
    fun showConfirm(activity: FragmentActivity, message: String?, tag: String) =
        show(activity, tag, null, message, null, ok(activity), true, null)

    @JvmStatic
    fun showDeleteConfirm(activity: FragmentActivity, message: String?, action: Function0<*>?) =
        show(activity, "app_delete_cancel", null, message, ok(activity), cancel(activity), true, DeleteCancelCallbackListener { action?.invoke(); Unit })

    /** The viewer's share-or-save choice: Share runs [confirm], Save [cancel]. */
    @JvmStatic
    fun showChoice(activity: FragmentActivity, confirm: Function0<*>?, cancel: Function0<*>?) =
        choose(activity, "app_share_or_save", activity.getString(R.string.common_share), activity.getString(R.string.common_save), confirm, cancel)

    private fun choose(activity: FragmentActivity, tag: String, confirmText: String, closeText: String, confirm: Function0<*>?, cancel: Function0<*>?) =
        show(activity, tag, null, null, confirmText, closeText, false, object : ProgressListener {
            override fun onUpdate(dialog: BaseDialog, button: Int, isChecked: Boolean, data: Int) {
                dialog.dismiss()
                if (button == 2) confirm?.invoke() else cancel?.invoke()
            }
        })

    /** The viewer's download: with a .mov ([hasMov]) the original/.mov rows, else OK / Cancel; [confirm] gets true for the .mov. */
    @JvmStatic
    fun showConfirmDialog(
        activity: FragmentActivity, hasMov: Boolean, cancelable: Boolean, confirm: Function1<Boolean, *>?, cancel: Function0<*>?, mask: Int
    ) = if (hasMov) `showDownloadDialog$default`(activity, false, false, confirm, cancel, mask)
        else choose(activity, "app_confirm", ok(activity), cancel(activity), { confirm?.invoke(false) }, pick(mask, 4, cancel, null))

    /** Download choice: row 0 answers false, row 1 true, through [onChoice]. */
    @JvmStatic
    fun `showDownloadDialog$default`(
        activity: FragmentActivity, hasLocal: Boolean, partlyLocal: Boolean, onChoice: Function1<Boolean, *>?, cancel: Function0<*>?, mask: Int
    ) = showRows(activity, "app_download", null, listOf(R.string.gallery_download_original, R.string.gallery_download_mov),
        DownloadChoiceListener { onChoice?.invoke(it); Unit }.let { rows ->
            ProgressListener { dialog, button, isChecked, data ->
                rows.onUpdate(dialog, button, isChecked, data)
                if (button == 1) pick(mask, 4, cancel, null)?.invoke()
            }
        })

    @JvmStatic
    fun `showDialog$default`(
        activity: FragmentActivity, tag: String, title: String?, message: String?, confirm: String?, close: String?,
        cancelable: Boolean, listener: ProgressListener?, mask: Int
    ) = show(activity, tag, pick(mask, 2, title, null), message, pick(mask, 4, confirm, null), pick(mask, 5, close, ok(activity)),
        pick(mask, 6, cancelable, true), pick(mask, 7, listener, null))

    @JvmStatic
    fun showTwoButton(
        activity: FragmentActivity, tag: String, message: String?, positiveText: String?, negativeText: String?,
        cancelable: Boolean, listener: Function0<*>?
    ) = show(activity, tag, null, message, positiveText, negativeText, cancelable, PositiveClickListener { listener?.invoke(); Unit })

    /** Share or save: row 0 answers false, row 1 true, through [onResult]. */
    @JvmStatic
    fun showShareOrSaveDialog(activity: FragmentActivity, onResult: Function1<Boolean, *>?, title: String?) =
        showRows(activity, "app_download", title, listOf(R.string.gallery_save_to_phone, R.string.share_to_external),
            DownloadChoiceListener { onResult?.invoke(it); Unit })

    /** A list dialog (type 102): a tap on a row reaches [listener] as action 99 with the row's position. */
    private fun showRows(activity: FragmentActivity, tag: String, title: String?, rows: List<Int>, listener: ProgressListener) {
        if (activity.isFinishing) return
        val dialog = OptionDialogFragment()
        val items = rows.map { CustomDialogListItem(activity.getString(it), null, true, false, 0) }
        dialog.dialogData = CustomDialogObj(102, title, "", null, items, null, "", cancel(activity), null, null, false, true, false, 0)
        dialog.setClickListener(listener)
        dialog.show(activity.supportFragmentManager, tag)
    }
}
