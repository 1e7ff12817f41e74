/*
 * Shows a gallery file's thumbnail in an ImageView with Glide: a camera file through the app's Glide
 * module (CamyFileModelLoader: the .THM picture or the file over HTTP), a phone file from its URI.
 * Written from its callers (the gallery adapters).
 */
@file:JvmName("ThumbnailLoader")

package app.util

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.widget.ImageView
import app.preset.GalleryFile
import com.bumptech.glide.Glide

/** showPlaceholder: a grey box is shown until the picture is ready. */
@JvmOverloads
fun ImageView.loadThumbnail(file: GalleryFile, showPlaceholder: Boolean = false) {
    val model: Any = when (file) {
        is GalleryFile.DownloadOptions -> file
        is GalleryFile.VideoEntry -> Uri.parse(file.contentUri)
    }
    val request = Glide.with(this).load(model).centerCrop()
    (if (showPlaceholder) request.placeholder(ColorDrawable(Color.LTGRAY)) else request).into(this)
}
