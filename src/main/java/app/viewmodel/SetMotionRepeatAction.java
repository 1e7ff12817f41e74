/*
 * Runs as a coroutine body that wraps a repeat flag in MotionRepeat and sends it through the
 * preview view model's primary API while the loading state is on. The reply goes to a
 * SetMotionRepeatResultHandler that shares the same view model and callback. The flag and the
 * callback are captured at construction, and create copies them into each new instance. The body
 * hands the request off and returns Unit. It is the handler that later sets loading back to FALSE.
 */
package app.viewmodel;

import com.pritabex.camy.api.MotionRepeat;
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
 * Sends the motion repeat flag to the camera while showing the loading state.
 * The callback receives the returned {@link Response.MotionTimeLapse} on success.
 */
@DebugMetadata(c = "com.pritabex.camy.viewmodel.PreviewViewModel$setMotionRepeat$1", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetMotionRepeatAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1<Response.MotionTimeLapse, Unit> $callback;
    // Wrapped in a new MotionRepeat on each run. Both true and false are sent.
    public final boolean $repeat;
    public final PreviewViewModel this$0;

    public SetMotionRepeatAction(PreviewViewModel previewViewModel, boolean z, Function1<? super Response.MotionTimeLapse, Unit> function1, Continuation<? super SetMotionRepeatAction> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = previewViewModel;
        this.$repeat = z;
        // The cast drops the wildcard so the handler can take the field. The callback may be null.
        this.$callback = (Function1<Response.MotionTimeLapse, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Ignores the scope. Each launch gets a new instance with the same flag and callback.
        return (Continuation<Unit>) (Continuation) new SetMotionRepeatAction(this.this$0, this.$repeat, this.$callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Creates and runs a fresh instance with Unit as the resume value.
        return ((SetMotionRepeatAction) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value before loading is set.
        ResultKt.throwOnFailure(obj);
        // Must be set before the call. A handler that ran first would otherwise have its reset
        // undone by this line.
        this.this$0.loadingState.setValue(Boolean.TRUE);
        PreviewViewModel.getPrimaryApi(this.this$0).setMotion(new MotionRepeat(this.$repeat), new SetMotionRepeatResultHandler(this.this$0, this.$callback));
        return Unit.INSTANCE;
    }
}
