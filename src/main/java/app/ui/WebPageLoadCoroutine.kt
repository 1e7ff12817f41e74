/*
 * Loads each URL emitted by the activity's URL flow into its WebView, and sends missing or empty
 * values to the activity's unavailable handler.
 */
package app.ui

import android.webkit.WebView
import com.pritabex.camy.FaqActivity
import kotlinx.coroutines.flow.FlowCollector

class WebPageLoadCoroutine(private val activity: FaqActivity) {

    suspend fun run() {
        activity.urlFlow().collect(WebPageUrlCollector(activity))
    }

    private class WebPageUrlCollector(
        private val activity: FaqActivity
    ) : FlowCollector<String?> {
        override suspend fun emit(url: String?) {
            // An empty URL is treated the same as a missing one.
            val targetUrl = url?.ifEmpty { null }
            // Null and "" both end up here with the same arguments, so loadUrl only ever receives
            // a non-empty string.
            if (targetUrl == null) {
                activity.onUrlUnavailable(null, false)
            } else {
                (activity.binding.webView as WebView).loadUrl(targetUrl)
            }
        }
    }
}
