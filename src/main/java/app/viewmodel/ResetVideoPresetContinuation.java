/*
 * Coroutine body that resets one video preset, chosen by presetId, through a PreviewViewModel's
 * primary API. It raises loadingState, then calls resetVideo with a ResetVideoPresetCallback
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

@DebugMetadata(c = "com.pritabex.camy.viewmodel.PreviewViewModel$resetVideoPresetData$1", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class ResetVideoPresetContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    
    public final PreviewViewModel viewModel;
    // Passed to resetVideo unchanged; no range check is made on it here.
    public final int presetId;
    public final Function1<Response.VideoPresets, Unit> onResult;

public ResetVideoPresetContinuation(PreviewViewModel viewModel, int presetId, Function1<? super Response.VideoPresets, Unit> onResult, Continuation<? super ResetVideoPresetContinuation> continuation) {super(2, (Continuation) continuation);this.viewModel = viewModel;this.presetId = presetId;this.onResult = (Function1<Response.VideoPresets, Unit>) onResult;}

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        ResetVideoPresetContinuation lambda = new ResetVideoPresetContinuation(viewModel, presetId, onResult, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        lambda.invokeSuspend(result);
        return result;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ResetVideoPresetContinuation(viewModel, presetId, onResult, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before loading is raised, so the flag is not left
        // set.
        ResultKt.throwOnFailure(obj);
        // Raised before the request, so that a callback arriving at once still finds the flag set
        // and clears it.
        viewModel.loadingState.setValue(Boolean.valueOf(true));
        PreviewViewModel.getPrimaryApi(viewModel).resetVideo(presetId, new ResetVideoPresetCallback(viewModel, onResult));
        return Unit.INSTANCE;
    }
}
