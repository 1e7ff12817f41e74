/*
 * Builds a cold flow that copies a download's byte stream into the panorama_cache folder through
 * CacheFileWriter. The flow's collector is passed along for progress, and the flow then emits one
 * DownloadState.Completed with the writer's success flag.
 */
package com.pritabex.camy.api

import android.content.Context
import okhttp3.ResponseBody
import download.CacheFileWriter
import kotlinx.coroutines.flow.flow

/**
 * Helper function for downloading panorama files into the cache with progress tracking.
 * Emits [DownloadState.Completed] with the result of the download.
 */
internal fun downloadPanoramaToFileWithProgress(
    downloadSource: ResponseBody,
    context: Context,
    fileName: String
) = flow<DownloadState> {
    downloadSource.byteStream().use { inputStream ->
        val cacheFolder = "panorama_cache"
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

        // Unlike the other download flows, this one does not copy the cached file anywhere else
        // and only reports the write outcome.
        emit(DownloadState.Completed(success))
    }
}
