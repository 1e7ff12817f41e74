/*
 * View binding of layout activity_web_view: the WebView of a web page screen.
 */
package databinding;

import android.view.LayoutInflater;
import android.webkit.WebView;

import com.pritabex.camy.R;

public final class ActivityWebViewBinding {
    public final WebView root;
    public final WebView webView;

    public ActivityWebViewBinding(WebView root) {
        this.root = root;
        this.webView = root;
    }

    public static ActivityWebViewBinding inflate(LayoutInflater inflater) {
        return new ActivityWebViewBinding((WebView) inflater.inflate(R.layout.activity_web_view, null, false));
    }
}
