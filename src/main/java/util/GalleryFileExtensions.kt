/*
 * Helpers on gallery files for the image loader.
 */
@file:JvmName("GalleryFileExtensions")

package util

import android.content.Context
import app.preset.GalleryFile

/**
 * Cache key of a camera file's picture loaded from path: it changes when the file on the camera
 * changes (another time under the same name).
 */
fun GalleryFile.DownloadOptions.getCacheKey(context: Context, path: String): String =
    "${path}_${keyPrefix}_$keySuffix"
