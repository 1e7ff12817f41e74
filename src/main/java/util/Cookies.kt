/*
 * Forgets the WebView cookies stored for one address (e.g. "twitch.tv" or "https://.twitch.tv"),
 * so the next web login of that platform starts signed out.
 */
package util

import android.content.Context
import android.webkit.CookieManager

fun removeCookies(context: Context, url: String) {
  val cookieManager = CookieManager.getInstance()
  val cookies = cookieManager.getCookie(url) ?: return
  for (cookie in cookies.split(";")) {
    val name = cookie.substringBefore("=").trim()
    cookieManager.setCookie(url, "$name=; Expires=Thu, 01 Jan 1970 00:00:00 GMT")
  }
  cookieManager.flush()
}
