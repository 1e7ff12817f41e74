/*
 * Applies the result of the enter-motion request to the preview view model. loadingState is reset
 * to FALSE before anything else. Then a success body goes to the optional callback. A Failure
 * becomes a PreviewError.ApiError around a CamyApiError, and a ThrowableResult becomes a
 * PreviewError.ConnectionError. Each error is wrapped in a Result and handed to errorLiveData.k.
 * EnterMotionAction sets loading to TRUE before it creates this handler, and this handler is what
 * turns loading off again.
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
 * Handles the API result for entering motion mode.
 * Clears the loading state, forwards the body to the callback on success and
 * posts an error event on failure.
 */
public final class EnterMotionResultHandler extends Lambda<Unit> implements Function1<ApiResult<? extends Response.MotionTimeLapse>, Unit> {
    /**
     * Null is allowed. In that case a success only clears the loading flag.
     */
    public final Function1<Response.MotionTimeLapse, Unit> $callback;
    public final PreviewViewModel this$0;

    public EnterMotionResultHandler(PreviewViewModel previewViewModel, Function1<? super Response.MotionTimeLapse, Unit> function1) {
        super(1);
        this.this$0 = previewViewModel;
        this.$callback = (Function1<Response.MotionTimeLapse, Unit>) function1;
    }

    @Override
    public Unit invoke(ApiResult<? extends Response.MotionTimeLapse> apiResult) {
        // Narrows the wildcard and forwards the result to handleResponse.
        handleResponse((ApiResult<Response.MotionTimeLapse>) apiResult);
        return Unit.INSTANCE;
    }

    public final void handleResponse(ApiResult<Response.MotionTimeLapse> response) {
        // A null response throws here, before the flag is cleared.
        Intrinsics.checkNotNullParameter(response, "response");
        // Runs first, so every branch, including unrecognised subtypes, leaves loading off.
        this.this$0.loadingState.setValue(Boolean.FALSE);
        if (response instanceof ApiResult.Success) {
            Function1<Response.MotionTimeLapse, Unit> function1 = this.$callback;
            if (function1 != null) {
                // The body is cast unchecked to MotionTimeLapse. A mismatched body throws
                // ClassCastException.
                function1.invoke((Response.MotionTimeLapse) ((ApiResult.Success) response).body);
                return;
            }
            return;
        }
        if (response instanceof ApiResult.Failure) {
            // Only the failure's error value is used, wrapped first in CamyApiError.
            this.this$0.errorLiveData.setValue(new Event<>(new PreviewError.ApiError(new CamyApiError(((ApiResult.Failure) response).code), false, 2)));
        } else {
            // Any subtype other than the three handled ones exits here, posting nothing.
            if (!(response instanceof ApiResult.ThrowableResult)) {
                return;
            }
            // The throwable becomes a ConnectionError and is not rethrown.
            this.this$0.errorLiveData.setValue(new Event<>(new PreviewError.ConnectionError(((ApiResult.ThrowableResult) response).throwable)));
        }
    }
}
