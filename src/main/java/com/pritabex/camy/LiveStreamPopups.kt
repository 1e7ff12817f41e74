/*
 * Kotlin-callable forms of the dialog calls LiveStreamSettingsActivity.showPopup makes with named
 * arguments. setArguments fills the OptionDialogFragment through setDialogData: rightButtonText is
 * the button that reports 2 and leftButtonText the one that reports 1. needPositiveButton is the
 * dialog's cancelable flag and needNegativeButton its cancel-on-touch-outside flag.
 */
package com.pritabex.camy

import app.dialog.BaseDialog
import app.dialog.OptionDialogFragment

fun OptionDialogFragment.setArguments(
  popUpType: Int,
  title: String? = null,
  message: String? = null,
  rightButtonText: String? = null,
  leftButtonText: String? = null,
  needPositiveButton: Boolean = true,
  needNegativeButton: Boolean = false,
) {
  OptionDialogFragment.setDialogData(
    this, popUpType, title, message, rightButtonText, leftButtonText, false, needPositiveButton, needNegativeButton, 0
  )
}

/** Dismisses the dialog, ignoring the IllegalStateException of a dismiss after the state is saved. */
fun BaseDialog.dismissSafely() {
  try {
    dismiss()
  } catch (unused: IllegalStateException) {
  }
}
