/*
 * Runs a Facebook login that asks for the publish_video permission and hands the token back to the
 * caller as an activity result. onCreate first registers a login callback in the callback manager.
 * It then builds a LoginClient.Request, logs a start event, and registers a static result
 * callback. Finally it launches FacebookActivity through an activity-result launcher. onDestroy
 * removes the instance callback using the same request code. Outcomes arrive through the f_2
 * methods: d on success, c on cancel and g on error, and each one finishes the activity.
 */
package com.pritabex.camy.livestreaming;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import kotlin.collections.CollectionsKt;
import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookException;
import com.facebook.login.LoginClient;
import com.facebook.login.h_2;
import com.facebook.login.l_2;
import com.facebook.login.m_2;
import com.facebook.login.o_2;
import com.facebook.login.q_2;
import com.facebook.login.r_2;
import com.facebook.login.s_2;
import com.facebook.login.t_2;
import com.facebook.login.u_2;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import k2.f_2;
import k2.g_2;

import l2.n_2;
import l2.p_2;

import app.network.NetworkSwitchActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class FacebookLoginActivity extends NetworkSwitchActivity implements f_2 {

    /**
     * Only publish permissions are allowed here, because onCreate throws on any permission that
     * s_2.b rejects. d also requires every permission in this list to be granted.
     */
    public final List<String> permissions = CollectionsKt.listOf("publish_video");
    /**
     * Lazy creation gives onCreate and onDestroy the same manager instance, so the callback is
     * removed from the map it was added to.
     */
    public final kotlin.Lazy callbackManagerLazy = n_2.q(() -> new z2.d_2());

    public final k2.e_2 getCallbackManager() {
        return (k2.e_2)callbackManagerLazy.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // 로그인 결과를 받을 콜백을 콜백 매니저에 등록함
        s_2 loginManager = s_2.a();
        k2.e_2 callbackManager = getCallbackManager();
        // Only z2.d_2 exposes the callback map used below, so any other manager type is rejected.
        if (!(callbackManager instanceof z2.d_2)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        z2.d_2 callbackManagerImpl = (z2.d_2) callbackManager;
        boolean started = true;
        // onDestroy computes the key the same way to remove the callback, so the two calls must
        // stay in step.
        int loginRequestCode = h.f_2.a(1);
        m_2 loginCallback = new m_2(loginManager, this);
        callbackManagerImpl.a.put(loginRequestCode, loginCallback);

        // 방송 게시 권한으로 로그인 요청
        s_2 publishLoginManager = s_2.a();
        k2.e_2 publishCallbackManager = getCallbackManager();
        Collection<String> requestedPermissions = permissions;
        if (requestedPermissions != null) {
            for (String permission : requestedPermissions) {
                // Throws on the first rejected permission, and no request is built.
                if (!s_2.b(permission)) {
                    throw new FacebookException(String.format("Cannot pass a read permission (%s) to a request for publish authorization",
                            permission));
                }
            }
        }
        com.facebook.login.i_2 loginConfig = new com.facebook.login.i_2(requestedPermissions);
        // The permission set is copied into an unmodifiable set, or an empty one when
        // loginConfig.a is null.
        LoginClient.Request request = new LoginClient.Request(h_2.NATIVE_WITH_FALLBACK,
                Collections.unmodifiableSet(loginConfig.a != null ? new HashSet<>(loginConfig.a) : new HashSet<>()),
                com.facebook.login.b_2.FRIENDS, "rerequest", g_2.c(), UUID.randomUUID().toString(), u_2.FACEBOOK, loginConfig.b);
        // Marks the request as a re-request whenever the current access token is still active.
        request.setRerequest(AccessToken.isCurrentAccessTokenActive());
        request.setMessengerPageId(null);
        request.setResetMessengerState(false);
        request.setFamilyLogin(false);
        request.setShouldSkipAccountDeduplication(false);
        s_2.a_2 startActivityDelegate = new s_2.a_2(this, publishCallbackManager);

        // 로그인 시작 이벤트 기록
        l_2 loginLogger = s_2.b_2.a(this);
        if (loginLogger != null) {
            String eventName = request.isFamilyLogin() ? "foa_mobile_login_start" : "fb_mobile_login_start";
            // Logging is skipped when e3.a_2.b flags the logger. Any throwable from logging goes
            // to e3.a_2.a instead of stopping the login.
            if (!e3.a_2.b(loginLogger)) {
                try {
                    Bundle parameters = l_2.b(request.getAuthId());
                    try {
                        JSONObject extras = new JSONObject();
                        extras.put("login_behavior", request.getLoginBehavior().toString());
                        extras.put("request_code", LoginClient.getLoginRequestCode());
                        extras.put("permissions", TextUtils.join(",", request.getPermissions()));
                        extras.put("default_audience", request.getDefaultAudience().toString());
                        extras.put("isReauthorize", request.isRerequest());
                        String facebookVersion = loginLogger.c;
                        if (facebookVersion != null) {
                            extras.put("facebookVersion", facebookVersion);
                        }
                        if (request.getLoginTargetApp() != null) {
                            extras.put("target_app", request.getLoginTargetApp().e);
                        }
                        parameters.putString("6_extras", extras.toString());
                    } catch (JSONException e) {}
                    p_2 appEventsLogger = loginLogger.a;
                    HashSet<k2.n_2> loggingBehaviors = g_2.a;
                    // The start event is sent only when k2.u_2.c() returns true.
                    if (k2.u_2.c()) {
                        appEventsLogger.a.f(eventName, null, parameters);
                    }
                } catch (Throwable e) {
                    e3.a_2.a(e, loginLogger);
                }
            }
        }

        // 액티비티 결과를 받을 정적 콜백 등록
        int activityRequestCode = h.f_2.a(1);
        o_2 staticCallback = new o_2(publishLoginManager);
        Map<Integer, z2.d_2.a_2> registeredCallbacks = z2.d_2.b;
        synchronized (z2.d_2.class) {
            synchronized (z2.d_2.c) {
                Map<Integer, z2.d_2.a_2> staticCallbacks = z2.d_2.b;
                Integer key = activityRequestCode;
                // The callback is stored only if the code is absent, so a callback already
                // registered for this code is kept and not replaced.
                if (!staticCallbacks.containsKey(key)) {
                    staticCallbacks.put(key, staticCallback);
                }
            }
        }

        // FacebookActivity 로 로그인 시작
        Intent intent = new Intent();
        intent.setClass(g_2.b(), FacebookActivity.class);
        intent.setAction(request.getLoginBehavior().toString());
        Bundle requestBundle = new Bundle();
        requestBundle.putParcelable("request", request);
        intent.putExtra("com.facebook.LoginFragment:Request", requestBundle);
        // If no activity resolves the intent, started becomes false and nothing is launched.
        if (g_2.b().getPackageManager().resolveActivity(intent, 0) != null) {
            try {
                LoginClient.getLoginRequestCode();
                q_2 launcherHolder = new q_2(startActivityDelegate);
                (launcherHolder.a = startActivityDelegate.a.k0().d("facebook-login", new com.facebook.login.p_2(startActivityDelegate), new r_2(startActivityDelegate, launcherHolder))).a(intent, null);
            } catch (ActivityNotFoundException e) {
                started = false;
            }
        } else {
            started = false;
        }
        // On failure, the manager is told of an ERROR result for this request, and then the same
        // exception is thrown out of onCreate.
        if (!started) {
            FacebookException exception = new FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
            androidx.activity.result.d_2 registryOwner = startActivityDelegate.a;
            publishLoginManager.c(registryOwner instanceof Activity ? (Activity) registryOwner : null, LoginClient.Result.b_2.ERROR, null, exception, false, request);
            throw exception;
        }
    }

    @Override
    public void onDestroy() {
        s_2.a();
        k2.e_2 callbackManager = getCallbackManager();
        if (!(callbackManager instanceof z2.d_2)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        z2.d_2 callbackManagerImpl = (z2.d_2) callbackManager;
        int loginRequestCode = h.f_2.a(1);
        // Only the instance callback is removed; the static callback in z2.d_2.b stays registered.
        callbackManagerImpl.a.remove(Integer.valueOf(loginRequestCode));
        super.onDestroy();
    }

    @Override
    public void c() {
        // Cancellation reports RESULT_CANCELED to the caller.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void d(Object result) {
        // 성공적으로 접근권한이 있는 엑세스 토큰 받았음
        t_2 loginResult = (t_2) result;
        AccessToken accessToken = loginResult.a;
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
    public void g(@NonNull FacebookException exception) {
        exception.printStackTrace();
        if (exception instanceof FacebookAuthorizationException) {
            // 인증 오류면 로그아웃함
            s_2.a().d();
        }
        // Every error is reported with result code 993, whatever its cause.
        setResult(993);
        finish();
    }
}
