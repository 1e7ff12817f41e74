/*
 * View binding of layout activity_faq (the FAQ web page).
 */
package databinding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class FaqBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final WebView webView;

    public FaqBinding(LinearLayout root, ImageView backButton, WebView webView) {
        this.root = root;
        this.backButton = backButton;
        this.webView = webView;
    }
}
