/*
 * The remote config's camy_urls value (app/preset/CamyUrls), read by the clause, FAQ and manual
 * screens; null while remote config has none.
 */
package app.ui

import android.content.Context
import app.preset.CamyUrls
import app.remoteconfig2.RemoteUrls
import com.google.gson.Gson

fun camyUrls(): CamyUrls? {
    val urlsJson = RemoteUrls.CAMY_URLS.getValue(RemoteUrls.INSTANCE, RemoteUrls.PROPERTIES[0]) as String?
    return urlsJson?.let { Gson().fromJson(it, CamyUrls::class.java) }
}

/** The address of a clause page: clause1/clause2 of camy_urls, or the clause's string resource. */
fun clauseUrl(context: Context, index: Int, resId: Int): String {
    val urls = camyUrls()
    return (if (index == 1) urls?.clause1Url else urls?.clause2Url) ?: context.getString(resId)
}
