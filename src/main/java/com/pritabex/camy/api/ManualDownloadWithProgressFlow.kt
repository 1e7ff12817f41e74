/*
 * Builds a cold flow that saves a manual download to the download_cache folder through
 * CacheFileWriter, then reads that file back and hands it to DownloadsHelper.writeManualFile along
 * with the current language code. The flow's own collector is given to the cache writer, so
 * anything it emits reaches the same collector first. The flow ends with a DownloadState.Completed
 * carrying either the manual write's result or false.
 */
package com.pritabex.camy.api

import android.content.Context
import app.remotefiles.DownloadsHelper
import okhttp3.ResponseBody
import download.CacheFileWriter
import app.util.LanguageUtil
import kotlinx.coroutines.flow.flow

/**
 * Helper function for downloading manual files with progress tracking.
 * Emits [DownloadState.Completed] with the result of the download.
 */
internal fun downloadManualWithProgress(
    downloadSource: ResponseBody,
    context: Context,
    fileName: String
) = flow<DownloadState> {
    // The network stream is closed only after every emission below, since use wraps the whole
    // body.
    downloadSource.byteStream().use { inputStream ->
        val cacheFolder = "download_cache"
        val totalBytes = downloadSource.contentLength()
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
            // Read the cached file back and pass it on with the current language
            val cacheFile = java.io.File(context.cacheDir.toString() + java.io.File.separator + cacheFolder + java.io.File.separator + fileName)
            // Failures in the language lookup, opening the cached file or writing the manual are
            // all caught here and reported as Completed(false).
            val completed = try {
                val language = LanguageUtil.getLanguage(context)
                cacheFile.inputStream().use { fileInputStream ->
                    val result = DownloadsHelper.writeManualFile(
                        context,
                        fileName,
                        language,
                        fileInputStream,
                        totalBytes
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
