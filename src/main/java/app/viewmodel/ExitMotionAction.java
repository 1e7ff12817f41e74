/*
 * Runs as a coroutine body that asks the preview view model's primary API to leave motion mode.
 * The loading flag is turned on first. Then an ExitMotionResultHandler is given to the API to
 * receive the reply. Only the view model and the callback are captured, because the request itself
 * carries no data. The body returns without waiting for the reply. Loading stays TRUE until the
 * handler runs.
 */
package app.viewmodel;

import com.pritabex.camy.api.Response;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Asks the camera to exit motion mode while showing the loading state.
 * The callback receives the returned {@link Response.MotionTimeLapse} on success.
 */
@DebugMetadata(c = "com.pritabex.camy.viewmodel.PreviewViewModel$exitMotion$1", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class ExitMotionAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1<Response.MotionTimeLapse, Unit> $callback;
    // Supplies loadingState and the primary API here, and is passed on to the result handler.
    public final PreviewViewModel this$0;

    public ExitMotionAction(PreviewViewModel previewViewModel, Function1<? super Response.MotionTimeLapse, Unit> function1, Continuation<? super ExitMotionAction> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = previewViewModel;
        // The cast removes the wildcard. A null callback is accepted by the handler.
        this.$callback = (Function1<Response.MotionTimeLapse, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope is unused. Each launch gets a new instance with the same view model and
        // callback.
        return (Continuation<Unit>) (Continuation) new ExitMotionAction(this.this$0, this.$callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Creates and immediately runs a fresh instance with Unit.
        return ((ExitMotionAction) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value before any state changes.
        ResultKt.throwOnFailure(obj);
        // Set before the API call. If the handler ran first, loading would stay TRUE.
        this.this$0.loadingState.setValue(Boolean.TRUE);
        PreviewViewModel.getPrimaryApi(this.this$0).exitTimelapse(new ExitMotionResultHandler(this.this$0, this.$callback));
        return Unit.INSTANCE;
    }
}
