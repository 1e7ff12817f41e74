/*
 * Builds a cold flow that saves a download to the download_cache folder, then copies the cached
 * file onward through DownloadsHelper.writeDownloadFile. That copy gets the size from
 * downloadOptions and is called with overwrite set to true. Anything the cache writer emits
 * reaches the collector first, and the flow ends with a DownloadState.Completed. It follows the
 * manual flow but sends no language code.
 */
package com.pritabex.camy.api

import android.content.Context
import app.preset.GalleryFile
import app.remotefiles.DownloadsHelper
import okhttp3.ResponseBody
import download.CacheFileWriter
import kotlinx.coroutines.flow.flow

/**
 * Helper function for downloading files with progress tracking.
 * Emits [DownloadState.Completed] with the result of the download.
 */
internal fun downloadToFileWithProgress(
    downloadSource: ResponseBody,
    context: Context,
    fileName: String,
    downloadOptions: GalleryFile.DownloadOptions,
) = flow<DownloadState> {
    // The single contentLength value is passed as totalBytes to both the cache write and the later
    // copy.
    downloadSource.byteStream().use { inputStream ->
        val totalBytes = downloadSource.contentLength()
        val cacheFolder = "download_cache"
        // Write to cache file; progress is reported to this collector
        val success = CacheFileWriter.writeToCache(
            context = context,
            folder = cacheFolder,
            fileName = fileName,
            inputStream = inputStream,
            totalBytes = totalBytes,
            collector = this
        )

        if (success) {
            // Read the cached file back and pass it on
            val cacheFile = java.io.File(context.cacheDir.toString() + java.io.File.separator + cacheFolder + java.io.File.separator + fileName)
            val completed = try {
                cacheFile.inputStream().use { fileInputStream ->
                    // The file gets the camera file's time as its modification time.
                    val result = DownloadsHelper.writeDownloadFile(
                        context,
                        fileName,
                        downloadOptions.timestamp,
                        fileInputStream,
                        totalBytes,
                        true
                    )
                    fileInputStream.close()
                    result
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                false
            }
            emit(DownloadState.Completed(completed))
        } else {
            emit(DownloadState.Completed(false))
        }
    }
}
