/*
 * Maps the result of a preset deletion onto the preview view model. It resets loadingState first,
 * on every path. It then sends a success body to the optional callback. It turns an API failure
 * into a PreviewError.ApiError, and a thrown exception into a PreviewError.ConnectionError, each
 * wrapped in a Result and passed to errorLiveData.k. The branches use early returns instead of
 * else. The outcome is the same: at most one branch acts, and unknown subtypes only clear loading.
 */
package app.viewmodel;

import com.pritabex.camy.api.ApiResult;
import com.pritabex.camy.api.CamyApiError;
import com.pritabex.camy.api.Response;
import app.preset.PreviewError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the API result for deleting a video preset.
 * Clears the loading state, forwards the body to the callback on success and
 * posts an error event on failure.
 */
public final class DeleteVideoPresetResultHandler extends Lambda<Unit> implements Function1<ApiResult<? extends Response.VideoPresets>, Unit> {
    /**
     * Null is allowed. On success with a null callback the body is dropped.
     */
    public final Function1<Response.VideoPresets, Unit> $callback;
    public final PreviewViewModel this$0;

    public DeleteVideoPresetResultHandler(PreviewViewModel previewViewModel, Function1<? super Response.VideoPresets, Unit> function1) {
        super(1);
        this.this$0 = previewViewModel;
        this.$callback = (Function1<Response.VideoPresets, Unit>) function1;
    }

    @Override
    public Unit invoke(ApiResult<? extends Response.VideoPresets> apiResult) {
        // Narrows the wildcard type and delegates to handleResponse.
        handleResponse((ApiResult<Response.VideoPresets>) apiResult);
        return Unit.INSTANCE;
    }

    public final void handleResponse(ApiResult<Response.VideoPresets> response) {
        // A null response throws before any state changes.
        Intrinsics.checkNotNullParameter(response, "response");
        // Cleared first, so that no outcome leaves the loading indicator on.
        this.this$0.loadingState.setValue(Boolean.FALSE);
        if (response instanceof ApiResult.Success) {
            Function1<Response.VideoPresets, Unit> function1 = this.$callback;
            if (function1 != null) {
                // The unchecked cast of the body to VideoPresets throws ClassCastException if the
                // body has another type.
                function1.invoke((Response.VideoPresets) ((ApiResult.Success) response).body);
                return;
            }
            return;
        }
        if (response instanceof ApiResult.Failure) {
            // Only the error field of the failure is kept. It is wrapped in CamyApiError before it
            // goes into the PreviewError.
            this.this$0.errorLiveData.setValue(new Event<>(new PreviewError.ApiError(new CamyApiError(((ApiResult.Failure) response).code), false, 2)));
            return;
        }
        // A result that is none of Success, Failure or ThrowableResult falls through and posts
        // nothing.
        if (response instanceof ApiResult.ThrowableResult) {
            this.this$0.errorLiveData.setValue(new Event<>(new PreviewError.ConnectionError(((ApiResult.ThrowableResult) response).throwable)));
        }
    }
}
