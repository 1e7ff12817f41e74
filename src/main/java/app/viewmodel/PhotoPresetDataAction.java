/*
 * Fetches the photo preset data for one preset id from the primary API. The view model's loading
 * flag is raised before the request and lowered as the first step of the reply handler. Success
 * bodies go to the optional callback, and API failures and thrown errors are published to the
 * error stream. There is no onDone hook, so callers learn of failure only through that error
 * stream.
 */
package app.viewmodel;

import app.preset.PreviewError;
import com.pritabex.camy.api.ApiResult;
import com.pritabex.camy.api.CamyApiError;
import com.pritabex.camy.api.Response.PhotoPresets;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Loads the photo preset data while the loading state is shown.
@DebugMetadata(c = "com.pritabex.camy.viewmodel.PreviewViewModel$getPhotoPresetData$1", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class PhotoPresetDataAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PreviewViewModel viewModel;
    public final int presetId;
    public final Function1<PhotoPresets, Unit> callback;

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument is unused, and the copy's invokeSuspend runs immediately on the
        // calling thread.
        PhotoPresetDataAction create = new PhotoPresetDataAction(viewModel, presetId, callback, (Continuation) continuation);
        create.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Never throws when reached through invoke, since that passes Unit.
        ResultKt.throwOnFailure(obj);
        // The flag is raised before the request is issued, so it is already true when even an
        // immediate reply clears it.
        viewModel.loadingState.setValue(Boolean.TRUE);
        PreviewViewModel.getPrimaryApi(viewModel).getPhoto(presetId, response -> {
            // The flag is cleared before branching, so it drops back to false for every response
            // type, and it stays cleared even if the callback below throws.
            viewModel.loadingState.setValue(Boolean.FALSE);
            if (response instanceof ApiResult.Success) {
                Function1 function = callback;
                if (function != null) {
                    // With a null callback the body is discarded, but the loading and error
                    // handling still run.
                    function.invoke(((ApiResult.Success) response).body);
                }
            } else if (response instanceof ApiResult.Failure) {
                // The failure code is wrapped in an API error with the literal false and 2
                // arguments, then published.
                viewModel.errorLiveData.setValue(
                        new Event<>(
                                new PreviewError.ApiError(
                                        new CamyApiError(((ApiResult.Failure) response).code),
                                        false,
                                        2
                                )
                        )
                );
            } else if (response instanceof ApiResult.ThrowableResult) {
                // The throwable travels inside the connection error so that its cause stays
                // available to observers.
                viewModel.errorLiveData.setValue(
                        new Event<>(new PreviewError.ConnectionError(((ApiResult.ThrowableResult) response).throwable)));
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    public PhotoPresetDataAction(PreviewViewModel viewModel, int presetId, Function1<? super PhotoPresets, Unit> callback,
            Continuation<? super PhotoPresetDataAction> completion) {
        // Arity 2 corresponds to the scope and continuation arguments.
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.presetId = presetId;
        this.callback = (Function1<PhotoPresets, Unit>) callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // obj is ignored, and presetId and callback carry over unchanged.
        PhotoPresetDataAction value = new PhotoPresetDataAction(viewModel, presetId, callback, (Continuation) completion);
        return (Continuation<Unit>) (Continuation) value;
    }
}
