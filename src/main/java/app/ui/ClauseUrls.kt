/*
 * The address of a clause page: the clause1/clause2 value of the remote config's camy_urls, or the
 * clause's string resource while remote config has none.
 */
package app.ui

import android.content.Context
import app.preset.CamyUrls
import app.remoteconfig2.RemoteUrls
import com.google.gson.Gson

fun clauseUrl(context: Context, index: Int, resId: Int): String {
    val urlsJson = RemoteUrls.CAMY_URLS.getValue(RemoteUrls.INSTANCE, RemoteUrls.PROPERTIES[0]) as String?
    val urls = urlsJson?.let { Gson().fromJson(it, CamyUrls::class.java) }
    return (if (index == 1) urls?.clause1Url else urls?.clause2Url) ?: context.getString(resId)
}
