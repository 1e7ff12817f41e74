/*
 * Coroutine body that resets one photo preset, chosen by presetId, through a PreviewViewModel's
 * primary API. It raises loadingState, then calls resetPhoto with a ResetPhotoPresetCallback
 * carrying onResult; that callback lowers the flag and reports the outcome. invoke and create copy
 * the view model, preset id and onResult into a fresh instance, and the body never suspends.
 */
package app.viewmodel;

import com.pritabex.camy.api.Response;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.pritabex.camy.viewmodel.PreviewViewModel$resetPhotoPresetData$1", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class ResetPhotoPresetContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    
    public final PreviewViewModel viewModel;
    // Passed to resetPhoto unchanged; no range check is made on it here.
    public final int presetId;
    public final Function1<Response.PhotoPresets, Unit> onResult;

public ResetPhotoPresetContinuation(PreviewViewModel viewModel, int presetId, Function1<? super Response.PhotoPresets, Unit> onResult, Continuation<? super ResetPhotoPresetContinuation> continuation) {super(2, (Continuation) continuation);this.viewModel = viewModel;this.presetId = presetId;this.onResult = (Function1<Response.PhotoPresets, Unit>) onResult;}

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        ResetPhotoPresetContinuation lambda = new ResetPhotoPresetContinuation(viewModel, presetId, onResult, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        lambda.invokeSuspend(result);
        return result;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ResetPhotoPresetContinuation(viewModel, presetId, onResult, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before loading is raised, so the flag is not left
        // set.
        ResultKt.throwOnFailure(obj);
        // Raised before the request, so that a callback arriving at once still finds the flag set
        // and clears it.
        viewModel.loadingState.setValue(Boolean.valueOf(true));
        PreviewViewModel.getPrimaryApi(viewModel).resetPhoto(presetId, new ResetPhotoPresetCallback(viewModel, onResult));
        return Unit.INSTANCE;
    }
}
