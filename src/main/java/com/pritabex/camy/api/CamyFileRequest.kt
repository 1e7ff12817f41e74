/*
 * Lists and downloads media files from the camera's HTTP file server. Listing calls execute the
 * Retrofit call synchronously on the calling thread. Exceptions become Result.Error, a 404 Failure
 * becomes null, and any other outcome goes through Result.from. For a folder listing, every entry
 * gets an absolute URL, and each video is linked to a matching thumbnail file.
 */
package com.pritabex.camy.api

import com.google.gson.Gson
import app.preset.GalleryFile.DownloadOptions
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CamyFileRequest {

    /**
     * Built once per instance with a plain OkHttpClient and a Gson converter, and shared by every
     * method here.
     */
    val service: CameraFileApi = Retrofit.Builder()
        .baseUrl(CamyApiClient.cameraAddress())
        .client(OkHttpClient())
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .build()
        .create(CameraFileApi::class.java)

    /**
     * Any exception turns into null, so callers see a missing body without learning the cause.
     */
    suspend fun download(url: String): ResponseBody? {
        return try {
            service.downloadFile(url)
        } catch (e: Exception) {
            null
        }
    }

    fun getRootFiles(): Result<List<DownloadOptions>>? {
        val call = service.listRoot()
        val response = try {
            call.execute()
        } catch (e: Exception) {
            return Result.Exception(call, e)
        }
        // A 404 Failure maps to null, so null means the listing was not found. Errors and other
        // failures are still returned.
        return (Result.wrap(call, response) as Result<List<DownloadOptions>>)
            .takeUnless { result -> result is Result.Failure && result.code == 404 }
    }

    fun getFiles(path: String): Result<List<DownloadOptions>>? {
        val call = service.listDcim(path)
        val response = try {
            call.execute()
        } catch (e: Exception) {
            return Result.Exception(call, e)
        }
        return (Result.wrap(call, response) as Result<List<DownloadOptions>>)
            .takeUnless { result -> result is Result.Failure && result.code == 404 }
            ?.also { result ->
                if (result is Result.Success) {
                    // Entries are changed in place. With request URL ".../DCIM/100" and name
                    // "A.MP4", url becomes ".../DCIM/100/A.MP4".
                    result.body
                        ?.onEach { file -> file.url = "${call.request().url}/${file.name}" }
                        ?.also { files ->
                            val videos = files.filter { video -> video.name.matches(Result.VIDEO_PATTERN) }
                            val thumbnails = files.filter { thumbnail -> thumbnail.name.matches(
                                Result.THUMBNAIL_PATTERN
                            ) }
                            // A thumbnail belongs to a video when its name starts with the video's name up to the first dot
                            videos.forEach { video ->
                                val baseName = video.name.split(".").first()
                                // The first match wins and case is ignored. Video "CLIP_01.MP4"
                                // gives base "CLIP_01" and pairs with any thumbnail whose name
                                // begins "clip_01".
                                val thumbnail = thumbnails
                                    .find { thumbnail -> thumbnail.name.startsWith(baseName, ignoreCase = true) }
                                if (thumbnail != null) {
                                    // The thumbnail and preview URLs both point at the same
                                    // thumbnail file. Videos without a match keep their earlier
                                    // values.
                                    video.thumbnailUrl = "${call.request().url}/${thumbnail.name}"
                                    video.previewUrl = "${call.request().url}/${thumbnail.name}"
                                }
                            }
                            // Photos are paired with raw files using the same case-insensitive
                            // base-name prefix rule as videos.
                            val photos = files.filter { photo -> photo.name.matches(Result.PHOTO_PATTERN) }
                            val raws = files.filter { raw -> raw.name.matches(
                                Result.RAW_PATTERN
                            ) }
                            photos.forEach { photo ->
                                val baseName = photo.name.split(".").first()
                                val raw = raws
                                    .find { raw -> raw.name.startsWith(baseName, ignoreCase = true) }
                                if (raw != null) {
                                    // Only the request URL is read for a matching pair; nothing is assigned
                                    call.request().url
                                }
                            }
                        }
                }
            }
    }
}
