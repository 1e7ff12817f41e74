/*
 * Applies the result of a motion record request to the preview view model. The loading flag is set
 * to FALSE first, so every outcome clears it. A success body is passed to the optional callback. A
 * Failure is wrapped as PreviewError.ApiError around a CamyApiError, and a ThrowableResult as
 * PreviewError.ConnectionError. Each error is wrapped in a Result and passed to errorLiveData.k.
 * The handler works together with SetMotionRecordAction, which sets loading to TRUE before
 * creating it.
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
 * Handles the API result for setting the motion record mode.
 * Clears the loading state, forwards the body to the callback on success and
 * posts an error event on failure.
 */
public final class SetMotionRecordResultHandler extends Lambda<Unit> implements Function1<ApiResult<? extends Response.MotionTimeLapse>, Unit> {
    /**
     * May be null. In that case a successful result only clears loading.
     */
    public final Function1<Response.MotionTimeLapse, Unit> $callback;
    public final PreviewViewModel this$0;

    public SetMotionRecordResultHandler(PreviewViewModel previewViewModel, Function1<? super Response.MotionTimeLapse, Unit> function1) {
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
        // Throws on a null response, before the loading flag is reset.
        Intrinsics.checkNotNullParameter(response, "response");
        // Placed ahead of the branches so the reset happens even for results none of the branches
        // recognise.
        this.this$0.loadingState.setValue(Boolean.FALSE);
        if (response instanceof ApiResult.Success) {
            Function1<Response.MotionTimeLapse, Unit> function1 = this.$callback;
            if (function1 != null) {
                // The body is cast unchecked to MotionTimeLapse. A body of another type throws
                // ClassCastException at this point.
                function1.invoke((Response.MotionTimeLapse) ((ApiResult.Success) response).body);
                return;
            }
            return;
        }
        if (response instanceof ApiResult.Failure) {
            // Keeps only the failure's error value, wrapped in CamyApiError and then
            // PreviewError.ApiError.
            this.this$0.errorLiveData.setValue(new Event<>(new PreviewError.ApiError(new CamyApiError(((ApiResult.Failure) response).code), false, 2)));
        } else {
            // Unknown ApiResult subtypes return here, with only loading cleared.
            if (!(response instanceof ApiResult.ThrowableResult)) {
                return;
            }
            // The throwable is wrapped as a connection error, not rethrown.
            this.this$0.errorLiveData.setValue(new Event<>(new PreviewError.ConnectionError(((ApiResult.ThrowableResult) response).throwable)));
        }
    }
}
