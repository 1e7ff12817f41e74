/*
 * Glide data fetcher for a video on the camera or the phone: the native library decodes a
 * thumbnail frame of the video at path into a cache file, and the fetcher hands that file to Glide
 * as a stream.
 */
package fetcher

import android.content.Context
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.pritabex.camy.nativelib.NdkAdapter
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

class VideoFrameFetcher(
    private val context: Context,
    private val ndkAdapter: NdkAdapter,
    private val path: String
) : DataFetcher<InputStream> {

    private var stream: InputStream? = null

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        val dir = File(context.cacheDir, "thumbnail_cache")
        dir.mkdirs()
        val out = File(dir, "${path.hashCode()}.jpg")
        if (ndkAdapter.decodeThumbnail(path, out.path) < 0 || !out.exists()) {
            callback.onLoadFailed(Exception("no frame decoded from $path"))
            return
        }
        val input = FileInputStream(out)
        stream = input
        callback.onDataReady(input)
    }

    override fun cleanup() {
        stream?.close()
        stream = null
    }

    override fun cancel() {
    }

    override fun getDataClass(): Class<InputStream> = InputStream::class.java

    override fun getDataSource(): DataSource = DataSource.REMOTE
}
