/*
 * Holds a camera controller, a camera API client, a loading flag and an HTTP client for the
 * live-stream screen, and sends a logout request. logout parses the given address and builds an
 * empty JSON request sent with DELETE or POST. It raises loading, then enqueues the call. The
 * asynchronous callback lowers loading again and runs onSuccess only on HTTP 200.
 */
package app.viewmodel;

import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.pritabex.camy.api.CamyApiClient;
import com.pritabex.camy.api.CameraController;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class LiveStreamViewModel extends ViewModel {

    public Function1<? super Throwable, Unit> onError;

    /**
     * SetAppConnectedContinuation and SetAppDisconnectedContinuation act on this shared
     * controller, calling enterFullScreen and exitFullScreen on it.
     */
    public final CameraController connection = new CameraController();
    public final CamyApiClient api = new CamyApiClient(false);
    /**
     * Stays true from the moment logout enqueues its call until either callback runs, whatever the
     * outcome.
     */
    public final MutableStateFlow<Boolean> loading = StateFlowKt.MutableStateFlow(false);
    public final OkHttpClient httpClient = new OkHttpClient();

    /**
     * Puts the camera controller into full screen (SetAppConnectedContinuation) in the view model
     * scope.
     */
    public final void setAppConnected() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, new SetAppConnectedContinuation(this, null));
    }

    public final void logout(String url, boolean delete, final Function0<Unit> onSuccess) {

        URL logoutUrl;
        // An invalid address fails here, before loading is raised or any request is built, so the
        // flag stays false.
        try {
            logoutUrl = new URL(url);
            Log.d("logout", logoutUrl.toString());
        } catch (MalformedURLException e) {
            // Passed on to the caller without being declared
            throw LiveStreamViewModel.<RuntimeException>sneakyThrow(e);
        }

        // headers() below replaces the builder's header set with these two, and Accept is added
        // after it, so that order must be kept.
        Headers headers = Headers.of("Cache-Control", "no-cache", "Content-Type", "application/json");

        // Empty body; the media type gets an explicit UTF-8 charset when it declares none
        Charset charset = Charsets.UTF_8;
        MediaType contentType = MediaType.get("application/json");
        Charset contentCharset = contentType.charset(null);
        if (contentCharset != null) {
            charset = contentCharset;
        } else {
            // With no charset present, "application/json" becomes "application/json;
            // charset=utf-8", and the charset used stays UTF-8.
            contentType = MediaType.parse(contentType + "; charset=utf-8");
        }
        // Encoding the empty string yields zero bytes, so the body length is 0 whichever charset
        // was chosen.
        byte[] bytes = "".getBytes(charset);
        RequestBody body = RequestBody.create(bytes, contentType, 0, bytes.length);

        Request.Builder requestBuilder = new Request.Builder().headers(headers);

        requestBuilder.header("Accept", "application/json");

        // The delete flag picks only the verb; both verbs carry the same empty body and headers.
        if (delete) {
            requestBuilder.method("DELETE", body);
        } else {
            requestBuilder.method("POST", body);
        }

        requestBuilder.url(logoutUrl);

        Request request = requestBuilder.build();

        loading.setValue(true);

        Callback callback = new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                loading.setValue(false);
                Log.d("logout", "response code " + response.code());
                response.close();

                // Only exactly 200 counts as success. Any other status, including other 2xx codes,
                // just prints the status message and skips onSuccess.
                if (response.code() == 200) {
                    if (onSuccess != null) {
                        onSuccess.invoke();
                    }
                } else {
                    System.out.println(response.message());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure is only logged; onSuccess is not called and nothing is
                // reported back to the caller.
                Log.d("logout", "exception by " + e.getCause());
                loading.setValue(false);
                e.printStackTrace();
            }
        };

        Call call = httpClient.newCall(request);
        call.enqueue(callback);
    }

    /**
     * Throws its argument unchanged. T is inferred as RuntimeException at the call site, so a
     * checked exception passes through without a throws clause. The return type lets the caller
     * write throw, which tells the compiler that path ends there.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
