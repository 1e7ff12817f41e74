/*
 * WebView OAuth login against Twitch's authorize endpoint using response_type code. onCreate
 * builds the authorize URL with a state value from stateLazy and loads it. handleRedirectUrl
 * checks each URL against the configured redirect URL, verifies that state matches, and returns
 * the authorization code with result 994. Logged URLs go through withoutQuery so their query and
 * fragment are cut off.
 */
package com.pritabex.camy.livestreaming;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.pritabex.camy.R;

import kotlin.text.StringsKt;

import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import livestream.WebLoginActivity;

import app.util.PreferenceHelper;

/**
 * 트위치 로그인 웹뷰
 * 로그인 성공시 리다이렉트 URL 의 응답값을 파싱함
 */
public final class TwitchLoginActivity extends WebLoginActivity {

    @Override
    public void handleRedirectUrl(@NonNull String url) {
        try {
            Log.d("isTokenHookingUrl10", withoutQuery(url));
            String redirectUrl = this.getString(R.string.live_streaming_auth_redirect_url);
            Log.d("isTokenHookingUrl", "re" + redirectUrl + "   full" + withoutQuery(url));
            // Only URLs that p_2.N matches against the redirect URL are parsed; any other URL is
            // just logged.
            if (StringsKt.contains(url, redirectUrl, false)) {
                Log.d("isTokenHookingUrl12", withoutQuery(url));
                // new URL throws MalformedURLException on bad input, which sneakyThrow rethrows.
                String urlStr = new URL(url).toString();
                HashMap<String, String> query = new HashMap<>();
                Uri uri = Uri.parse(urlStr);
                Set<String> queryNames = uri.getQueryParameterNames();
                Iterator<String> it = queryNames.iterator();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    String value = uri.getQueryParameter(key);
                    // For a repeated name, getQueryParameter keeps only the first value.
                    if (value != null) {
                        query.put(key, value);
                    }
                }

                String state = query.get("state");
                if (state == null) state = "";
                // A missing state becomes an empty string, which fails the comparison, so the
                // activity finishes with no result set.
                if (!state.equals(stateLazy.getValue())) {
                    finish();
                    return;
                }

                Log.d("isTokenHookingUrl13", query.keySet().toString());

                String authorizationCode = query.get("code");
                if (authorizationCode == null) authorizationCode = "";
                Log.d("isTokenHookingUrl14", authorizationCode.length() > 0 ? "code received" : "no code");

                // A missing or empty code finishes the activity without setting a result.
                if (authorizationCode.length() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("streaming_type", "twitch");
                    intent.putExtra("streaming_tmp_key", authorizationCode);
                    setResult(994, intent);
                }

                finish();
            } else {
                Log.d("isTokenHookingUrl16", url);
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((WebView) getBinding().wvLiveStreamingLogin).clearCache(true);
        ((WebView) getBinding().wvLiveStreamingLogin).getSettings().setJavaScriptEnabled(true);
        ((WebView) getBinding().wvLiveStreamingLogin).getSettings().setDomStorageEnabled(true);
        ((WebView) getBinding().wvLiveStreamingLogin).setWebViewClient((WebViewClient) webViewClientLazy.getValue());

        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies((WebView) getBinding().wvLiveStreamingLogin, true);

        Uri.Builder builder = Uri.parse("https://id.twitch.tv/oauth2/authorize")
                .buildUpon()
                .appendQueryParameter("client_id", getString(R.string.twitch_client_id))
                .appendQueryParameter("redirect_uri", getString(R.string.live_streaming_auth_redirect_url))
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("scope", "channel:read:stream_key");

        // 저장된 액세스 토큰이 없으면 다시 인증하도록 함
        String accessToken = PreferenceHelper.getSharedPreference(this, "twitch_access_token", "");
        // With no saved token, force_verify is "true" so the login prompt is shown again; with a
        // saved token it is "false".
        builder = builder.appendQueryParameter("force_verify", accessToken.length() > 0 ? "false" : "true");
        // The same stateLazy value is compared in handleRedirectUrl, so both must read the same
        // lazy instance.
        builder = builder.appendQueryParameter("state", (String) stateLazy.getValue());

        final String uri = builder.build().toString();
        Log.i("login", withoutQuery(uri));
        ((WebView) getBinding().wvLiveStreamingLogin).loadUrl(uri);
    }

    @Override
    public void onBackPressed() {
        if (((WebView) getBinding().wvLiveStreamingLogin).canGoBack() == true) {
            ((WebView) getBinding().wvLiveStreamingLogin).goBack();
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    // 인증 코드와 state 가 로그에 남지 않도록 쿼리와 프래그먼트를 뺀 URL
    private static String withoutQuery(String url) {
        int index = url.indexOf('?');
        int hashIndex = url.indexOf('#');
        // Cuts at whichever of '?' or '#' comes first. For example, in "a#b?c" the '#' is at 1 and
        // the '?' at 3, so the result is "a".
        if (hashIndex >= 0 && (index < 0 || hashIndex < index)) index = hashIndex;
        // A URL with neither character is returned unchanged.
        return index < 0 ? url : url.substring(0, index);
    }

    // 검사 예외를 선언 없이 그대로 다시 던짐
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
