/*
 * FAQ page (drawer "FAQ"): once the remote config fetch has answered, WebPageLoadCoroutine loads
 * the FAQ address of camy_urls ("faq") into the WebView; without one a message shows.
 */
package com.pritabex.camy

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.WebPageLoadCoroutine
import app.ui.camyUrls
import app.viewmodel.FlowViewModel
import databinding.FaqBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class FaqActivity : AppCompatActivity() {
    lateinit var binding: FaqBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_faq, null, false) as LinearLayout
        binding = FaqBinding(root, root.findViewById<ImageView>(R.id.iv_back), root.findViewById(R.id.web_view))
        setContentView(root)
        binding.backButton.setOnClickListener { finish() }
        lifecycleScope.launch { WebPageLoadCoroutine(this@FaqActivity).run() }
    }

    fun urlFlow(): Flow<String?> =
        ViewModelProvider(this)[FlowViewModel::class.java].observeItems().map { camyUrls()?.faqUrl }

    fun onUrlUnavailable(message: String?, finishScreen: Boolean) {
        Toast.makeText(this, message ?: getString(R.string.faq_unavailable), Toast.LENGTH_SHORT).show()
        if (finishScreen) {
            finish()
        }
    }
}
