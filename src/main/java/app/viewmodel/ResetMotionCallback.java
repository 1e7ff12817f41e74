/*
 * Receives the result of a motion time-lapse reset on a PreviewViewModel. It clears loading, then
 * passes a success body to onResult, or wraps a failure code or a thrown error in a PreviewError
 * event on errorLiveData. onComplete runs last in every case, after the outcome has been
 * dispatched.
 */
package app.viewmodel;

import app.preset.PreviewError;
import com.pritabex.camy.api.ApiResult;
import com.pritabex.camy.api.CamyApiError;
import com.pritabex.camy.api.Response;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetMotionCallback extends Lambda<Unit> implements Function1<ApiResult<Response.MotionTimeLapse>, Unit> {

    public final PreviewViewModel viewModel;
    public final Function1<Response.MotionTimeLapse, Unit> onResult;
    public final Function0<Unit> onComplete;

public ResetMotionCallback(PreviewViewModel viewModel, Function1<? super Response.MotionTimeLapse, Unit> onResult, Function0<Unit> onComplete) {super(1);this.viewModel = viewModel;this.onResult = (Function1<Response.MotionTimeLapse, Unit>) onResult;this.onComplete = onComplete;}
    
    @Override
    public Unit invoke(ApiResult<Response.MotionTimeLapse> apiResult) {
        Intrinsics.checkNotNullParameter(apiResult, "response");
        // Cleared before any branch, so the flag drops on errors and on a result of none of the
        // three kinds.
        viewModel.loadingState.setValue(Boolean.valueOf(false));
        if (apiResult instanceof ApiResult.Success) {
            Function1 function1 = onResult;
            if (function1 != null) {
                function1.invoke(((ApiResult.Success) apiResult).body);
            }
        } else if (apiResult instanceof ApiResult.Failure) {
            // The numeric failure code is wrapped in a CamyApiError, and every published error
            // gets its own new Event.
            viewModel.errorLiveData.setValue(new Event<>(new PreviewError.ApiError(new CamyApiError(((ApiResult.Failure) apiResult).code), false, 2)));
        } else if (apiResult instanceof ApiResult.ThrowableResult) {
            viewModel.errorLiveData.setValue(new Event<>(new PreviewError.ConnectionError(((ApiResult.ThrowableResult) apiResult).throwable)));
        }
        // Runs whether the reset succeeded, failed or matched no branch; the preset reset
        // callbacks have no such completion hook.
        Function0<Unit> function0 = onComplete;
        if (function0 != null) {
            function0.invoke();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
