/*
 * Runs one coroutine step that writes a single photo preset through the primary API and passes the
 * reply to the view model. invokeSuspend raises loadingState, sends presetData with a callback and
 * returns without suspending. The callback clears loadingState and either gives the successful
 * body to onResult or posts a wrapped error to errorLiveData. The success body is typed as the
 * full PhotoPresets collection rather than the single preset that was sent. invoke and create each
 * make a fresh instance that carries the same captured values.
 */
package app.viewmodel;

import com.pritabex.camy.api.ApiResult;
import com.pritabex.camy.api.CamyApiError;
import com.pritabex.camy.api.Response;
import app.preset.PreviewError;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.pritabex.camy.viewmodel.PreviewViewModel$setPhotoPresetData$1", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetPhotoPresetDataContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PreviewViewModel viewModel;
    // Passed to the API as is; nothing here checks or copies it.
    public final Response.Preset.PhotoPreset presetData;
    // May be null, in which case a successful reply is dropped.
    public final Function1<Response.PhotoPresets, Unit> onResult;

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // The scope argument is unused; the copy is bound to the supplied continuation and run
        // immediately.
        SetPhotoPresetDataContinuation setPhotoPresetDataContinuation = new SetPhotoPresetDataContinuation(viewModel, presetData, onResult, continuation);
        Unit unit = Unit.INSTANCE;
        setPhotoPresetDataContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value, so the preset is not sent.
        ResultKt.throwOnFailure(obj);
        // Raised before the request and lowered in the callback on every reply.
        viewModel.loadingState.setValue(Boolean.TRUE);
        PreviewViewModel.getPrimaryApi(viewModel).setPhotoPreset(presetData, new Function1() {
            @Override
            public Object invoke(Object obj2) {
                ApiResult apiResult = (ApiResult) obj2;
                Intrinsics.checkNotNullParameter(apiResult, "response");
                // Cleared before branching, so the flag drops even if onResult throws.
                viewModel.loadingState.setValue(Boolean.FALSE);
                if (apiResult instanceof ApiResult.Success) {
                    Function1 function1 = onResult;
                    if (function1 != null) {
                        function1.invoke(((ApiResult.Success) apiResult).body);
                    }
                } else if (apiResult instanceof ApiResult.Failure) {
                    // Only the failure code is kept, wrapped in an API error inside an Event.
                    viewModel.errorLiveData.setValue(new Event(new PreviewError.ApiError(new CamyApiError(((ApiResult.Failure) apiResult).code), false, 2)));
                } else if (apiResult instanceof ApiResult.ThrowableResult) {
                    viewModel.errorLiveData.setValue(new Event(new PreviewError.ConnectionError(((ApiResult.ThrowableResult) apiResult).throwable)));
                }
                return Unit.INSTANCE;
            }
        });
        return Unit.INSTANCE;
    }

    public SetPhotoPresetDataContinuation(PreviewViewModel previewViewModel, Response.Preset.PhotoPreset photoPreset, Function1<? super Response.PhotoPresets, Unit> function1, Continuation<? super SetPhotoPresetDataContinuation> continuation) {
        // The arity 2 matches invoke's scope and continuation parameters.
        super(2, (Continuation) continuation);
        this.viewModel = previewViewModel;
        this.presetData = photoPreset;
        this.onResult = (Function1<Response.PhotoPresets, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Rebuilds the step with the same preset and callback on the new continuation; the first
        // argument is ignored.
        return (Continuation<Unit>) (Continuation) new SetPhotoPresetDataContinuation(viewModel, presetData, onResult, (Continuation<? super SetPhotoPresetDataContinuation>) continuation);
    }
}
