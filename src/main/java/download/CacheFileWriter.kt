/*
 * Copies a download stream into a file under the app's cache folder (cacheDir/<folder>/<fileName>)
 * and reports the copied share in percent to the given collector while it goes. Returns whether
 * the whole stream was written.
 */
package download

import android.content.Context
import com.pritabex.camy.api.DownloadState
import kotlinx.coroutines.flow.FlowCollector
import java.io.File
import java.io.InputStream

object CacheFileWriter {

    @JvmStatic
    suspend fun writeToCache(
        context: Context,
        folder: String,
        fileName: String,
        inputStream: InputStream,
        totalBytes: Long,
        collector: FlowCollector<DownloadState>
    ): Boolean {
        val dir = File(context.cacheDir, folder)
        dir.mkdirs()
        val file = File(dir, fileName)
        return try {
            file.outputStream().use { output ->
                val buffer = ByteArray(8192)
                var written = 0L
                var lastPercent = -1
                while (true) {
                    val read = inputStream.read(buffer)
                    if (read == -1) break
                    output.write(buffer, 0, read)
                    written += read
                    if (totalBytes > 0) {
                        val percent = (written * 100 / totalBytes).toInt()
                        if (percent != lastPercent) {
                            lastPercent = percent
                            collector.emit(DownloadState.Progress(percent))
                        }
                    }
                }
            }
            true
        } catch (e: java.io.IOException) {
            e.printStackTrace()
            file.delete()
            false
        }
    }
}
