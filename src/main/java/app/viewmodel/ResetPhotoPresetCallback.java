/*
 * Handles the result of a photo preset reset. It clears loadingState and passes a success body to
 * onResult if one was given. An API failure code or a thrown error becomes a PreviewError event on
 * errorLiveData.
 */
package app.viewmodel;

import app.preset.PreviewError;
import com.pritabex.camy.api.ApiResult;
import com.pritabex.camy.api.CamyApiError;
import com.pritabex.camy.api.Response;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetPhotoPresetCallback extends Lambda<Unit> implements Function1<ApiResult<Response.PhotoPresets>, Unit> {

    public final PreviewViewModel viewModel;
    public final Function1<Response.PhotoPresets, Unit> onResult;

public ResetPhotoPresetCallback(PreviewViewModel viewModel, Function1<? super Response.PhotoPresets, Unit> onResult) {super(1);this.viewModel = viewModel;this.onResult = (Function1<Response.PhotoPresets, Unit>) onResult;}
    
    @Override
    public Unit invoke(ApiResult<Response.PhotoPresets> apiResult) {
        Intrinsics.checkNotNullParameter(apiResult, "response");
        // Cleared first, so every outcome ends the loading state, including a result of none of
        // the three kinds.
        viewModel.loadingState.setValue(Boolean.valueOf(false));
        if (apiResult instanceof ApiResult.Success) {
            // A null onResult makes success silent, while errors are still published.
            Function1 function1 = onResult;
            if (function1 != null) {
                function1.invoke(((ApiResult.Success) apiResult).body);
            }
        } else if (apiResult instanceof ApiResult.Failure) {
            // A failure code becomes an ApiError around a CamyApiError, and a thrown error becomes
            // a ConnectionError; nothing runs after either.
            viewModel.errorLiveData.setValue(new Event<>(new PreviewError.ApiError(new CamyApiError(((ApiResult.Failure) apiResult).code), false, 2)));
        } else if (apiResult instanceof ApiResult.ThrowableResult) {
            viewModel.errorLiveData.setValue(new Event<>(new PreviewError.ConnectionError(((ApiResult.ThrowableResult) apiResult).throwable)));
        }
        return Unit.INSTANCE;
    }
}
