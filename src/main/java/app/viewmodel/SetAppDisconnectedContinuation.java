/*
 * Coroutine body that takes the live-stream view model's camera controller out of full screen.
 * invoke and create both copy the captured view model into a new instance. invokeSuspend checks
 * the incoming result, calls exitFullScreen and finishes without suspending.
 */
package app.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.pritabex.camy.viewmodel.LiveStreamViewModel$setAppDisconnected$1", f = "LiveStreamViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetAppDisconnectedContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    
    public final LiveStreamViewModel viewModel;

public SetAppDisconnectedContinuation(LiveStreamViewModel viewModel, Continuation<? super SetAppDisconnectedContinuation> continuation) {super(2, (Continuation) continuation);this.viewModel = viewModel;}

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        SetAppDisconnectedContinuation lambda = new SetAppDisconnectedContinuation(viewModel, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        lambda.invokeSuspend(result);
        return result;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetAppDisconnectedContinuation(viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, so exitFullScreen is skipped in that case.
        ResultKt.throwOnFailure(obj);
        // Acts on LiveStreamViewModel.connection, the same controller the connect body puts into
        // full screen.
        viewModel.connection.exitFullScreen();
        return Unit.INSTANCE;
    }
}
