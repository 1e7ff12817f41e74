/*
 * Wraps the camera's file API for the gallery: it downloads single files and panorama images to
 * local storage, deletes remote files, lists a folder and builds the face-ID list. A download gets
 * a source from the shared CamyFileRequest, runs the matching download flow on the IO dispatcher
 * and passes each state to a collector that calls the caller's callbacks. Listing and face-ID
 * lookups turn Result failures into callback calls and return empty or null results instead of
 * throwing. Deletion reports through a Flow that throws on any non-zero camera code.
 */
package app.remotefiles

import android.content.Context
import app.preset.FaceIdData
import app.preset.GalleryFile
import app.preset.HashKeySupplier
import app.util.Logger
import app.util.PositionParser
import com.pritabex.camy.api.ApiResult
import com.pritabex.camy.api.CamyApiClient
import com.pritabex.camy.api.CamyApiError
import com.pritabex.camy.api.CamyFileRequest
import com.pritabex.camy.api.FileDelete
import com.pritabex.camy.api.ItemValue
import com.pritabex.camy.api.downloadPanoramaToFileWithProgress
import com.pritabex.camy.api.downloadToFileWithProgress
import com.pritabex.camy.api.Response
import com.pritabex.camy.api.Result
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

object RemoteFilesHelper {

    /**
     * One request object is shared by every download, listing and face-ID call below.
     */
    private val repository = CamyFileRequest()
    private val mediaApi = CamyApiClient()
    val mediaPattern = Regex("^[0-9]{3}(?i)MEDIA$")

    suspend fun downloadFile(
        context: Context,
        remoteFile: GalleryFile.DownloadOptions,
        downloadMov: Boolean,
        onProgress: ((Int) -> Unit)? = null,
        onDone: ((Boolean) -> Unit)? = null
    ) {
        // The file is already present locally, so success is reported without any network work.
        if (remoteFile.isDownloaded && remoteFile.exists) {
            onDone?.invoke(true)
            return
        }

        // The .mov is used only when it is asked for and available; otherwise the plain url is
        // used. With neither, the caller gets false.
        val url = (if (downloadMov) remoteFile.mov ?: remoteFile.url else remoteFile.url) ?: run {
            onDone?.invoke(false)
            return
        }

        // A .mov download is saved under the Logger base name plus ".mov", upper-cased, so a base
        // of "clip01" becomes "CLIP01.MOV". Any other download keeps the remote name.
        val fileName = if (url == remoteFile.mov) (Logger.baseFileName(remoteFile) + ".mov").uppercase() else remoteFile.name

        val source = repository.download(url)
        if (source == null) {
            onDone?.invoke(false)
            return
        }

        // distinctUntilChanged drops repeated identical states, so a percentage reported twice in
        // a row reaches onProgress only once.
        downloadToFileWithProgress(source, context, fileName, remoteFile)
            .flowOn(Dispatchers.IO)
            .distinctUntilChanged()
            .collect(DownloadFileCollector(fileName, onProgress, onDone))
    }

    suspend fun downloadPanorama(
        context: Context,
        fileName: String,
        remoteFile: GalleryFile.DownloadOptions,
        onDone: ((Boolean) -> Unit)? = null,
    ) {
        // With no url this returns without calling onDone, unlike a failed download.
        val url = remoteFile.url ?: return

        val name =  remoteFile.name
        val baseName = name.substringBeforeLast(".", "")
        val fileExtn = name.substringAfterLast(".", "")
        // The caller's fileName is put in front of the remote name, so "PANO" and "0001.JPG" give
        // "PANO_0001.JPG". A name with no dot, or with an empty part on either side of the last
        // dot, is kept unchanged.
        val targetFileName = if (baseName.isNotEmpty() && fileExtn.isNotEmpty()) "${fileName}_$baseName.$fileExtn" else name

        val source = repository.download(url)
        if (source == null) {
            onDone?.invoke(false)
            return
        }
        downloadPanoramaToFileWithProgress(source, context, fileName = targetFileName)
            .flowOn(Dispatchers.IO)
            .distinctUntilChanged()
            .collect(DownloadPanoramaCollector(targetFileName, onDone))
    }

    fun deleteFiles(
        listToDelete: List<GalleryFile.DownloadOptions>
    ): Flow<Int> {
        val fileNames = mutableListOf<String>()
        // Entries with neither panorama info nor a url are skipped, so the command can carry fewer
        // paths than the items passed in.
        listToDelete.forEach {
            val panoramaInfo = it.panorama
            if (panoramaInfo != null) {
                // Panorama folders are deleted by their folder path, without the trailing slash
                val path: String = panoramaInfo.let {
                    if (it.baseUrl.endsWith("/")) {
                        it.baseUrl.substringBeforeLast("/")
                    } else {
                        it.baseUrl
                    }
                }
                fileNames.add(path.toCameraPath())
            } else if (it.url != null) {
                fileNames.add(it.url!!.toCameraPath())
            }
        }

        val fileDelete = FileDelete(fileNames)
        return mediaApi.setCommand(fileDelete)
            .onEach {
                // Any non-zero camera code ends the flow with CamyApiError, so the mapped value a
                // collector receives is always 0.
                if (it.code != 0) {
                    throw CamyApiError(it.code)
                }
            }
            .map { it.code }
    }

    /**
     * Sends one command item and emits the camera's reply; a failed call ends the flow with its
     * error.
     */
    private fun CamyApiClient.setCommand(item: ItemValue<*>): Flow<Response> = callbackFlow {
        setParameter(item) { result ->
            when (result) {
                is ApiResult.Success -> {
                    trySend(result.body)
                    close()
                }
                is ApiResult.Failure -> close(CamyApiError(result.code))
                is ApiResult.ThrowableResult -> close(result.throwable)
                else -> close()
            }
        }
        awaitClose()
    }

    fun listFiles(
        fileUrl: String,
        onFailure: ((Throwable) -> Unit)? = null,
        onException: ((Throwable) -> Unit)? = null
    ): List<GalleryFile.DownloadOptions> {
        // A Success with a null body, a Failure and an Exception all end as an empty list, and
        // only the callbacks tell them apart.
        val files = when (val response = repository.getFiles(fileUrl)) {
            is Result.Success -> response.body
            is Result.Failure -> {
                onFailure?.invoke(Exception(response.message))
                null
            }
            is Result.Exception -> {
                onException?.invoke(response.throwable)
                null
            }
            else -> null
        }
        return files ?: listOf()
    }

    suspend fun getFaceIdList(
        onFailure: ((Throwable) -> Unit)? = null,
        onException: ((Throwable) -> Unit)? = null
    ): MutableList<FaceIdData>? {

        // Failures, exceptions and a null body all return null, which keeps null distinct from an
        // empty face list.
        val rootFiles = when (val response = repository.getRootFiles()) {
            is Result.Success -> response.body
            is Result.Failure -> {
                onFailure?.invoke(Exception(response.message))
                return null
            }
            is Result.Exception -> {
                onException?.invoke(response.throwable)
                return null
            }
            else -> return null
        } ?: return null

        val finalFaceList = mutableListOf<FaceIdData>()

        // Only root files named H plus one digit with a .jpg extension in any case, such as
        // "H3.JPG", count as faces.
        rootFiles.filter { it.name.matches("^H[0-9]\\.(?i)jpg$".toRegex()) }.forEach {
            // This is the name without its extension ("H3"), which also names the .pos file next
            // to the image.
            val thumUrl = it.name.substringBeforeLast(".")
            val faceUrl = it.url ?: "${CamyApiClient.cameraAddress()}FL0/${it.name}"
            val posUrl = "${CamyApiClient.cameraAddress()}FL0/${thumUrl}.pos"
            // Hash of the entry's key, so a changed face image gets a new cache key.
            val folderPath = HashKeySupplier(it).invoke() as String

            // The .pos file holds the face rectangle as four numbers
            val rect: Response.Rect? = repository.download(posUrl)?.byteStream()?.use { stream ->
                val builder = StringBuilder()
                val reader = BufferedReader(InputStreamReader(stream, "utf-8"))
                while (true) {
                    val line = reader.readLine() ?: break
                    builder.append(line)
                    builder.append("\n")
                }
                reader.close()
                val position = builder.toString()
                val positions = PositionParser.parse(position)
                // A missing .pos file, or one that does not parse to exactly four numbers, leaves
                // rect null, and the face is still added.
                if (positions.size == 4) {
                    Response.Rect(positions[0], positions[1], positions[2], positions[3])
                } else null
            }

            finalFaceList.add(FaceIdData(thumUrl, faceUrl, folderPath, rect))
        }

        return finalFaceList
    }

    fun String.toCameraPath(): String {
        // Strips the camera host prefix and turns slashes into backslashes, so the prefix plus
        // "DCIM/A.MP4" becomes "DCIM\A.MP4". A string without the prefix yields an empty path.
        return this.substringAfter(CamyApiClient.cameraAddress(), "").replace("/", "\\")
    }
}
