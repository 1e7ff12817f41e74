/*
 * Turns the outcome of a motion point request into view-model state. The loading flag is cleared
 * before anything else, so it is reset on every path. The result then takes one of three branches:
 * a success body goes to the optional callback; an API failure becomes a PreviewError.ApiError; a
 * thrown exception becomes a PreviewError.ConnectionError. Each error is wrapped in a Result and
 * passed to errorLiveData.k. The handler shares loadingState and errorLiveData with
 * SetMotionPointAction, which sets loading to TRUE before it creates this handler.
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
 * Handles the API result for setting a motion point.
 * Clears the loading state, forwards the body to the callback on success and
 * posts an error event on failure.
 */
public final class SetMotionPointResultHandler extends Lambda<Unit> implements Function1<ApiResult<? extends Response.MotionTimeLapse>, Unit> {
    /**
     * May be null. On success with a null callback, clearing the loading flag is the only effect.
     */
    public final Function1<Response.MotionTimeLapse, Unit> $callback;
    public final PreviewViewModel this$0;

    public SetMotionPointResultHandler(PreviewViewModel previewViewModel, Function1<? super Response.MotionTimeLapse, Unit> function1) {
        super(1);
        this.this$0 = previewViewModel;
        this.$callback = (Function1<Response.MotionTimeLapse, Unit>) function1;
    }

    @Override
    public Unit invoke(ApiResult<? extends Response.MotionTimeLapse> apiResult) {
        // The cast only narrows the wildcard. The work is done in handleResponse.
        handleResponse((ApiResult<Response.MotionTimeLapse>) apiResult);
        return Unit.INSTANCE;
    }

    public final void handleResponse(ApiResult<Response.MotionTimeLapse> response) {
        // A null response throws here, before the loading flag is cleared.
        Intrinsics.checkNotNullParameter(response, "response");
        // Runs before the branches, so the flag is reset even for ApiResult subtypes that none of
        // the branches handle.
        this.this$0.loadingState.setValue(Boolean.FALSE);
        if (response instanceof ApiResult.Success) {
            Function1<Response.MotionTimeLapse, Unit> function1 = this.$callback;
            if (function1 != null) {
                // The body is cast to MotionTimeLapse without a check, so a body of another type
                // would throw ClassCastException here.
                function1.invoke((Response.MotionTimeLapse) ((ApiResult.Success) response).body);
                return;
            }
            return;
        }
        if (response instanceof ApiResult.Failure) {
            // Only the raw error is carried over. It is wrapped in CamyApiError, then in
            // PreviewError.ApiError, then in Result.
            this.this$0.errorLiveData.setValue(new Event<>(new PreviewError.ApiError(new CamyApiError(((ApiResult.Failure) response).code), false, 2)));
        } else {
            // Any other ApiResult subtype ends here, with only the loading flag changed.
            if (!(response instanceof ApiResult.ThrowableResult)) {
                return;
            }
            // The throwable is passed on as is inside a ConnectionError. It is never rethrown.
            this.this$0.errorLiveData.setValue(new Event<>(new PreviewError.ConnectionError(((ApiResult.ThrowableResult) response).throwable)));
        }
    }
}
