/*
 * Base of a screen that shows web pages: its WebView loads each address urlFlow() gives (see
 * WebPageLoadCoroutine), and onUrlUnavailable is told when an address is missing or empty.
 */
package app.ui

import android.os.Bundle
import app.network.NetworkSwitchActivity
import databinding.ActivityWebViewBinding
import kotlinx.coroutines.flow.Flow

abstract class WebViewActivity : NetworkSwitchActivity() {

    lateinit var binding: ActivityWebViewBinding

    abstract fun urlFlow(): Flow<String?>

    abstract fun onUrlUnavailable(url: String?, retry: Boolean)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
