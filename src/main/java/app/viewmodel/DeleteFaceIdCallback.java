/*
 * Handles the result of a face-ID delete. It clears the view model's loading flow and passes a
 * success body to onResult. API failures and thrown errors are stored in the error flow.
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

public final class DeleteFaceIdCallback extends Lambda<Unit> implements Function1<ApiResult<Response.Command>, Unit> {

    public final SettingFaceIdEditViewModel viewModel;
    public final Function1<Response.Command, Unit> onResult;

public DeleteFaceIdCallback(SettingFaceIdEditViewModel viewModel, Function1<? super Response.Command, Unit> onResult) {super(1);this.viewModel = viewModel;this.onResult = (Function1<Response.Command, Unit>) onResult;}
    
    @Override
    public Unit invoke(ApiResult<Response.Command> apiResult) {
        Intrinsics.checkNotNullParameter(apiResult, "response");
        // Cleared first, so loading ends for every outcome, including a result of none of the
        // three kinds.
        viewModel.loading.setValue(Boolean.valueOf(false));
        if (apiResult instanceof ApiResult.Success) {
            Function1 function1 = onResult;
            if (function1 != null) {
                // A success leaves any earlier error in the error flow in place.
                function1.invoke(((ApiResult.Success) apiResult).body);
            }
        } else if (apiResult instanceof ApiResult.Failure) {
            // The error goes straight into the StateFlow without an Event wrapper, so a value
            // equal to the current one is not emitted again to collectors.
            viewModel.error.setValue(new PreviewError.ApiError(new CamyApiError(((ApiResult.Failure) apiResult).code), false, 2));
        } else if (apiResult instanceof ApiResult.ThrowableResult) {
            viewModel.error.setValue(new PreviewError.ConnectionError(((ApiResult.ThrowableResult) apiResult).throwable));
        }
        return Unit.INSTANCE;
    }
}
