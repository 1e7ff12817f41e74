/*
 * Runs a Facebook login that asks for the publish_video permission and hands the token back to the
 * caller as an activity result. onCreate registers this screen as the login callback in its
 * callback manager and starts the publish login; onDestroy removes the callback. Outcomes arrive
 * through onSuccess, onCancel and onError, and each one finishes the activity.
 */
package com.pritabex.camy.livestreaming;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.List;

import app.network.NetworkSwitchActivity;

public final class FacebookLoginActivity extends NetworkSwitchActivity implements FacebookCallback<LoginResult> {

    /**
     * Only publish permissions are allowed here, because onCreate throws on any permission that
     * s_2.b rejects. d also requires every permission in this list to be granted.
     */
    public final List<String> permissions = CollectionsKt.listOf("publish_video");
    /**
     * Lazy creation gives onCreate and onDestroy the same manager instance, so the callback is
     * removed from the map it was added to.
     */
    public final kotlin.Lazy<CallbackManager> callbackManagerLazy = LazyKt.lazy(() -> CallbackManager.Factory.create());

    public final CallbackManager getCallbackManager() {
        return callbackManagerLazy.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // 로그인 결과를 받을 콜백을 콜백 매니저에 등록함
        LoginManager.getInstance().registerCallback(getCallbackManager(), this);

        // 방송 게시 권한으로 로그인 요청
        // The login runs in FacebookActivity through this activity's result registry, and its
        // outcome reaches onSuccess, onCancel or onError below.
        LoginManager.getInstance().logInWithPublishPermissions(this, getCallbackManager(), permissions);
    }

    @Override
    public void onDestroy() {
        // Only this screen's callback is removed from the manager.
        LoginManager.getInstance().unregisterCallback(getCallbackManager());
        super.onDestroy();
    }

    @Override
    public void onCancel() {
        // Cancellation reports RESULT_CANCELED to the caller.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        // 성공적으로 접근권한이 있는 엑세스 토큰 받았음
        AccessToken accessToken = loginResult.getAccessToken();
        // If any requested permission was denied, no result is set, so the caller gets the default
        // RESULT_CANCELED.
        if (accessToken.getPermissions().containsAll(permissions)) { // 요청한 권한이 모두 허용되었는지 확인함
            String token = accessToken.getToken();
            Intent intent = new Intent();
            intent.putExtra("streaming_type", "facebook");
            intent.putExtra("streaming_tmp_key", token);
            // Result code 994 signals success, with the token carried in streaming_tmp_key and the
            // source named in streaming_type.
            setResult(994, intent);
        }

        finish();
    }

    @Override
    public void onError(@NonNull FacebookException exception) {
        exception.printStackTrace();
        if (exception instanceof FacebookAuthorizationException) {
            // 인증 오류면 로그아웃함
            LoginManager.getInstance().logOut();
        }
        // Every error is reported with result code 993, whatever its cause.
        setResult(993);
        finish();
    }
}
