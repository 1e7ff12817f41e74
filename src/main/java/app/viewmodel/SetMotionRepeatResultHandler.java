/*
 * Applies the result of the motion repeat request to the preview view model. The loading flag is
 * turned off before any branch runs. The optional callback then receives a success body. A Failure
 * is reported as PreviewError.ApiError around a CamyApiError, and a ThrowableResult as
 * PreviewError.ConnectionError. Each error is wrapped in a Result and passed to errorLiveData.k.
 * SetMotionRepeatAction sets loading to TRUE before it creates this handler, so this handler is
 * what ends the loading state.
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
 * Handles the API result for setting the motion repeat flag.
 * Clears the loading state, forwards the body to the callback on success and
 * posts an error event on failure.
 */
public final class SetMotionRepeatResultHandler extends Lambda<Unit> implements Function1<ApiResult<? extends Response.MotionTimeLapse>, Unit> {
    /**
     * May be null. A success then has no effect beyond clearing loading.
     */
    public final Function1<Response.MotionTimeLapse, Unit> $callback;
    public final PreviewViewModel this$0;

    public SetMotionRepeatResultHandler(PreviewViewModel previewViewModel, Function1<? super Response.MotionTimeLapse, Unit> function1) {
        super(1);
        this.this$0 = previewViewModel;
        this.$callback = (Function1<Response.MotionTimeLapse, Unit>) function1;
    }

    @Override
    public Unit invoke(ApiResult<? extends Response.MotionTimeLapse> apiResult) {
        // Casts away the wildcard and delegates to handleResponse.
        handleResponse((ApiResult<Response.MotionTimeLapse>) apiResult);
        return Unit.INSTANCE;
    }

    public final void handleResponse(ApiResult<Response.MotionTimeLapse> response) {
        // Throws on a null response, before loading is reset.
        Intrinsics.checkNotNullParameter(response, "response");
        // Ahead of every branch, so loading is cleared even for results that no branch handles.
        this.this$0.loadingState.setValue(Boolean.FALSE);
        if (response instanceof ApiResult.Success) {
            Function1<Response.MotionTimeLapse, Unit> function1 = this.$callback;
            if (function1 != null) {
                // The unchecked cast to MotionTimeLapse throws ClassCastException if the body has
                // another type.
                function1.invoke((Response.MotionTimeLapse) ((ApiResult.Success) response).body);
                return;
            }
            return;
        }
        if (response instanceof ApiResult.Failure) {
            // Keeps only the error value, wrapped in CamyApiError, then ApiError, then Result.
            this.this$0.errorLiveData.setValue(new Event<>(new PreviewError.ApiError(new CamyApiError(((ApiResult.Failure) response).code), false, 2)));
        } else {
            // Other ApiResult subtypes stop here, posting no error.
            if (!(response instanceof ApiResult.ThrowableResult)) {
                return;
            }
            // The throwable is reported as a ConnectionError and not rethrown.
            this.this$0.errorLiveData.setValue(new Event<>(new PreviewError.ConnectionError(((ApiResult.ThrowableResult) response).throwable)));
        }
    }
}
