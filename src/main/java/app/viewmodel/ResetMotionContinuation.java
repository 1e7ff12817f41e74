/*
 * Coroutine body that resets motion time-lapse data on a PreviewViewModel. It raises the view
 * model's loading state, then asks the primary API to reset the time-lapse, handing over a
 * ResetMotionCallback that carries onResult and onComplete. invoke and create each build a fresh
 * instance from the same captured values. The body never suspends and returns as soon as
 * resetTimelapse returns.
 */
package app.viewmodel;

import com.pritabex.camy.api.Response;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.pritabex.camy.viewmodel.PreviewViewModel$resetMotion$1", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class ResetMotionContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    
    public final PreviewViewModel viewModel;
    public final Function1<Response.MotionTimeLapse, Unit> onResult;
    public final Function0<Unit> onComplete;

public ResetMotionContinuation(PreviewViewModel viewModel, Function1<? super Response.MotionTimeLapse, Unit> onResult, Function0<Unit> onComplete, Continuation<? super ResetMotionContinuation> continuation) {super(2, (Continuation) continuation);this.viewModel = viewModel;this.onResult = (Function1<Response.MotionTimeLapse, Unit>) onResult;this.onComplete = onComplete;}

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        ResetMotionContinuation lambda = new ResetMotionContinuation(viewModel, onResult, onComplete, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        lambda.invokeSuspend(result);
        return result;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ResetMotionContinuation(viewModel, onResult, onComplete, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, it is rethrown here, before any state
        // changes.
        ResultKt.throwOnFailure(obj);
        viewModel.loadingState.setValue(Boolean.valueOf(true));
        // The loading flag set just above is cleared by ResetMotionCallback when the result
        // arrives, not here.
        PreviewViewModel.getPrimaryApi(viewModel).resetTimelapse(new ResetMotionCallback(viewModel, onResult, onComplete));
        return Unit.INSTANCE;
    }
}
