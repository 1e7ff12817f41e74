/*
 * View binding of layout activity_live_streaming_login: the WebView of a platform's web login.
 */
package databinding;

import android.view.LayoutInflater;
import android.webkit.WebView;

import com.pritabex.camy.R;

public final class ActivityLiveStreamingLoginBinding {
    public final WebView root;
    public final WebView wvLiveStreamingLogin;

    public ActivityLiveStreamingLoginBinding(WebView root) {
        this.root = root;
        this.wvLiveStreamingLogin = root;
    }

    public static ActivityLiveStreamingLoginBinding inflate(LayoutInflater inflater) {
        return new ActivityLiveStreamingLoginBinding(
                (WebView) inflater.inflate(R.layout.activity_live_streaming_login, null, false));
    }
}
