/*
 * Base of a platform's web login screen: shows a WebView and hands every address the WebView is
 * about to load to handleRedirectUrl, where the subclass looks for its redirect address. stateLazy
 * is one random value per screen, for the OAuth state parameter.
 */
package livestream;

import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.UUID;

import app.network.NetworkSwitchActivity;
import databinding.ActivityLiveStreamingLoginBinding;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class WebLoginActivity extends NetworkSwitchActivity {

    public final Lazy<String> stateLazy = LazyKt.lazy(() -> UUID.randomUUID().toString());

    public final Lazy<WebViewClient> webViewClientLazy = LazyKt.lazy(() -> new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            handleRedirectUrl(request.getUrl().toString());
            return false;
        }
    });

    private ActivityLiveStreamingLoginBinding binding;

    public final ActivityLiveStreamingLoginBinding getBinding() {
        return binding;
    }

    public abstract void handleRedirectUrl(String url);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLiveStreamingLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
    }
}
